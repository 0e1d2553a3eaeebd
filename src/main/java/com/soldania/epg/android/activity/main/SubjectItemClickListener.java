/*
 * Item click handler of the ChannelFragment subject grid. It reads the tapped ProgramSubject from
 * the adapter and starts the screen its title maps to, using the fragment's activity as the
 * context.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.ProgramSubject;

/**
 * Routes a tap by the tile's title. Three fixed titles open their own screens and "随便看看" plays a
 * random program. Any other title opens GridActivity with the title as "tag".
 */
class SubjectItemClickListener implements AdapterView.OnItemClickListener {
	final ChannelFragment owner;

	SubjectItemClickListener(ChannelFragment channelFragment) {
		this.owner = channelFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long arg3) {
		// The cast requires the grid's adapter to hold ProgramSubject items.
		ProgramSubject s = (ProgramSubject) parent.getItemAtPosition(position);
		// Titles are compared literally, so they must match the text the subject list carries.
		if ("今日看点".equals(s.title)) {
			Intent intent = new Intent(owner.getActivity(),
					RecommendActivity.class);
			owner.getActivity().startActivity(intent);
		} else if ("随便看看".equals(s.title)) {
			owner.playRandomProgram();
		} else if ("正在播出".equals(s.title)) {
			// This branch does the same as the default branch would do for this title, passing the
			// title as tag.
			Intent intent = new Intent(owner.getActivity(), GridActivity.class);
			intent.putExtra("tag", "正在播出");
			owner.getActivity().startActivity(intent);
		} else if ("预约".equals(s.title)) {
			Intent intent = new Intent(owner.getActivity(),
					RemindActivity.class);
			owner.getActivity().startActivity(intent);
		} else {
			Intent intent = new Intent(owner.getActivity(), GridActivity.class);
			intent.putExtra("tag", s.title);
			owner.getActivity().startActivity(intent);
		}
	}
}
