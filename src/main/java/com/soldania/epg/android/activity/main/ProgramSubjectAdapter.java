/*
 * Supplies the tiles for one ChannelFragment page from its slice of program subjects, recycling
 * each convertView through a ProgramSubjectViewHolder stored as the view's tag. The tile style
 * depends on the title. "正在播出" shows white text and the subject's own cover. "预约" shows orange
 * text, the badge and the flag, with a cover taken from the first entry of
 * AppConstants.remindList. Any other title shows orange text and its own cover. Images load
 * through image loader 1 of the fragment's app field, so owner.app must be set before the grid
 * draws.
 */
package com.soldania.epg.android.activity.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.ProgramSubject;

import java.util.List;

class ProgramSubjectAdapter extends BaseAdapter {

	private Context context;
	private List<ProgramSubject> subjects;
	final ChannelFragment owner;

	public ProgramSubjectAdapter(ChannelFragment fragment,
			List<?> data, Context context) {
		super();
		this.owner = fragment;
		// This is an unchecked cast; callers pass a subList of ProgramSubject.
		this.subjects = (List<ProgramSubject>) data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return subjects.size();
	}

	@Override
	public Object getItem(int position) {
		return subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProgramSubjectViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ProgramSubjectViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.channel_grid_item, null);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.program_name);
			viewHolder.cover = (ImageView) convertView
					.findViewById(R.id.channel_logo);
			viewHolder.badge = (ImageView) convertView
					.findViewById(R.id.channel_logo_2);
			viewHolder.flag = (ImageView) convertView
					.findViewById(R.id.channelNameLayout);
			// The holder rides on the view's tag, so recycled views skip the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProgramSubjectViewHolder) convertView.getTag();
		}
		viewHolder.title.setText(subjects.get(position).title);
		// Every tile's cover is pinned to displayMode high and layoutMode wide.
		viewHolder.cover.setMinimumHeight(EpgApplication.displayMode);
		viewHolder.cover.setMinimumWidth(EpgApplication.layoutMode);
		viewHolder.cover.setMaxHeight(EpgApplication.displayMode);
		viewHolder.cover.setMaxWidth(EpgApplication.layoutMode);
		if ("正在播出".equals(subjects.get(position).title)) {
			// 正在播出
			viewHolder.title
					.setTextColor(owner.getResources().getColor(R.color.white));
			owner.app.getImageLoader(1).displayImage(
					subjects.get(position).cover, viewHolder.cover);
			// Badge and flag are hidden explicitly because a recycled view may come from a "预约"
			// tile.
			viewHolder.badge.setVisibility(View.GONE);
			viewHolder.flag.setVisibility(View.GONE);
		} else if ("预约".equals(subjects.get(position).title)) {
			viewHolder.title
					.setTextColor(owner.getResources().getColor(R.color.orange));
			viewHolder.badge.setVisibility(View.VISIBLE);
			viewHolder.flag.setVisibility(View.VISIBLE);
			viewHolder.badge.setMinimumHeight(EpgApplication.displayMode);
			viewHolder.badge.setMinimumWidth(EpgApplication.layoutMode);
			viewHolder.badge.setMaxHeight(EpgApplication.displayMode);
			viewHolder.badge.setMaxWidth(EpgApplication.layoutMode);

			// With at least one reminder, the tile shows the first reminder's wiki cover and the
			// reminder badge. With none, the empty badge is set and the cover cleared.
			if (AppConstants.remindList != null && AppConstants.remindList.size() > 0) {
				owner.app.getImageLoader(1).displayImage(
						AppConstants.remindList.get(0).wiki.cover, viewHolder.cover);
				viewHolder.badge.setBackgroundResource(R.drawable.new_remind_lean_remind);
			} else {
				viewHolder.badge.setBackgroundResource(R.drawable.new_remind_remind_empty);
				// Clearing the drawable keeps a recycled view from showing an earlier cover.
				viewHolder.cover.setImageDrawable(null);
			}

		} else {
			viewHolder.badge.setVisibility(View.GONE);
			viewHolder.flag.setVisibility(View.GONE);
			owner.app.getImageLoader(1).displayImage(
					subjects.get(position).cover, viewHolder.cover);
			viewHolder.title
					.setTextColor(owner.getResources().getColor(R.color.orange));
		}
		return convertView;
	}
}
