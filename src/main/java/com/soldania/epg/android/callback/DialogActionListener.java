/*
 * Reports which dialog button was clicked, by view id.
 */
package com.soldania.epg.android.callback;

/**
 * A click on one of a dialog's buttons.
 */
public interface DialogActionListener {
	void onAction(int viewId);
}
