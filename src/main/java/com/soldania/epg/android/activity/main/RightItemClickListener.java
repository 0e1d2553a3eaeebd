/*
 * Separate type for the right cell that inherits all behaviour and declares only its constructor.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.entity.Program;

/**
 * Opens the broadcast screen for the program of a row's right cell, as LeftItemClickListener does
 * for the left one.
 */
class RightItemClickListener extends LeftItemClickListener {

	RightItemClickListener(GridAdapter adapter, Program program) {
		super(adapter, program);
	}
}
