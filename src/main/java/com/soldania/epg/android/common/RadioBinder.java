/*
 * Keeps the radio buttons of channel rows in step with AppConstants.currentChannelCode. Binding
 * checks a row only when its channel code equals that value, so a null code is never checked. A
 * tap rewrites the code, unchecks the radio the application last remembered and remembers the
 * tapped one.
 */
package com.soldania.epg.android.common;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.Channel;

/**
 * Binds the radio of a channel row: it is checked while the channel is the current TV channel,
 * and a tap makes it the current one.
 */
public class RadioBinder {

	public static void bind(final RadioButton rb, final Channel channel, final BaseActivity act) {
		if (rb == null || channel == null) {
			return;
		}
		rb.setTag(channel);
		// Cleared first so that a checked-change listener left on a recycled row does not fire
		// because of the setChecked below.
		rb.setOnCheckedChangeListener(null);
		rb.setChecked(channel.code != null && channel.code.equals(AppConstants.currentChannelCode));
		rb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppConstants.currentChannelCode = channel.code;
				// The remembered radio may belong to another row. If it is this same radio, it is
				// left alone, since it is about to be checked anyway.
				if (act.getApp().getRadioButton() != null && act.getApp().getRadioButton() != rb) {
					act.getApp().getRadioButton().setChecked(false);
				}
				rb.setChecked(true);
				act.getApp().setRadioButton(rb);
			}
		});
	}

	/** Shows whether the channel is the current TV channel; the caller sets the click listener. */
	public static void bindFavorite(RadioButton rb, Channel channel, Activity activity) {
		if (rb == null || channel == null) {
			return;
		}
		rb.setTag(channel);
		rb.setChecked(channel.code != null && channel.code.equals(AppConstants.currentChannelCode));
	}
}
