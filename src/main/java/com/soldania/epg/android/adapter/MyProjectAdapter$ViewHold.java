package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Views of one program row, kept in the row's tag so a recycled row skips the findViewById
 * lookups.
 */
class MyProjectAdapter$ViewHold {
	TextView programInfo;
	TextView channelName;
	ImageView wikiImage;
	TextView programName;
	TextView tv_program;
	TextView tv_time;
	ImageView iv_remind;
	SeekBar sk_live;
	RadioButton rb;
	TextView startTime;
	TextView title;
	TextView endTime;
	TextView starring;
	LinearLayout tip1;

	LinearLayout tip2;
	TextView track_count;
	TextView comment_count;
	TextView play_count;
	TextView channelNum;
	ImageView channelImage;
	View rootView;
}
