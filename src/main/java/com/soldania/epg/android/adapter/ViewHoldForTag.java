/*
 * Holds the widgets of one adapter_epg_item row. TitleListAdapter fills every field when it
 * inflates a row and keeps the holder in the row's tag, so recycled rows skip the view lookups.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

class ViewHoldForTag {
	TextView tv_program;
	TextView tv_channel;
	TextView tv_starttime;
	ImageView live_icon;
	TextView tv_endtime;
	ImageView iv_program;
	ImageView iv_channel;
	RelativeLayout channel_more;
	SeekBar sk_live;
	ImageView btn_tags;
	TextView track_count;
	TextView comment_count;
	TextView play_count;
	TextView channel_num;
	TextView tv_programinfo;
	RadioButton rb;
}
