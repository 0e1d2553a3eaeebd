/*
 * Shows reminded programs grouped by date in an expandable list with a pinned date header. The
 * user can cancel a remind, which drops the row and removes a group once it is empty. Channel
 * radio buttons are kept in step with the current channel. Each child radio button gets an id
 * derived from its group and child position. This lets the shared checkedChangeListener find the
 * previously checked button through listView and reset it. lastCheckedId is the one piece of state
 * that listener shares across rows.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.util.List;

public class RemindGroupAdapter extends
		EpgQQExpandableListAdapter<Program, Parent, ViewHold> {
	ImageLoader channelImageFetcher;
	/**
	 * -1 means no radio button has been checked yet. Otherwise it holds a view id set in
	 * initChildOther, such as 31 for child 2 of group 1.
	 */
	int lastCheckedId = -1;

	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// When a button becomes checked, the one checked before is found and set to match
			// whether its channel is the current channel. Only current-channel buttons therefore
			// stay checked, and the new button's id is then remembered.
			if (isChecked) {
				if (lastCheckedId != -1) {
					// Looks the id up in this list only, so another list's buttons are not found.
					RadioButton btn = (RadioButton) listView.findViewById(lastCheckedId);
					if (btn != null) {
						// The tag is the Channel that initChildOther put on the button before
						// giving it this id.
						Channel channel = (Channel) btn.getTag();
						if (channel.code.equals(AppConstants.currentChannelCode))
							btn.setChecked(true);
						else
							btn.setChecked(false);
					}
				}
				lastCheckedId = buttonView.getId();
			}
		}
	};

	/**
	 * 初始化item中其它组件
	 */
	public void initChildOther(final ViewHold holder, final int groupPosition,
			final int childPosition) {
		final Program p = this.childs.get(groupPosition).get(childPosition);
		// Started programs get a green playing label with times and progress; programs not yet
		// started use the first-level color and show their start time.
		if (!TimeUtil.isNotStarted(p.start_time)) {
			holder.starring.setTextColor(act.getResources().getColor(
					R.color.green));
			holder.starring.setText("正在播出");
			holder.tv_time.setText(TimeUtil.formatTime(p.start_time));
			holder.endTime.setText(TimeUtil.formatTime(p.end_time));
			holder.title.setVisibility(View.GONE);
			holder.seekbar.setProgress(TimeUtil.getProgress(p.start_time, p.end_time));
			holder.remote.setVisibility(View.VISIBLE);
			holder.remind.setVisibility(View.GONE);
		} else {
			holder.seekbar.setProgress(0);
			holder.title.setVisibility(View.VISIBLE);
			holder.tv_time.setText("");
			holder.endTime.setText("");
			holder.starring.setTextColor(act.getResources().getColor(
					R.color.first_level));
			holder.starring.setText(TimeUtil.formatTime(p.start_time));
			holder.remote.setVisibility(View.GONE);
			holder.remind.setVisibility(View.VISIBLE);
		}
		holder.tv_program.setText(p.name);
		holder.tv_channel.setText(p.channel.name);
		holder.channelNum.setText(StringUtil.isEmpty(p.channel.channelNum) ? "[暂无]" : "[" + p.channel.channelNum + "]");

		// The tag lets the shared listener read back this row's channel.
		holder.remote.setTag(p.channel);
		// The id comes from the child and group positions, e.g. child 0 of group 0 gets 10 and child
		// 2 of group 1 gets 31.
		holder.remote.setId((childPosition + 1) * 10 + groupPosition);
		// The listener is attached before setChecked, so the checking below also runs it and
		// updates lastCheckedId.
		holder.remote.setOnCheckedChangeListener(checkedChangeListener);
		if (p.channel.code.equals(AppConstants.currentChannelCode))
			holder.remote.setChecked(true);
		else
			holder.remote.setChecked(false);

		// clickRemind gets the is-remind drawable first and the set-remind drawable second. The
		// program is then removed from its group, and the group is dropped once empty, before the
		// list is rebound. groupPosition is captured at bind time, so it must still point at the
		// right group when the click comes.
		holder.remind.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				RemindBusiness.clickRemind(act, p,
						holder.remind, R.drawable.electronic_programme_is_remind,
						R.drawable.electronic_programme_set_remind);
				childs.get(groupPosition).remove(p);
				if (childs.get(groupPosition).size() == 0)
					childs.remove(childs.get(groupPosition));
				notifyDataSetChanged();
			}
		});

		channelImageFetcher.loadImage(p.channel.logo, holder.iv_channel);
	}

	public void initChildWidget(ViewHold holder, View convertView) {
		holder.tv_program = (TextView) convertView
				.findViewById(R.id.tv_program);
		holder.tv_channel = (TextView) convertView
				.findViewById(R.id.tv_channel);
		holder.tv_time = (TextView) convertView.findViewById(R.id.startTime);
		holder.iv_channel = (ImageView) convertView
				.findViewById(R.id.iv_channel);
		holder.endTime = (TextView) convertView.findViewById(R.id.tv_time);
		holder.channelNum = (TextView) convertView
				.findViewById(R.id.channelNum);
		holder.starring = (TextView) convertView.findViewById(R.id.starring);
		holder.title = (TextView) convertView.findViewById(R.id.title);
		holder.seekbar = (SeekBar) convertView.findViewById(R.id.sk_live);
		holder.remote = (RadioButton) convertView
				.findViewById(R.id.rb_channel);
		holder.remind = (ImageView) convertView.findViewById(R.id.iv_remind);

	}

	public int getChildResource() {
		return R.layout.month_watch_item;
	}

	public int getParentResource() {
		return R.layout.base_expandlist_layout;
	}

	/**
	 * 初始化组中其它组件布局
	 */
	public void initParentOther(Parent holder, int groupPosition) {
		// An empty group makes get(0) throw. The exception is logged and the title keeps its
		// previous text.
		try {
			holder.tv.setText(TimeUtil
					.formatDate(this.childs.get(groupPosition).get(0).start_time));
		} catch (Exception e) {
			Logger.error(e);
		}

	}

	public void configureQQHeader(View headerView, int groupPosition,
			int childPosition, int alpha) {
		if (groupPosition == AdapterView.INVALID_POSITION) {
			headerView.setVisibility(View.GONE);
		} else {
			headerView.setVisibility(View.VISIBLE);

			// Here get(0) is not wrapped in a try, so the group under the header must hold at
			// least one program.
			String curTitle = TimeUtil.formatDate(this.childs.get(groupPosition).get(0).start_time);
			TextView tv = (TextView) headerView.findViewById(R.id.tv);
			tv.setText(curTitle);

			// -100 hides the title and clears the background, as in the week adapter; any other
			// alpha shows the title.
			if (alpha == -100) {
				headerView.findViewById(R.id.tv).setVisibility(View.GONE);
				headerView.setBackgroundResource(0);
			} else {
				headerView.findViewById(R.id.tv).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 初始化组中其它组件组件
	 */
	public void initParentWidget(Parent viewHold, View convertView) {
		viewHold.tv = (TextView) convertView.findViewById(R.id.tv);
	}

	/**
	 * childs holds one inner list per date group, and the loader supplies channel logos for child
	 * rows.
	 */
	public RemindGroupAdapter(BaseActivity act, TitleExpandableList le,
			List<List<Program>> childs, ImageLoader channelImageFetcher) {
		super(act, le, childs, Parent.class, ViewHold.class);
		this.channelImageFetcher = channelImageFetcher;
	}

}
