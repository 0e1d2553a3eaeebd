/*
 * Tap handler for channel list rows that builds and shows a TipDialog of actions for the tapped
 * channel. It fills in the logo, number and current programme. It then chooses between the
 * TV-operation row and the remind row, shows the collect row only for a signed-in user, and sets
 * the watch-live and remind states. Every clickable row in every dialog gets the same
 * ChannelActionClickListener, which is built once with this object. listViews and adapters are
 * only stored here, through the constructor or setViews.
 */
package com.soldania.epg.android.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.adapter.MainChannelAdapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.business.PlayerBusiness;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.dialog.TipDialog;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

public class ChannelItemClickListener implements AdapterView.OnItemClickListener { 
	BaseActivity activity;
	MainChannelAdapter[] adapters;
	ListView[] listViews;
	TipDialog dialog;
	/**
	 * True shows the TV-operation row and its line and hides the remind row; false does the
	 * reverse.
	 */
	boolean flag;
	Channel channel;
	/**
	 * Fixed at construction and never replaced per tap, unlike channel; it only drives the remind
	 * icon and text.
	 */
	Program program;
	ImageView image;
	/**
	 * One instance, given this listener, serves the action rows of every dialog this object
	 * creates.
	 */
	View.OnClickListener clickListener = new ChannelActionClickListener(this);
	public ChannelItemClickListener(BaseActivity activity,boolean flag, Program program,ListView[] listViews,MainChannelAdapter[] adapters){
		this.activity=activity;
		this.flag = flag;
		this.program = program;
		this.listViews=listViews;
		this.adapters=adapters;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// The channel comes from the tag on the row's logo. Without that view, the previous tap's
		// channel is reused.
		View view = v.findViewById(R.id.iv_channel);
		if(view!=null){
			channel = (Channel)view.getTag();
		}
		// A fresh dialog is built on every tap and overwrites the dialog field.
		dialog = new TipDialog(activity, R.style.TipDialog,
				R.layout.tv_dialog_tip_progress);
		dialog.setCanceledOnTouchOutside(true);
		// Any exception, such as a null channel on a first tap whose row has no logo view, is
		// printed and swallowed. The dialog is not dismissed here, so it can stay open partly
		// filled.
		try {
			if(dialog==null || activity==null) return;
			dialog.show();
			ImageView image = (ImageView)dialog.findViewById(R.id.tv_play_channel_logo);
			activity.getApp().getImageLoader(0).displayImage(channel.logo, image);
			TextView num = (TextView)dialog.findViewById(R.id.tv_play_channel_num);
			// A null or empty channel number is shown as the 暂无 placeholder.
			String clickChannelNumber = channel.channelNum;
			if(StringUtil.isEmpty(clickChannelNumber)){
				clickChannelNumber = "暂无";
			}
			num.setText(clickChannelNumber);
			if(flag){
				dialog.findViewById(R.id.id_action_tvoperation).setVisibility(View.VISIBLE);
				dialog.findViewById(R.id.ib_change_line).setVisibility(View.VISIBLE);
				dialog.findViewById(R.id.id_action_remind).setVisibility(View.GONE);
				dialog.findViewById(R.id.ib_remind_line).setVisibility(View.GONE);
			}else{
				dialog.findViewById(R.id.id_action_tvoperation).setVisibility(View.GONE);
				dialog.findViewById(R.id.ib_change_line).setVisibility(View.GONE);
				dialog.findViewById(R.id.id_action_remind).setVisibility(View.VISIBLE);
				dialog.findViewById(R.id.ib_remind_line).setVisibility(View.VISIBLE);
			}
			// The placeholder stays when there is no current programme or its name is empty.
			String current_program = "暂无数据";
			if(channel.getCurrentProgram()!=null && !StringUtil.isEmpty(channel.getCurrentProgram().name)){
				current_program = channel.getCurrentProgram().name;
			}
			// Copies isMyChannel from the Channel that ChannelBusiness returns for this code, when
			// one is found, so the collect label below uses that value instead of the row's copy.
			Channel c = ChannelBusiness.getChannelByCode(channel.code);
			if(c!=null){
				channel.isMyChannel = c.isMyChannel;
			}
			
			TextView currentProgramView = (TextView) dialog.findViewById(R.id.active_username);
			currentProgramView.setText(current_program);
			RelativeLayout allChannelLayout = (RelativeLayout)dialog.findViewById(R.id.id_all_channel);
			allChannelLayout.setOnClickListener(clickListener);

			RelativeLayout programDetailLayout = (RelativeLayout)dialog.findViewById(R.id.id_action_see_programdetail);
			programDetailLayout.setOnClickListener(clickListener);
			// Opaque ARGB greys: c4c4c4 for an enabled label and 888888 for a dimmed one. An alpha
			// of 85 out of 255 makes the icon about one third opaque.
			int normalTextColor = 0xffc4c4c4;
			int disableTextColor = 0xff888888;
			int noAlhpa = 255;
			int disableAlpha = 85;
			TextView programDetailTv = ((TextView)(programDetailLayout.findViewById(R.id.program_detail__textview)));
			ImageView icon = ((ImageView)programDetailLayout.findViewById(R.id.info_icon));
			// The row is dimmed when the current programme has no wiki_id. It keeps its click
			// listener, so the dimming is visual only.
			if(channel.getCurrentProgram()!=null && channel.getCurrentProgram().wiki_id!=null && channel.getCurrentProgram().wiki_id.length()!=0){
				programDetailTv.setTextColor(normalTextColor);
				icon.setAlpha(noAlhpa);
			}else{
				programDetailTv.setTextColor(disableTextColor);
				icon.setAlpha(disableAlpha);
			}
			
			RelativeLayout tvOperationLayout = (RelativeLayout)dialog.findViewById(R.id.id_action_tvoperation);
			tvOperationLayout.setOnClickListener(clickListener);
			
			RelativeLayout edit_channel = (RelativeLayout)dialog.findViewById(R.id.id_edit_channel_text);
			edit_channel.setOnClickListener(clickListener);
			
			RelativeLayout remindLayout = (RelativeLayout)dialog.findViewById(R.id.id_action_remind);
			remindLayout.setOnClickListener(clickListener);
			
			RelativeLayout watch_live = (RelativeLayout)dialog.findViewById(R.id.id_watch_live);
			
			RelativeLayout collectLayout = (RelativeLayout) dialog.findViewById(R.id.id_collect_layout);
			collectLayout.setOnClickListener(clickListener);
			// The collect row and its divider appear only when the stored X-Mz-Userid preference
			// is non-empty. The default "" hides them.
			String userId = PreferenceUtil.getString("X-Mz-Userid", "");
			if(StringUtil.isEmpty(userId)){
				collectLayout.setVisibility(View.GONE);
				dialog.findViewById(R.id.id_divider_line).setVisibility(View.GONE);
			}else{
				dialog.findViewById(R.id.id_divider_line).setVisibility(View.VISIBLE);
				collectLayout.setVisibility(View.VISIBLE);
				TextView collectText = (TextView) collectLayout.findViewById(R.id.id_action_collect_text);
				if(channel.isMyChannel){
					collectText.setText("取消收藏");
				}else{
					collectText.setText("收藏频道");
				}
			}
			
			// Without a ChannelTv the live row is hidden; otherwise PlayerBusiness.showState gets
			// the two player ids and the row. The listener is attached in both cases.
			if(channel.ctv!=null){
				PlayerBusiness.showState(channel.ctv.topwayId,channel.ctv.sohuId, watch_live);
			}else{
				watch_live.setVisibility(View.GONE);
			}
			watch_live.setOnClickListener(clickListener);
			
			ImageView remindImage = (ImageView) dialog.findViewById(R.id.id_action_remind_image);
			TextView text_tv = (TextView) dialog.findViewById(R.id.remind_text);
			// Only with a program: isCollectOrNot false gives the del_remind image and 取消预约, and
			// true gives add_remind and 预约.
			if(program!=null){
				if(!RemindBusiness.isCollectOrNot(program)){
					remindImage.setImageResource(R.drawable.del_remind);
					text_tv.setText("取消预约");
				}else{
					remindImage.setImageResource(R.drawable.add_remind);
					text_tv.setText("预约");
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces both arrays for later use; it changes nothing in a dialog that is already built.
	 */
	public void setViews(ListView[] listViews,MainChannelAdapter[] adapters){
		this.listViews=listViews;
		this.adapters=adapters;
	}
}
