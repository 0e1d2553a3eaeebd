/*
 * Renders comments for a paged list that LoadMoreAdapter feeds from a PagedDataSource. Each row
 * shows the comment text, the nickname when one exists, and a head image loaded through the given
 * ImageLoader. Rows are reused through a DetailCommentHolder stored as the view tag.
 */
package com.soldania.epg.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.loader.LoadMoreAdapter;
import com.soldania.epg.android.loader.PagedDataSource;
import com.soldania.epg.android.util.StringUtil;

public class DetailCommentAdapter extends LoadMoreAdapter<DetailComment> {

	/**
	 * Must be an Activity, because getView casts it to reach the layout inflater.
	 */
	private Context act;
	private ImageLoader wikiImage;

	public DetailCommentAdapter(ListView listView, Context act,
			int loadMoreResId, int loadProgressResId,
			PagedDataSource<DetailComment> dataSource, ImageLoader wikiImage) {
		super(listView, act, loadMoreResId, loadProgressResId, dataSource);
		this.act = act;
		this.wikiImage = wikiImage;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailCommentHolder holder;
		DetailComment entity = (DetailComment) getItem(position);
		// With no items a bare View is returned instead of an inflated row.
		if (getCount() > 0) {
			if (convertView == null) {
				holder = new DetailCommentHolder();
				convertView = ((Activity) act).getLayoutInflater().inflate(
						R.layout.detail_comment_itme, null);
				holder.comment = (TextView) convertView
						.findViewById(R.id.comment);
				holder.nickName = (TextView) convertView
						.findViewById(R.id.nickName);
				holder.headImg = (ImageView) convertView
						.findViewById(R.id.headImg);
				holder.relative = (RelativeLayout) convertView
						.findViewById(R.id.start_loading_relative);
				convertView.setTag(holder);
			} else {
				holder = (DetailCommentHolder) convertView.getTag();
			}
			holder.comment.setText(entity.comment);
			// Both visibilities are set because a recycled row may come from an entry in the other
			// case; INVISIBLE rather than GONE keeps the nickname's space, so the row layout does
			// not shift.
			if (StringUtil.isEmpty(entity.nickName)) {
				holder.nickName.setVisibility(View.INVISIBLE);
			} else {
				holder.nickName.setVisibility(View.VISIBLE);
				holder.nickName.setText("昵称：" + entity.nickName);
			}
			wikiImage.loadImage(entity.headUrl, holder.headImg);
		} else {
			convertView = new View(act);
		}
		return convertView;
	}
}
