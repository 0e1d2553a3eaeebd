/*
 * Binds one program to a clicked view and opens it through the adapter's activity.
 * RightItemClickListener reuses it unchanged.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.entity.Program;

/**
 * Opens the broadcast screen for the program of a row's left cell.
 */
class LeftItemClickListener implements View.OnClickListener {
	final GridAdapter adapter;
	/**
	 * Final and set once, so a cell that shows a new program needs a new listener.
	 */
	final Program program;

	LeftItemClickListener(GridAdapter adapter, Program program) {
		this.adapter = adapter;
		this.program = program;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.openBroadcast(program);
	}
}
