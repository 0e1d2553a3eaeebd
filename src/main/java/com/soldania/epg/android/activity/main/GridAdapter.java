/*
 * Binds rows of up to two programs to grid_item views through the ArrayAdapter base. initWidget
 * finds a row's views once and fills one GridItemHolder for each side; initOther then fills those
 * views for a given position. Row lists come from GridListCallback or GridMapCallback, which pair
 * programs two per row. Each side gets a click listener carrying its own program, and when a row
 * holds one program the right side is made INVISIBLE.
 */
package com.soldania.epg.android.activity.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.ArrayAdapter;
import com.soldania.epg.android.adapter.ItemBase;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.util.StringUtil;

import java.util.List;

class GridAdapter extends ArrayAdapter<List<Program>> {

	final GridActivity activity;

	public GridAdapter(GridActivity activity, Context context,
			List<List<Program>> objects) {
		super(context, objects);
		this.activity = activity;
	}

	@Override
	public ItemBase getItem() {
		return new GridItemViewHolder();
	}

	@Override
	public int getResource() {
		return R.layout.grid_item;
	}

	@Override
	public void initOther(ItemBase item, int position) {
		GridItemViewHolder holder = (GridItemViewHolder) item;

		// Rows are expected to be non-empty; the first entry always fills the left side.
		Program p1 = mObjects.get(position).get(0);
		holder.leftItem.setOnClickListener(new LeftItemClickListener(this, p1));

		if (p1.showNext) {
			holder.nextItemView.setVisibility(View.VISIBLE);
		} else {
			holder.nextItemView.setVisibility(View.GONE);
		}

		bindProgram(holder.leftHolder, p1);

		if (mObjects.get(position).size() > 1) {
			holder.rightItem.setVisibility(View.VISIBLE);
			Program p2 = mObjects.get(position).get(1);

			// The row has one shared next-marker view, so when a right program is present its
			// showNext decides the marker and replaces the left program's setting.
			if (p2.showNext) {
				holder.nextItemView.setVisibility(View.VISIBLE);
			} else {
				holder.nextItemView.setVisibility(View.GONE);
			}

			bindProgram(holder.rightHolder, p2);

			// 右side item的点击事件
			holder.rightItem.setOnClickListener(new RightItemClickListener(this, p2));
		} else {
			// INVISIBLE rather than GONE keeps the empty right slot's space in the layout.
			holder.rightItem.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void initWidget(ItemBase item, View convertView) {
		GridItemViewHolder holder = (GridItemViewHolder) item;
		holder.leftHolder = new GridItemHolder();
		holder.rightHolder = new GridItemHolder();
		holder.nextItemView = convertView.findViewById(R.id.viewNextItem);
		holder.leftItem = convertView.findViewById(R.id.leftItem);
		holder.rightItem = convertView.findViewById(R.id.rightItem);
		bindHolderViews(holder.leftHolder, holder.leftItem);
		bindHolderViews(holder.rightHolder, holder.rightItem);
	}

	/**
	 * Looks up one side's views and pins its cover to displayMode high and layoutMode wide by
	 * giving it equal minimum and maximum sizes.
	 */
	private void bindHolderViews(GridItemHolder holder, View convertView) {
		holder.titleView = (TextView) convertView.findViewById(R.id.program_name);
		holder.channelNameView = (TextView) convertView.findViewById(R.id.channel_name);
		holder.timeView = (TextView) convertView.findViewById(R.id.program_time);
		holder.coverView = (ImageView) convertView.findViewById(R.id.program_cover);
		holder.progressBar = (SeekBar) convertView.findViewById(R.id.progressBar);

		holder.coverView.setMinimumHeight(EpgApplication.displayMode);
		holder.coverView.setMinimumWidth(EpgApplication.layoutMode);
		holder.coverView.setMaxHeight(EpgApplication.displayMode);
		holder.coverView.setMaxWidth(EpgApplication.layoutMode);
	}

	/**
	 * 绑定节目
	 */
	private void bindProgram(GridItemHolder holder, Program p) {
		// A null program leaves whatever a recycled view last showed.
		if (p != null) {
			holder.titleView.setText(p.name);
			holder.timeView.setText(new StringBuilder().append(p.startDate)
					.append("-").append(p.endDate).toString());
			// The channel's short name is preferred, and an empty short name falls back to the
			// full name.
			if (StringUtil.isEmpty(p.channel.shortName)) {
				holder.channelNameView.setText(p.channel.name);
			} else {
				holder.channelNameView.setText(p.channel.shortName);
			}
			holder.progressBar.setProgress(p.progress);
			// The cover loads through image loader 1 only when the program has a wiki with
			// non-empty cover text; otherwise the default cover resource is set, and any failure
			// while setting it is ignored.
			if (p.wiki != null && StringUtil.isNotEmpty(p.wiki.cover)) {
				((EpgApplication) activity.getApplication())
						.getImageLoader(1).displayImage(p.wiki.cover, holder.coverView);
			} else {
				try {
					holder.coverView
							.setImageResource(AppConstants.defaultCover);
				} catch (Exception e) {

				}
			}
		}

	}

}
