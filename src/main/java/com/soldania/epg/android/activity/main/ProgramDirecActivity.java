/*
 * Shows a one-week program guide for one wiki entry. Both `initViews` and `loadWikiData` read the
 * "wikiTitle" and "wikiId" intent extras. `initViews` sets the shortened title on the header bar
 * and finds the list and its empty layout, then `loadWikiData` requests the wiki data with a
 * callback that holds this activity. Image loaders are paused and released in onPause and resumed
 * in onResume.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.soldania.epg.android.ImageHelper;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.adapter.OneWeekWatchAdapter;
import com.soldania.epg.android.business.WikiBusiness;
import com.soldania.epg.android.widget.TitleExpandableList;

public class ProgramDirecActivity extends BaseActivity {
	LinearLayout emptyLayout;
	public static final int PAGE_SIZE = 5;
	TitleExpandableList programList;
	HeaderBar headerBar;
	private String wikiId;

	OneWeekWatchAdapter watchAdapter;
	
	/**
	 * Built at field initialization with this activity.
	 */
	AbsListView.OnScrollListener scrollListener = new ProgramScrollListener(ProgramDirecActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.direc_layout);
		// Views must exist before `loadWikiData` runs, since its callback receives this activity.
		initViews();
		initData();
		loadWikiData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
        ImageHelper.setLoadersPaused(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
        ImageHelper.setLoadersPaused(true);
        ImageHelper.releaseLoaders();
	}

	@Override
	public void initData() {
		super.initData();
	}
	
	private void loadWikiData() {
	      Bundle extras = getIntent().getExtras();  
	      // `wikiId` is read again here, after `initViews` has already set it from the same
	      // extras.
	      wikiId = extras.getString("wikiId");
		WikiBusiness.getWikiData(wikiId, new OneWeekDataCallback(this));  
		
	}

	@Override
	public void initViews() {
		super.initViews();
		headerBar = new HeaderBar(ProgramDirecActivity.this);
		Bundle extras = getIntent().getExtras();  
	    String wikiTitle = extras.getString("wikiTitle");
	    wikiId = extras.getString("wikiId");
	    Log.e("wiki",wikiId+"");
	      
	      // Titles of 10 or more characters are cut to their first 10 plus "..."; shorter ones are
	      // shown unchanged.
	      if (wikiTitle.length() < 10) {
				headerBar.setTitle(wikiTitle);
			} else {
				wikiTitle = wikiTitle.substring(0, 10);
				wikiTitle = wikiTitle + "...";
				headerBar.setTitle(wikiTitle);
			}
		headerBar.setListener(defaultCallback);
		programList = (TitleExpandableList) findViewById(R.id.expandablelist);
		emptyLayout = (LinearLayout) findViewById(R.id.direc_empty);
		// Removes the dividers between list rows.
		programList.setDivider(null);
	}
}
