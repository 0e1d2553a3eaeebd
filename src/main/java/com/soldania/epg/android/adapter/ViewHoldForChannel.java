/*
 * Package-private holder for one channel row's widgets: channel and programme texts, times, radio
 * button, progress bar, entry layout, next text, live icon and remote controls. Its fields start
 * null until an adapter fills them.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

class ViewHoldForChannel {
	TextView channelNum;
	TextView tv_channel;
	TextView tv_program;
	ImageView iv_channel;

	TextView tv_starttime;
	TextView tv_endtime;
	RadioButton rb;
	SeekBar sk_live;
	LinearLayout entry_channel;
	TextView tv_next;
	ImageView live_icon;
	RelativeLayout channel_more;
	
	ImageView btn_channel_remote;
}
