/*
 * Refreshes one channel row's live-progress views from the channel's current program.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.entity.Channel;

/**
 * Touches views, so it must run on the UI thread, for example by posting it to a handler.
 */
class ProgramProgressUpdater implements Runnable {

	private final Channel channel;
	private final View view;
	final MainChannelPagerActivity activity;

	ProgramProgressUpdater(MainChannelPagerActivity activity, Channel channel, View view) {
		this.activity = activity;
		this.channel = channel;
		this.view = view;
	}

	@Override
	public void run() {
		// Without a current program, the row shows placeholder text, 00:00 times, zero progress
		// and no next title; otherwise only the seek bar is updated.
		if (channel.getCurrentProgram() == null) {
			((TextView) view.findViewById(R.id.tv_program))
					.setText("暂无数据");
			((TextView) view.findViewById(R.id.tv_starttime))
					.setText("00:00");
			((TextView) view.findViewById(R.id.tv_endtime)).setText("00:00");
			((SeekBar) view.findViewById(R.id.sk_live)).setProgress(0);
			((TextView) view.findViewById(R.id.tv_next)).setText("");
		}else {
			((SeekBar) view.findViewById(R.id.sk_live))
			.setProgress(channel.getCurrentProgram().progress);
		}
	}
}
