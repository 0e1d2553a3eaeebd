/*
 * Caches the title, cover, badge and flag views of one subject tile for reuse.
 */
package com.soldania.epg.android.activity.main;

import android.widget.ImageView;
import android.widget.TextView;

class ProgramSubjectViewHolder {
	TextView title;
	TextView subtitle;

	ImageView cover;
	ImageView badge;
	ImageView flag;
}
