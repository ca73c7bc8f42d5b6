package com.torsavan.android.kyoceratools;

import java.util.Arrays;

/**
 * The videos: getA() is the title shown, getB() the video id that VideosActivityTEST opens.
 */
public class VideosListAdapter extends CatalogueListAdapter {

	public VideosListAdapter() {
		super(Arrays.asList(
				new CatalogueRecord("Turning: getting started", "turnvideo01", ""),
				new CatalogueRecord("Milling: choosing the feed", "millvideo02", ""),
				new CatalogueRecord("Drilling: deep holes", "drillvideo3", "")));
	}
}
