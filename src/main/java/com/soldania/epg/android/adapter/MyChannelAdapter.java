/*
 * Binds a two-level list of channels into an expandable list, one titled header per group and one
 * row per Channel. The widget hooks look each view up once into a holder, and the "Other" hooks
 * fill that holder for a given position. Row contents come from the channel's current and next
 * program. The radio buttons share lastCheckedId and AppConstants.currentChannelCode, so only the
 * current channel stays checked. A tap on a row's entry area opens the week guide for that
 * channel, and the "more" area goes to the caller's listener, which can read the Channel from the
 * view's tag.
 */
package com.soldania.epg.android.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.OneWeekGuideNewActivity;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.android.widget.ExpandableGroupState;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.util.List;

/**
 * Grouped channel list. Each inner list in groups is one group, and groupTitles[i] is the title of
 * group i, so groupTitles needs at least as many entries as there are groups.
 */
public class MyChannelAdapter extends
		EpgQQExpandableListAdapter<Channel, Parent, ViewHoldForChannel>
		implements ExpandableGroupState {

	/**
	 * Id of the radio button checked most recently, with -1 meaning none yet; only
	 * checkedChangeListener reads or writes it.
	 */
	int lastCheckedId = -1;
	private ImageLoader channelImage;
	/**
	 * Supplied by the caller and attached to each row's "more" area, which carries that row's
	 * Channel as its tag.
	 */
	private OnClickListener onClickListener;
	/**
	 * Indexed by group position both in the pinned header and in each group's own header.
	 */
	private String[] groupTitles;
	
	public MyChannelAdapter(List<List<Channel>> groups, BaseActivity activity,
			TitleExpandableList listView, ImageLoader channelImage,
			OnClickListener onClickListener, String[] groupTitles) {
		super(activity, listView, groups, Parent.class, ViewHoldForChannel.class);
		this.channelImage = channelImage;
		this.onClickListener = onClickListener;
		this.groupTitles = groupTitles;
	}

	@Override
	public int getChildResource() {
		// channel item layout
		return R.layout.my_collect_channel_item;
	}

	@Override
	public int getParentResource() {
		// group header layout
		return R.layout.group_header;
	}

	/**
	 * Called when a new header is to be shown.
	 */
	@Override
	public void configureQQHeader(View header, int groupPosition,
			int childPosition, int alpha) {
		// A position of -1 means no group is at the top, so the header is hidden before
		// groupTitles would be indexed with -1.
		if (groupPosition == -1) {
			header.setVisibility(View.GONE);
			return;
		}

		header.setVisibility(View.VISIBLE);

		// A position past the end of groupTitles throws ArrayIndexOutOfBoundsException.
		String groupName = groupTitles[groupPosition];
		((TextView) header.findViewById(R.id.myChannelTitle))
				.setText(groupName);

		// An alpha of -100 keeps the header visible but hides its title and clears its background;
		// any other alpha shows the title again.
		if (alpha == -100) {
			header.findViewById(R.id.myChannelTitle).setVisibility(View.GONE);
			header.setBackgroundResource(0);
		} else {
			header.findViewById(R.id.myChannelTitle).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initParentOther(Parent parentHolder, int groupPosition) {
		// A group with no channels hides the title's parent view, so no header row shows for it;
		// the title text is set only for non-empty groups.
		if(childs.get(groupPosition).size() == 0){
			((View) parentHolder.tv.getParent()).setVisibility(View.GONE);
		}else{
			((View) parentHolder.tv.getParent()).setVisibility(View.VISIBLE);
			parentHolder.tv.setText(groupTitles[groupPosition]);
		}
	}

	@Override
	public void initChildOther(ViewHoldForChannel childHolder,
			int groupPosition, int childPosition) {
		Channel channel = childs.get(groupPosition).get(
				childPosition);
		String channelName = channel.name;
		// A non-empty short name takes priority over the full name.
		if (!StringUtil.isEmpty(channel.shortName)) {
			channelName = channel.shortName;
		}
		childHolder.tv_channel.setText(channelName);
		// Which field marks a live program depends on the operator id stored in preferences:
		// topway for this one id and sohuId for every other. The icon shows only when there is a
		// current program and that field is non-empty.
		String bid = PreferenceUtil.getOperatorId(act);
		if ("4f4c6b99115109e306000015".equals(bid)) {
			if (channel.getCurrentProgram() != null
					&& (StringUtil.isNotEmpty(channel.getCurrentProgram().topway))) {
				childHolder.live_icon.setVisibility(View.VISIBLE);

			} else {
				childHolder.live_icon.setVisibility(View.GONE);
			}
		} else {
			if (channel.getCurrentProgram() != null
					&& (StringUtil.isNotEmpty(channel.getCurrentProgram().sohuId))) {
				childHolder.live_icon.setVisibility(View.VISIBLE);

			} else {
				childHolder.live_icon.setVisibility(View.GONE);
			}
		}
		
		// Without a current program or program name, the row gets fixed placeholders, 00:00 times
		// and zero progress, so a recycled row never keeps another channel's values.
		Program program = channel.getCurrentProgram();
		if (program != null && !StringUtil.isEmpty(program.name)) {
			childHolder.tv_program.setText(program.name);
			childHolder.tv_starttime.setText(TimeUtil.formatHourMinute(program.start_time));
			childHolder.tv_endtime.setText(TimeUtil.formatHourMinute(program.end_time));
			childHolder.sk_live.setProgress(program.progress);
		} else {
			childHolder.tv_program.setText("暂无数据");
			childHolder.tv_starttime.setText("00:00");
			childHolder.tv_endtime.setText("00:00");
			childHolder.sk_live.setProgress(0);
		}

		if (!StringUtil.isEmpty(channel.getNextProgramName())) {
			childHolder.tv_next.setText(channel.getNextProgramName());
		} else {
			// Cleared explicitly for the same reason, so a reused row drops the previous channel's
			// next program.
			childHolder.tv_next.setText("");
		}

		// The seek bar only displays progress and cannot be dragged.
		childHolder.sk_live.setEnabled(false);
		childHolder.iv_channel.setTag(channel);
		
		// The touch listener returns false, so the click listener set after it still receives the
		// tap; the tag is how that listener finds the channel.
		childHolder.channel_more.setOnTouchListener(onTouchListener);
		childHolder.channel_more.setTag(channel);
		childHolder.channel_more.setOnClickListener(onClickListener);
		
		childHolder.entry_channel.setOnTouchListener(onTouchListener);
		childHolder.entry_channel.setTag(channel);
		childHolder.entry_channel.setOnClickListener(entryClickListener);
		
		// Setting both minimum and maximum to the same AppConstants values fixes every logo to one
		// size.
		childHolder.iv_channel.setMinimumHeight(AppConstants.logoHeight);
		childHolder.iv_channel.setMinimumWidth(AppConstants.logoWidth);
		childHolder.iv_channel.setMaxHeight(AppConstants.logoHeight);
		childHolder.iv_channel.setMaxWidth(AppConstants.logoWidth);
		channelImage.loadImage(channel.logo,
				childHolder.iv_channel);
		
		childHolder.rb.setTag(channel);
		// The id is derived from the child and group positions, e.g. child 0 of group 0 gives 10 and
		// child 2 of group 1 gives 31, so each row of the (at most five) groups has its own id.
		childHolder.rb.setId((childPosition + 1) * 10 + groupPosition);
		// The listener is attached before setChecked below, so checking during binding also runs
		// checkedChangeListener and updates lastCheckedId.
		childHolder.rb.setOnCheckedChangeListener(checkedChangeListener);
		String str = "暂无";
		if(!StringUtil.isEmpty(channel.channelNum))
			str = channel.channelNum;
		// Shown in brackets, e.g. "[12]", with a placeholder inside the brackets when the number
		// is empty.
		childHolder.channelNum.setText("["+str+"]");
		// Only the row whose channel code equals AppConstants.currentChannelCode is checked; every
		// other bound row is unchecked.
		if (channel.code.equals(AppConstants.currentChannelCode)) {
			childHolder.rb.setChecked(true);
		} else {
			childHolder.rb.setChecked(false);
		}
		
	}

	@Override
	public void initParentWidget(Parent parentHolder, View view) {
		parentHolder.tv = (TextView) view.findViewById(R.id.myChannelTitle);
	}

	@Override
	public void initChildWidget(ViewHoldForChannel childHolder, View view) {
		childHolder.tv_program = (TextView) view
				.findViewById(R.id.my_channel_curr_program);
		childHolder.tv_channel = (TextView) view
				.findViewById(R.id.tv_my_channel);
		childHolder.tv_next = (TextView) view
				.findViewById(R.id.tv_my_channel_next);
		childHolder.live_icon = (ImageView) view
				.findViewById(R.id.my_channel_live_icon);
		childHolder.tv_starttime = (TextView) view.findViewById(R.id.tv_start);
		childHolder.tv_endtime = (TextView) view.findViewById(R.id.tv_end);
		childHolder.iv_channel = (ImageView) view
				.findViewById(R.id.my_channel_img);
		childHolder.sk_live = (SeekBar) view.findViewById(R.id.sk_live);
		childHolder.channel_more = (RelativeLayout) view.findViewById(R.id.channel_more);
		childHolder.btn_channel_remote = (ImageView) view.findViewById(R.id.btn_channel_remote);
		childHolder.entry_channel = (LinearLayout) view.findViewById(R.id.entry_channel);
		childHolder.rb = (RadioButton) view.findViewById(R.id.rb);
		childHolder.channelNum = (TextView) view.findViewById(R.id.channel_num);
	}
	
	/**
	 * On a check, the button remembered in lastCheckedId stays checked only if its channel is still
	 * the current channel; otherwise it is unchecked. lastCheckedId then takes the new button's id.
	 * Unchecking does nothing.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			RadioButton r = null;
			if (isChecked) {
				if (lastCheckedId != -1) {
					// The lookup searches this list and gives null when no attached row has that
					// id.
					r = (RadioButton) listView.findViewById(lastCheckedId);
					if (r != null) {
						// The earlier button's tag must be a Channel, which initChildOther sets on
						// every row's radio button.
						if ((((Channel) r.getTag()).code
								.equals(AppConstants.currentChannelCode))) {
							r.setChecked(true);
						} else {
							r.setChecked(false);
						}
					}
				}
				// The new id is recorded even when the earlier button could not be found.
				lastCheckedId = buttonView.getId();
			}
		}
	};

	/**
	 * Puts the tapped row's Channel, taken from the tag set in initChildOther, into a Bundle under
	 * the key "program" and starts OneWeekGuideNewActivity from act.
	 */
	OnClickListener entryClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			Bundle bundle = new Bundle();
			bundle.putSerializable(
					"program",
					(Channel) view.getTag());
			Intent intent = new Intent(act,
					OneWeekGuideNewActivity.class);
			intent.putExtras(bundle);
			act.startActivity(intent);
		}
	};
	
	/**
	 * 执行触摸事件
	 */
	private OnTouchListener onTouchListener = new OnTouchListener() {

		// Swaps to the pressed background on down and restores the normal one on up or cancel,
		// giving press feedback on the areas it is attached to.
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// pressed background
				v.setBackgroundResource(R.drawable.channel_item_pressed);
			}
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				// normal background
				v.setBackgroundResource(R.drawable.channel_item_normal_bg);
			}
			// Returning false leaves the event unconsumed, so the view's click listener still
			// fires.
			return false;
		}
	};

	

}
