/*
 * Wraps the header views of a settings screen. The constructor finds the back, title, done and
 * second action views by id in the activity's layout. Clicks on back and done are routed to one
 * ActionListener. prepare installs a listener that handles back only, and setListener can replace
 * it.
 */
package com.soldania.epg.android.activity.setting;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

/**
 * Header of the settings sub-screens (layout setting_header, included by the screen's layout):
 * back (action_back), title, send/done button (action_done) and a second action view. Clicks on
 * back and done go to the listener with the view id.
 */
public class SettingHeader implements View.OnClickListener {

	private final Activity activity;
	private final View backView;
	private final TextView titleText;
	private final View actionButton;
	private final View secondActionView;
	private ActionListener listener;

	public SettingHeader(Activity activity) {
		this.activity = activity;
		// The views are looked up in the activity's content, so the header must be built after
		// that content is set; a missing id gives null and the setOnClickListener calls below
		// throw.
		backView = activity.findViewById(R.id.action_back);
		titleText = (TextView) activity.findViewById(R.id.action_title);
		actionButton = activity.findViewById(R.id.action_done);
		// This view gets no click listener here; callers reach it through getSecondActionView.
		secondActionView = activity.findViewById(R.id.action_second);
		backView.setOnClickListener(this);
		actionButton.setOnClickListener(this);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	/**
	 * Replaces any earlier listener, including the one prepare sets; null makes clicks do nothing.
	 */
	public void setListener(ActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Default behaviour: back closes the screen.
	 */
	public void prepare() {
		setListener(new ActionListener() {
			@Override
			public void onAction(View v, int id) {
				// Done clicks also reach this listener and are ignored.
				if (id == R.id.action_back) {
					activity.finish();
				}
			}
		});
	}

	public void setBackVisibility(int visibility) {
		backView.setVisibility(visibility);
	}

	public void setActionVisibility(int visibility) {
		actionButton.setVisibility(visibility);
	}

	public View getActionButton() {
		return actionButton;
	}

	public View getSecondActionView() {
		return secondActionView;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onAction(v, v.getId());
		}
	}
}
