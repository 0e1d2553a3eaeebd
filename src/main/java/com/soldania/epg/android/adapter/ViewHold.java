/*
 * Package-private holder of widget references for one list row: several text views, a channel
 * image, a progress bar, a remote radio button and a reminder image. It has no behaviour.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

class ViewHold {
	TextView title;
	TextView channelNum;
	TextView tv_program;
	TextView tv_channel;
	TextView tv_time;
	TextView endTime;
	TextView starring;
	ImageView iv_channel;
	SeekBar seekbar;
	RadioButton remote;
	ImageView remind;
}
