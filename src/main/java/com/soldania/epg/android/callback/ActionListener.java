/*
 * Lets a screen react to a tapped control, telling which one by id.
 */
package com.soldania.epg.android.callback;

import android.view.View;

/**
 * A click on a title-bar or screen control, with the id of the view that was tapped.
 */
public interface ActionListener {
	void onAction(View v, int id);
}
