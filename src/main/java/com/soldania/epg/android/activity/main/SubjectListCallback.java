/*
 * Receives the subject list and appends one extra 预约 tile. It keeps a copy of the list on the
 * fragment and has the fragment build its subject pages from it.
 */
package com.soldania.epg.android.activity.main;

import android.view.LayoutInflater;

import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.ProgramSubject;
import com.soldania.epg.android.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class SubjectListCallback implements ResultCallback<List<ProgramSubject>> {
	final ChannelFragment owner;
	/**
	 * Passed on unchanged to showSubjectPages.
	 */
	private final LayoutInflater inflater;

	SubjectListCallback(ChannelFragment channelFragment, LayoutInflater inflater) {
		this.owner = channelFragment;
		this.inflater = inflater;
	}

	@Override
	public void onResult(List<ProgramSubject> data) {
		// A null or empty result only shows a toast and builds no pages.
		if (data != null && data.size() > 0) {
			// 加个预约
			ProgramSubject s = new ProgramSubject();
			s.title = "预约";
			// The appended "预约" tile reuses the last subject's cover, so data must hold at least
			// one entry.
			s.cover = data.get(data.size() - 1).cover;
			// data is changed in place, so it must be a mutable list, and the caller's list gains
			// the tile too.
			data.add(s);
			// The fragment gets its own copy, which onSaveInstanceState later stores.
			owner.programSubjects = new ArrayList<ProgramSubject>();
			owner.programSubjects.addAll(data);
			// The original list is passed on, not the copy; both hold the same entries, including
			// the appended tile.
			owner.showSubjectPages(data, inflater);
		} else {
			ToastUtil.show("没有获得数据");
		}
	}
}
