/*
 * Child-click handler for an ExpandableListView that fills one dialog, passed in at construction
 * and reused for every click, with actions for the clicked programme's channel. Group 0 shows the
 * TV-operation row, and every other group shows the remind row. The action rows all share one
 * ChildActionClickListener, which reads this object's fields, so those fields must be filled
 * before any action runs.
 */
package com.soldania.epg.android.listener;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.TitleListAdapter;
import com.soldania.epg.android.business.PlayerBusiness;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.dialog.TipDialog;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.Wiki;
import com.soldania.epg.android.util.StringUtil;

public class ChildClickListener implements ExpandableListView.OnChildClickListener{
	TitleListAdapter adapter;
	/**
	 * Assigned in onChildClick and read by the remind action; it stays null until a click gets
	 * that far.
	 */
	ImageView remindImage;
	TipDialog dialog;
	Activity activity;
	boolean flag;
	Channel channel;
	Program program;
	/**
	 * Null after construction, so the detail action can only succeed after a tagged row has been
	 * clicked.
	 */
	Wiki wiki;
	View.OnClickListener clickListener = new ChildActionClickListener(this);
	public ChildClickListener(Channel channel,TipDialog dialog,Activity activity,boolean flag, Program program, TitleListAdapter adapter){
		this.channel = channel;
		this.dialog=dialog;
		this.activity=activity;
		this.flag = flag;
		this.program = program;
		this.adapter = adapter;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// A row tagged with a Program on text_channel replaces program, channel and wiki.
		// Otherwise the constructor's or the previous click's values stay.
		View view = v.findViewById(R.id.text_channel);
		if(view!=null){
			program = (Program)view.getTag();
			channel = program.channel;
			wiki = program.wiki;
		}
		// Any exception, e.g. a null channel or a view missing from the dialog layout, is printed
		// and swallowed, and the dialog is closed rather than left showing partly filled.
		try {
			// Without a dialog or activity nothing is shown and the click is reported as
			// unhandled.
			if(dialog==null || activity==null) return false;
			dialog.show();
			
			ImageView image = (ImageView)dialog.findViewById(R.id.tv_play_channel_logo);
			((EpgApplication)activity.getApplication()).getImageLoader(0).displayImage(channel.logo, image);
			TextView num = (TextView)dialog.findViewById(R.id.tv_play_channel_num);
			
			// A null or empty channel number is shown as the 暂无 placeholder.
			String clickChannelNumber = channel.channelNum;
			if(StringUtil.isEmpty(clickChannelNumber)){
				clickChannelNumber = "暂无";
			}
			num.setText(clickChannelNumber);
			// The first group gets TV operation; for example, a click in group 2 hides it and
			// shows the remind row instead.
			if(groupPosition==0){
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
			// The placeholder stays when the channel has no current programme or its name is
			// empty.
			String current_program = "暂无数据";
			if(channel.getCurrentProgram()!=null && !StringUtil.isEmpty(channel.getCurrentProgram().name)){
				current_program = channel.getCurrentProgram().name;
			}
			TextView currentProgramView = (TextView) dialog.findViewById(R.id.active_username);
			currentProgramView.setText(current_program);
			RelativeLayout allChannelLayout = (RelativeLayout)dialog.findViewById(R.id.id_all_channel);
			allChannelLayout.setOnClickListener(clickListener);

			RelativeLayout programDetailLayout = (RelativeLayout)dialog.findViewById(R.id.id_action_see_programdetail);
			programDetailLayout.setOnClickListener(clickListener);
			
			RelativeLayout tvOperationLayout = (RelativeLayout)dialog.findViewById(R.id.id_action_tvoperation);
			tvOperationLayout.setOnClickListener(clickListener);
			
			RelativeLayout edit_channel = (RelativeLayout)dialog.findViewById(R.id.id_edit_channel_text);
			edit_channel.setOnClickListener(clickListener);
			
			final RelativeLayout watch_live = (RelativeLayout)dialog.findViewById(R.id.id_watch_live);
			// Without a ChannelTv the live row is hidden; otherwise PlayerBusiness.showState
			// decides from the two player ids. The listener is attached in both cases.
			if(channel.ctv!=null){
				PlayerBusiness.showState(channel.ctv.topwayId,channel.ctv.sohuId, watch_live);
			}else{
				watch_live.setVisibility(View.GONE);
			}
			watch_live.setOnClickListener(clickListener);
			
			RelativeLayout remindLayout = (RelativeLayout)dialog.findViewById(R.id.id_action_remind);
			remindLayout.setOnClickListener(clickListener);
			TextView text_tv = (TextView) dialog.findViewById(R.id.remind_text);
			remindImage = (ImageView) dialog.findViewById(R.id.id_action_remind_image);
			// isCollectOrNot false gives del_remind with 取消预约, and true gives add_remind with 预约.
			// With a null program, the icon and text keep their previous state.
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
			dialog.dismiss();
		}
		// Returns false on every path, so the ExpandableListView does not treat the click as
		// consumed.
		return false;
	}
}
