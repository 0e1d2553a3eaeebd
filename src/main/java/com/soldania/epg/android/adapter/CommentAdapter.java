/*
 * Binds DetailComment entries into rows through EpgBaseAdapter. Each row shows the wiki name, a
 * cover from the shared icon loader, the comment text and a time formatted by TimeUtil.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.ImageHelper;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.util.TimeUtil;

import java.util.List;

public class CommentAdapter extends EpgBaseAdapter<DetailComment, CommentItem>{

	public CommentAdapter(List<DetailComment> list, BaseActivity act) {
		super(list, act, CommentItem.class);
	}

	@Override
	public void initWidget(CommentItem holder, View view) {
		holder.program_name = (TextView) view.findViewById(R.id.program_name);
		holder.describe = (TextView) view.findViewById(R.id.describe);
		holder.time = (TextView) view.findViewById(R.id.time);
		holder.cover = (ImageView) view.findViewById(R.id.cover);
		// Minimum and maximum bounds both come from the AppConstants cover size and are set once
		// per inflated row, since the holder and its views are reused for later positions.
		holder.cover.setMinimumHeight(AppConstants.coverHeight);
		holder.cover.setMinimumWidth(AppConstants.coverWidth);
		holder.cover.setMaxHeight(AppConstants.coverHeight);
		holder.cover.setMaxWidth(AppConstants.coverWidth);
	}

	@Override
	public int getResource() {
		return R.layout.comment_item;
	}

	@Override
	public void initOther(CommentItem holder, int position) {
		holder.program_name.setText(list.get(position).wiki_name);
		// The loader is fetched from ImageHelper on every bind rather than held by the adapter.
		ImageHelper.getIconLoader().loadImage(list.get(position).cover, holder.cover);
		holder.describe.setText(list.get(position).comment);
		holder.time.setText(TimeUtil.formatTime(list.get(position).time));
	}

}
