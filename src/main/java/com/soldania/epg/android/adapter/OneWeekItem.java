/*
 * Package-private holder for the widget references of one list row: channel logo and name, program
 * text, date and time, a radio button, a progress bar and a reminder icon, with no logic.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

class OneWeekItem {
	ImageView iv_channel;
	TextView tv_channel;
	TextView tv_program;
	TextView tv_date;
	TextView tv_time;
	RadioButton rb;
	SeekBar sk_live;
	ImageView iv_remind;
	LinearLayout left;
	TextView title;
	TextView startTime;

	TextView channelNum;

	LinearLayout linearLayout;
}
