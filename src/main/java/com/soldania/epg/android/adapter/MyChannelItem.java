/*
 * Package-private holder for one row's widget references, with fields only and no logic.
 */
package com.soldania.epg.android.adapter;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class MyChannelItem {
	ImageView iv_channel;
	TextView tv_channel;
	TextView tv_program;
	Button rb;
	ImageButton live;
	ImageView iv_remind;
}
