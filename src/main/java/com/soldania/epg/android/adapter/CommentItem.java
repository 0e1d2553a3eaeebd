/*
 * Holds the views of one comment row so CommentAdapter can rebind a recycled row without lookups.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentItem {
	ImageView cover; 
	TextView  program_name;
	TextView  time;
	TextView  describe;
}
