/*
 * Lists catalogue records and opens the tapped one's video. The adapter is attached in
 * onActivityCreated, and a tap sends that record's getB value to a YouTube view intent.
 */
package com.torsavan.android.kyoceratools;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

public class VideosActivityTEST extends ListFragment
{
	/**
	 * This is null until onActivityCreated runs, and onListItemClick depends on it being set by
	 * then.
	 */
	public VideosListAdapter videosListAdapter;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.videos_layout, container, false);
		return view;
	}
	
	@Override
	public void onActivityCreated (Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		videosListAdapter = new VideosListAdapter();
		setListAdapter(videosListAdapter);
		
	}

	
	@Override
	public void onListItemClick(ListView parent, View v, int position, long id)
	{
		//videosListAdapter.getItem(position) returns an object of the selected item
		CatalogueRecord record = (CatalogueRecord) videosListAdapter.getItem(position);
		
		//Get the video id from this object
		String video_path = record.getB();
		Log.i("video_path", video_path);
		
		//Play the video in the YouTube app
		try
		{
			// The vnd.youtube scheme sends the view to an app that can handle it, and the same
			// value also goes along as the VIDEO_ID extra.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + video_path));
			intent.putExtra("VIDEO_ID", video_path);
			startActivity(intent);
		}
		
		catch (ActivityNotFoundException e)
		{
			// startActivity throws ActivityNotFoundException when no installed app handles the
			// intent, so a short toast is shown and the app does not crash.
			Toast.makeText(getActivity(), "Please install YouTube before running the app.", Toast.LENGTH_SHORT).show();
		}
		
	}

}
