/*
 * Binds channel rows through EpgBaseAdapter's hooks. getResource names the row layout, initWidget
 * looks up the row's views, and initOther fills them for a position. Each row shows a name, live
 * icon, current program with times and progress, next program name, logo and number. A radio
 * button in each row is checked when the channel's code equals AppConstants.currentChannelCode.
 * Taps on the "more" area go to the caller's listener, and taps on the entry area open
 * OneWeekGuideNewActivity for that channel. One touch listener swaps backgrounds while pressed,
 * and lastCheckedId follows the most recently checked radio button across rows.
 */
package com.soldania.epg.android.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.OneWeekGuideNewActivity;
import com.soldania.epg.android.business.PlayerBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.dialog.TipDialog;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.util.TimeUtil;

import java.util.List;

public class MainChannelAdapter extends EpgBaseAdapter<Channel, ViewHoldForChannel> {

	View.OnClickListener onClickListener;
	/**
	 * Multiplier for radio button IDs. For example, with index 100, position 2 gets ID (2+1)*100 =
	 * 300.
	 */
	private int index;
	TipDialog dialog;
	/**
	 * Shared by every row: down shows the pressed background, and up or cancel restores the normal
	 * one. It returns false so the click listeners still receive the tap.
	 */
	private OnTouchListener onTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(R.drawable.channel_item_selector);
			}
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				v.setBackgroundResource(R.drawable.channel_item_normal);
			}
			return false;
		}
	};
	ImageLoader channelImageFetcher;

	public MainChannelAdapter(List<Channel> list, BaseActivity act,
			View.OnClickListener onClickListener, int index, ImageLoader channelImageFetcher) {
		super(list, act, ViewHoldForChannel.class);
		this.index = index;
		this.list = list;
		dialog = new TipDialog(act, R.style.Theme_EpgDialog,
				R.layout.dialog_channellist);
		dialog.setCanceledOnTouchOutside(true);
		this.onClickListener = onClickListener;
		this.channelImageFetcher = channelImageFetcher;
	}

	@Override
	public void initWidget(ViewHoldForChannel vh, View convertView) {
		vh.tv_program = (TextView) convertView.findViewById(R.id.tv_program);
		vh.tv_channel = (TextView) convertView.findViewById(R.id.tv_channel);
		vh.tv_next = (TextView) convertView.findViewById(R.id.tv_next);
		vh.live_icon = (ImageView) convertView.findViewById(R.id.live_icon);
		vh.tv_starttime = (TextView) convertView
				.findViewById(R.id.tv_starttime);
		vh.tv_endtime = (TextView) convertView.findViewById(R.id.tv_endtime);
		vh.iv_channel = (ImageView) convertView
				.findViewById(R.id.iv_channel);
		vh.sk_live = (SeekBar) convertView.findViewById(R.id.sk_live);
		vh.channel_more = (RelativeLayout) convertView
				.findViewById(R.id.channel_more);
		vh.btn_channel_remote = (ImageView) convertView
				.findViewById(R.id.channel_remote);
		vh.entry_channel = (LinearLayout) convertView
				.findViewById(R.id.entry_channel);
		vh.rb = (RadioButton) convertView.findViewById(R.id.rb_channel);
		vh.channelNum=(TextView) convertView.findViewById(R.id.tv_channel_num);
	}

	@Override
	public int getResource() {
		return R.layout.item_main_channel;
	}

	@Override
	public void initOther(ViewHoldForChannel vh, int position) {
		Channel c = list.get(position);
		String tv_channel = c.name;
		// shortName replaces name whenever it is non-empty.
		if(!StringUtil.isEmpty(c.shortName)){
			tv_channel=c.shortName;
		}
		vh.tv_channel.setText(tv_channel);
		// Without ctv data the live icon is hidden. Otherwise PlayerBusiness sets its state from
		// the two IDs.
		if (c.ctv != null) {
			PlayerBusiness.showState(c.ctv.topwayId, c.ctv.sohuId,
					vh.live_icon);
		} else {
			vh.live_icon.setVisibility(View.GONE);
		}
		Program currentProgram = c.getCurrentProgram();
		// A missing current program or empty name resets text, times to 00:00 and progress to 0,
		// so a view bound earlier keeps none of its old values.
		if (currentProgram != null && !StringUtil.isEmpty(currentProgram.name)) {
			vh.tv_program.setText(currentProgram.name);
			vh.tv_starttime.setText(TimeUtil
					.formatTime(currentProgram.start_time));
			vh.tv_endtime.setText(TimeUtil
					.formatTime(currentProgram.end_time));
			vh.sk_live.setProgress(currentProgram.progress);
		} else {
			vh.tv_program.setText("暂无数据");
			vh.tv_starttime.setText("00:00");
			vh.tv_endtime.setText("00:00");
			vh.sk_live.setProgress(0);
		}
		if (!StringUtil.isEmpty(c.getNextProgramName())) {
			vh.tv_next.setText(c.getNextProgramName());
		} else {
			vh.tv_next.setText("");
		}
		// The bar only displays progress and takes no input.
		vh.sk_live.setEnabled(false);
		vh.iv_channel.setTag(c);

		// The same Channel object is tagged on each tappable view, so the shared listeners read
		// the tapped channel back with getTag.
		vh.channel_more.setOnTouchListener(onTouchListener);
		vh.channel_more.setTag(c);
		vh.channel_more.setOnClickListener(onClickListener);
		vh.entry_channel.setOnTouchListener(onTouchListener);
		vh.entry_channel.setTag(c);
		vh.entry_channel.setOnClickListener(entryClickListener);
		vh.iv_channel.setMinimumHeight(AppConstants.channelLogoHeight);
		vh.iv_channel.setMinimumWidth(AppConstants.channelLogoWidth);
		vh.iv_channel.setMaxHeight(AppConstants.channelLogoHeight);
		vh.iv_channel.setMaxWidth(AppConstants.channelLogoWidth);
		channelImageFetcher.loadImage(c.logo, vh.iv_channel);
		vh.rb.setTag(c);
		// The ID lets the checked-change listener find this button later through act.findViewById.
		// For example, with index 3, position 0 gets ID 3 and position 4 gets ID 15.
		vh.rb.setId((position+1)*index);
		// The listener is attached before setChecked below, so checking the default channel's row
		// also records it in lastCheckedId.
		vh.rb.setOnCheckedChangeListener(checkedChangeListener);
		// An empty number shows a bracketed placeholder; otherwise the number is wrapped in
		// brackets.
		vh.channelNum.setText(StringUtil.isEmpty(c.channelNum)?"[暂无]":"["+c.channelNum+"]");
		//设置默认频道
		if(c.code.equals(AppConstants.currentChannelCode)){
			vh.rb.setChecked(true);
		}else{
			vh.rb.setChecked(false);
		}
	}
	
	/**
	 * -1 means no radio button has been checked yet.
	 */
	int lastCheckedId=-1;
	private OnCheckedChangeListener checkedChangeListener=new OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			if(isChecked){
				if(lastCheckedId!=-1){
					RadioButton oldRb=(RadioButton)act.findViewById(lastCheckedId);
					// findViewById returns null when no view with that ID is in the activity's
					// view tree at this moment.
					if(oldRb != null){
						Channel oldChannel=(Channel) oldRb.getTag();
						if(oldChannel.code.equals(AppConstants.currentChannelCode)){
							oldRb.setChecked(true);
						}else{
							oldRb.setChecked(false);
						}
					}
				}
				lastCheckedId=button.getId();
				
			}
		}
	};

	/**
	 * Relies on initOther having tagged the view with its Channel. It passes that channel as a
	 * serializable extra under "program".
	 */
	View.OnClickListener entryClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("program", (Channel) v.getTag());
			Intent intent = new Intent(act, OneWeekGuideNewActivity.class);
			intent.putExtras(bundle);
			act.startActivity(intent);
		}
	};
	
}
