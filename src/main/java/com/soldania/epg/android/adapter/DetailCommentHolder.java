/*
 * Caches the views of one comment row, found once at inflation and reused by DetailCommentAdapter
 * through the view tag.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DetailCommentHolder {
	TextView comment;
	TextView nickName;
	ImageView headImg;
	RelativeLayout relative;
}
