/*
 * Opens BroadcastActivity for a tapped recommendation. It hands over the whole list and the tapped
 * program through BroadcastActivity's static fields, plus a tag extra.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.Program;

import java.util.ArrayList;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {

	final RecommendCallback parent;
	private final ArrayList<Program> resultData;

	RecommendItemClickListener(RecommendCallback recommendCallback, ArrayList<Program> resultData) {
		parent = recommendCallback;
		this.resultData = resultData;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Here parent is the AdapterView argument, which hides the field; the callback is reached
		// as this.parent.
		Program program = (Program) parent.getItemAtPosition(position);

		Intent intent = new Intent(this.parent.activity, BroadcastActivity.class);

		Bundle bundle = new Bundle();

		// These static fields are not part of the intent, so they must be set before
		// startActivity.
		BroadcastActivity.channelList = resultData;
		BroadcastActivity.program = program;
		bundle.putString("tag", "今日看点");

		intent.putExtras(bundle);
		this.parent.activity.startActivity(intent);
	}
}
