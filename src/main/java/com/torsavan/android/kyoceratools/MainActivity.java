/*
 * Shows a five-tab screen where each tab label maps to a fragment class; switching tabs detaches
 * the fragment in R.id.realtabcontent and attaches or creates the one tagged with the new label.
 * currentFragment is the state onCreate and onTabChanged share.
 */
package com.torsavan.android.kyoceratools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;

/**
 * The start: a tab screen whose tabs show their list fragments in R.id.realtabcontent.
 */
public class MainActivity extends FragmentActivity implements TabHost.OnTabChangeListener {
	private TabHost tabHost;
	/**
	 * onTabChanged looks the tab id up here, so every tab id must be a label registered by addTab.
	 */
	private HashMap<String, Class<?>> tabFragments = new HashMap<String, Class<?>>();
	private Fragment currentFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() must run before any addTab when the TabHost comes from a layout rather than a
		// TabActivity.
		tabHost.setup();
		addTab("Calculator", CalculatorActivityTEST.class);
		addTab("Catalogue", CatalogueActivity.class);
		addTab("Library", LibraryActivityTEST.class);
		addTab("Videos", VideosActivityTEST.class);
		addTab("Contact", ContactActivity.class);
		tabHost.setOnTabChangedListener(this);
		// After a rotation the fragment shown before it comes back attached; the first tab replaces it.
		currentFragment = getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
		// The listener was set only after the tabs were added, so the first tab's selection never
		// reached it; this call shows that tab's fragment.
		onTabChanged(tabHost.getCurrentTabTag());
	}

	private void addTab(String label, Class<?> fragmentClass) {
		tabFragments.put(label, fragmentClass);
		// The tab's own content is an empty view; the fragment shows in realtabcontent.
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(label).setContent(new TabHost.TabContentFactory() {
			public View createTabContent(String tag) {
				return new View(MainActivity.this);
			}
		}));
	}

	public void onTabChanged(String tabId) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		if (currentFragment != null) {
			ft.detach(currentFragment);
		}
		// Fragments carry their tab label as tag, so a tab chosen again reuses its instance
		// instead of adding a second one.
		Fragment fragment = fragmentManager.findFragmentByTag(tabId);
		if (fragment == null) {
			fragment = Fragment.instantiate(this, tabFragments.get(tabId).getName());
			ft.add(R.id.realtabcontent, fragment, tabId);
		} else {
			ft.attach(fragment);
		}
		currentFragment = fragment;
		ft.commit();
	}
}
