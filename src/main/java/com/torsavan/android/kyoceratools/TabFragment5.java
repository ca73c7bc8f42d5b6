/*
 * Builds one tab page from tab_frag5_layout, or returns no view when no container is given.
 */
package com.torsavan.android.kyoceratools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabFragment5 extends Fragment
{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (container == null)
		{
			return null;
		}
		// Passing false leaves attaching to the fragment manager, and the cast needs the layout's
		// root to be a LinearLayout.
		LinearLayout ll = (LinearLayout)
				inflater.inflate(R.layout.tab_frag5_layout, container, false);
		
		return ll;
		
	}
}
