/*
 * Holder of a recommend row's views; it extends ItemBase so it can sit in an ArrayAdapter row tag.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one recommend_item row.
 */
public class RecommendItem extends ItemBase {
	public ImageView iv;
	public ImageView remind;
	public TextView channelName;
	public TextView programName;
	public TextView channel_num;
	public TextView play_status;
	public TextView info;
}
