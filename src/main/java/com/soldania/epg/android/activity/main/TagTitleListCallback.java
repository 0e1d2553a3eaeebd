/*
 * Binds one tag page's expandable title list from the map passed in. The page index picks the view
 * in pageViews and a fixed type code for the adapter. The list gets an empty view and its progress
 * view is hidden. Then the adapter and the child and group click listeners are set. Every group is
 * expanded, and group taps are consumed so they stay open.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.LinearLayout;

import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.TitleListAdapter;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.listener.ChildClickListener;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.util.HashMap;
import java.util.List;

class TagTitleListCallback implements
		ResultCallback<HashMap<String, Object>> {

	final MainTagPagerActivity activity;

	TagTitleListCallback(MainTagPagerActivity activity) {
		this.activity = activity;
	}

	/**
	 * The map must hold "page" as an Integer index into pageViews and "date" as a List of program
	 * groups; a missing "page" throws when unboxed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onResult(HashMap<String, Object> map) {
		int position=(Integer) map.get("page");
		View fView=activity.pageViews.get(position);
		LinearLayout progressView = (LinearLayout) fView
				.findViewById(R.id.title_list_progress_view);
		TitleExpandableList listView = (TitleExpandableList) fView.findViewById(R.id.listTag);
		View emptyView = activity.getLayoutInflater().inflate(
				R.layout.view_list_empty, listView, false);
		// The empty view is attached before the adapter is set.
		listView.attachEmptyView(emptyView);
		List<List<Program>> date = (List<List<Program>>) map.get("date");
		int typeCode = 0;
		// Positions 0 to 7 each map to one fixed type code; any other position keeps 0.
		switch (position) {
		case 0:
			typeCode = 11;
			break;
		case 1:
			typeCode = 112;
			break;
		case 2:
			typeCode = 1113;
			break;
		case 3:
			typeCode = 11114;
			break;
		case 4:
			typeCode = 111115;
			break;
		case 5:
			typeCode = 1111116;
			break;
		case 6:
			typeCode = 11111117;
			break;
		case 7:
			typeCode = 111111118;
			break;

		default:
			break;
		}
		progressView.setVisibility(View.GONE);
		TitleListAdapter adapter = new TitleListAdapter(
				activity, listView, date, false, typeCode,
				activity.getApp().getImageLoader(1), activity.getApp()
						.getImageLoader(0));
		// The child click listener gets the same adapter that is set on the list next.
		listView.setOnChildClickListener(new ChildClickListener(null,
				activity.progressDialog, activity, true, null,
				adapter));
		listView.setAdapter(adapter);
		listView.setOnGroupClickListener(new NoCollapseGroupClickListener(this));
		// Expansion follows setAdapter because expandGroup acts on the adapter's groups; an empty
		// date list expands nothing.
		for (int i = 0; i < date.size(); i++)
			listView.expandGroup(i);
	}
}
