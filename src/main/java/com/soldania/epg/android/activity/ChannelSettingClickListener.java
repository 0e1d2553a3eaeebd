/*
 * Routes header actions of ChannelSettingActivity by view id: the right icon opens
 * AddChannelActivity, the back container finishes the screen, and any other id falls through the
 * switch with no effect.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

class ChannelSettingClickListener implements ActionListener
{
	final ChannelSettingActivity activity;
	ChannelSettingClickListener(ChannelSettingActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onAction(View view, int id)
	{
		switch (id)
		{

			case R.id.header_right_icon:
				Intent intent = new Intent(activity, AddChannelActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.header_back_container:
				activity.finish();
				break;
		}
	}
}
