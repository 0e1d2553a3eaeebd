/*
 * Feeds an expandable programme guide whose groups are lists of Program: group 0 is labelled as
 * airing now and group 1 as upcoming, with pinned-header hooks from ExpandableGroupState. A group
 * holding one Program with an empty id counts as having no data and shows a single message row.
 * Rows in group 1 toggle reminders, and rows in other groups switch the set-top box to the row's
 * channel. AppConstants.currentChannelCode is the shared current channel, and radio checks are
 * kept consistent through lastCheckedId and the radio button stored on the application.
 */
package com.soldania.epg.android.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.business.PlayerBusiness;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.widget.ExpandableGroupState;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.util.HashMap;
import java.util.List;

public class TitleListAdapter extends BaseExpandableListAdapter implements ExpandableGroupState{
	/**
	 * The outer index is the group position; the inner index is the child position.
	 */
	List<List<Program>> childs;
	BaseActivity act;
	private TitleExpandableList listView;
	/**
	 * When true, every group header is hidden in getGroupView.
	 */
	boolean isNow;
	ImageLoader wikiImage;
	ImageLoader channelImage;
	/**
	 * Multiplier for the ids given to row radio buttons.
	 */
	private int index;

	public TitleListAdapter(BaseActivity act, TitleExpandableList listView, List<List<Program>> childs, boolean isNow, int index, ImageLoader wikiImage, ImageLoader channelImage){
		this.act=act;
		this.listView=listView;
		this.childs = childs;
		this.isNow=isNow;
		this.index=index;
		this.wikiImage=wikiImage;
		this.channelImage=channelImage;
	}
	
	@Override
	public int getQQHeaderState(int groupPosition, int childPosition) {
        // Returns 2 for the last child, 0 for a collapsed group's own header (childPosition -1),
        // and 1 otherwise. For example, with 3 children, position 2 gives 2 and position 0 gives
        // 1.
        int childCount = getChildrenCount(groupPosition);  

        if(childPosition == childCount - 1){  
              
            return 2;
              
        }else if(childPosition == -1   
                && !listView.isGroupExpanded(groupPosition)){  
              
            return 0;  
              
        }else{  
              
            return 1;  
              
        }  
	}

	@Override
	public void configureQQHeader(View header, int groupPosition, int childPosition, int alpha) {
		List<Program> programs=childs.get(groupPosition);
		String rightText="";
		
		// Uses the same no-data test as getChildView and getGroupView, so the pinned header, group
		// header and rows agree.
		if(programs.size()==1&&StringUtil.isEmpty(programs.get(0).id)){
			rightText="暂无数据";
		}else{
			if(groupPosition==0){
				// The label carries the row count, e.g. 5 programs give "正在播出（5）". Groups past 1
				// get empty text.
				rightText="正在播出（"+programs.size()+"）";
			}else if(groupPosition==1){
				rightText="即将播出（"+programs.size()+"）";
			}
		}
        ((TextView) header.findViewById(R.id.text_title)).setText(rightText); 
        //隐藏掉分组区分框
        if(-100==alpha){
        	// An alpha of -100 hides the title and clears the background. Other values only make
        	// the title visible again and leave the background as it is.
        	header.findViewById(R.id.text_title).setVisibility(View.GONE);
        	header.setBackgroundResource(0);
        }else{
        	header.findViewById(R.id.text_title).setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Status keyed by group position; positions never set read as 0.
	 */
	private HashMap<Integer, Integer> groupStatusMap = new HashMap<Integer, Integer>(); 
	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		groupStatusMap.put(groupPosition, status);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
        if (groupStatusMap.containsKey(groupPosition)) {  
            return groupStatusMap.get(groupPosition);  
        } else {  
            return 0;  
        }
	}

	/**
	 * Shows a pressed background while a finger is down and restores it on up or cancel. Returning
	 * false lets the click still be delivered.
	 */
	private View.OnTouchListener onTouchListener=new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {// 按下时
				v.setBackgroundResource(R.drawable.bg_list_title_item_pressed);
			}
			if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				v.setBackgroundResource(R.drawable.bg_list_title_item);
			}
			return false;
		}
	};

	/**
	 * When a radio button becomes checked, the one checked before it is looked up by id. It stays
	 * checked only if its channel is still the current channel; otherwise it is unchecked. The new
	 * button's id then becomes lastCheckedId.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new RadioButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				if (lastCheckedId != -1) {
					RadioButton rb = (RadioButton) act.findViewById(lastCheckedId);
					// The lookup gives null when no view with that id is in the activity any more,
					// and then nothing is changed.
					if (rb != null){
						Channel channel =(Channel) rb.getTag();
						if(channel.code.equals(AppConstants.currentChannelCode)){
							rb.setChecked(true);
						}else
							rb.setChecked(false);
					}
				}
				lastCheckedId = buttonView.getId();
			}
		}
	};
	
	/**
	 * -1 means no button has been checked yet.
	 */
	int lastCheckedId = -1;
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View v =null;
		List<Program> programs=childs.get(groupPosition);
		ViewHoldForTag holder=null;
		// The no-data placeholder is a bare TextView. That is why a recycled TextView below is not
		// reused as a full row.
		if(programs.size()==1&&StringUtil.isEmpty(programs.get(0).id)){
			TextView text = (TextView)LayoutInflater.from(act).inflate(R.layout.i_no_data_msg, parent,false);
			text.setText("暂无数据");
			v=text;
		}else{
			if (convertView == null || convertView instanceof TextView) {
				convertView = LayoutInflater.from(act).inflate(R.layout.adapter_epg_item, parent,false);
				holder = new ViewHoldForTag();
				holder.tv_program = (TextView) convertView.findViewById(R.id.text_program);
				holder.tv_channel = (TextView) convertView.findViewById(R.id.text_channel);
				holder.tv_starttime = (TextView) convertView.findViewById(R.id.text_start_time);
				holder.live_icon=(ImageView)convertView.findViewById(R.id.live_icon);
				holder.tv_endtime = (TextView) convertView.findViewById(R.id.text_end_time);
				holder.iv_program = (ImageView) convertView.findViewById(R.id.img_epg_program);
				holder.iv_channel = (ImageView) convertView.findViewById(R.id.img_epg_channel);
				holder.channel_more=(RelativeLayout)convertView.findViewById(R.id.btn_channel_more);
				holder.sk_live=(SeekBar)convertView.findViewById(R.id.seek_live);
				holder.btn_tags=(ImageView) convertView.findViewById(R.id.img_tags);
				holder.track_count=(TextView) convertView.findViewById(R.id.text_track_count);
				holder.comment_count=(TextView) convertView.findViewById(R.id.text_comment_count);
				holder.play_count=(TextView) convertView.findViewById(R.id.text_play_count);
				holder.channel_num=(TextView) convertView.findViewById(R.id.text_channel_num);
				holder.tv_programinfo=(TextView) convertView.findViewById(R.id.text_program_info);
				holder.rb = (RadioButton) convertView.findViewById(R.id.button_radio);
				convertView.setTag(holder);
			} else {
				// For a reused row, the holder stored in the view's tag at inflation supplies the
				// widgets.
				holder = (ViewHoldForTag) convertView.getTag();
			}
			final Program program=programs.get(childPosition);
			// Fields are bound only for programs with a non-empty id.
			if(StringUtil.isNotEmpty(program.id)){
				// The wiki title is preferred over the programme name.
				holder.tv_program.setText(program.wiki != null ? program.wiki.title : program.name);
				String tvChannel=(program.channel.name);
				if(!StringUtil.isEmpty(program.channel.shortName)){
					tvChannel=program.channel.shortName;
				}
				holder.tv_channel.setText(tvChannel);
				holder.tv_starttime.setText(program.startDate);
				holder.tv_endtime.setText(program.endDate);
				// The bar only displays progress and cannot be dragged.
				holder.sk_live.setEnabled(false);

				holder.sk_live.setProgress(program.progress);
				holder.channel_more.setOnTouchListener(onTouchListener);
				// The live icon's state comes from the channel's ctv ids; without ctv the icon is
				// hidden.
				if(program.channel.ctv!=null)
					PlayerBusiness.showState(program.channel.ctv.topwayId,program.channel.ctv.sohuId,holder.live_icon);
				else
					holder.live_icon.setVisibility(View.GONE);
				/**
				 * 1.区分      <正在播出>还是<即将播出>
				 * 2.区分      <播出遥控> 和 <添加提醒>
				 */
				if(groupPosition==1){
					// In upcoming rows the reminder image replaces the radio button. A click
					// toggles the reminder and then redraws the list.
					holder.btn_tags.setVisibility(View.VISIBLE);
					holder.rb.setVisibility(View.GONE);
					holder.channel_more.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// v is channel_more, so the reminder image is looked up inside it.
							ImageView img = (ImageView) v.findViewById(R.id.img_tags);
							RemindBusiness.clickRemind(act, program,img,
									R.drawable.btn_remind_checked, R.drawable.btn_remind_unchecked);
							notifyDataSetChanged();
						}

					});
					RemindBusiness.showRemindBg(holder.btn_tags,program);
				}else {
					// Any group other than 1 gets the remote-control behaviour.
					holder.btn_tags.setVisibility(View.GONE);
					holder.rb.setVisibility(View.VISIBLE);
					if (program.channel.code.equals(AppConstants.currentChannelCode)) {
						holder.btn_tags.setBackgroundResource(R.drawable.btn_remote_remote);
					} else {
						holder.btn_tags.setBackgroundResource(R.drawable.btn_remote_unremote);
					}
					// Adds the programme to its channel's list only once, using Program equality.
					if (!program.channel.programs.contains(program))
						program.channel.programs.add(program);
					// onClickListener reads the channel back from this tag.
					holder.channel_more.setTag(program.channel);
					holder.channel_more.setOnClickListener(onClickListener);
				}
				holder.tv_channel.setTag(program);
				holder.iv_program.setMinimumHeight(AppConstants.programImageHeight);
				holder.iv_program.setMinimumWidth(AppConstants.programImageWidth);
				holder.iv_program.setMaxHeight(AppConstants.programImageHeight);
				holder.iv_program.setMaxWidth(AppConstants.programImageWidth);
				holder.rb.setTag(program.channel);
				// The id comes from position and index, e.g. child 2 with index 3 gives 9. The
				// checked listener finds the previous button by this id.
				holder.rb.setId((childPosition + 1) * index);
				// The listener is attached before setChecked below, so a checked state set here
				// also updates lastCheckedId.
				holder.rb.setOnCheckedChangeListener(checkedChangeListener);
				//设置图片
				channelImage.loadImage(program.channel.logo,holder.iv_channel);
				holder.track_count.setText(program.track_count);
				holder.comment_count.setText(program.comment_count);
				holder.play_count.setText(program.play_count);
				// For example, "15" shows as "[15]" and an empty number shows as "[暂无]".
				holder.channel_num.setText(StringUtil.isEmpty(program.channel.channelNum) ? "[暂无]" : "[" + program.channel.channelNum + "]");

				// The checked state follows whether the row's channel is the current one.
				if (program.channel.code.equals(AppConstants.currentChannelCode)) {
					holder.rb.setChecked(true);
				} else {
					holder.rb.setChecked(false);
				}

				// The description and cover are set only when the programme has a wiki.
				if(program.wiki!=null){
					holder.tv_programinfo.setText(program.wiki.content);
					//设置图片
    				wikiImage.loadImage(program.wiki.cover,holder.iv_program);
				}
			}	
			v=convertView;
		}
		return v;

	}
	
	/**
	 * Switching runs in this order: beforeSwitchChannel first, then the current code is updated
	 * and the application's previously stored radio button is unchecked. Next this row's button is
	 * checked and stored, and finally the channel number is sent.
	 */
	View.OnClickListener onClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AppConstants.beforeSwitchChannel(act);
			Channel channel=(Channel) v.getTag();
			AppConstants.currentChannelCode = channel.code;
			RelativeLayout rl = (RelativeLayout) v;
			// Requires the clicked layout's third child to be the RadioButton; otherwise the cast
			// fails.
			RadioButton rb = (RadioButton) rl.getChildAt(2);
			if(act.getApp().getRadioButton()!=null){
				act.getApp().getRadioButton().setChecked(false);
			}
			rb.setChecked(true);
			act.getApp().setRadioButton(rb);
			/**
			 * 调用遥控
			 */
			SendRemoteBusiness.sendNum(channel,act,act.bluetoothHelper,1);
		}
	};

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(act);
		
		View myView = layoutInflater.inflate(R.layout.i_epg_parent, null);
        TextView tv = (TextView) myView.findViewById(R.id.text_title);
        List<Program> programs=childs.get(groupPosition);
		String rightText="";
		if(programs.size()==1&&StringUtil.isEmpty(programs.get(0).id)){
			rightText="暂无数据";
		}else{
			if(groupPosition==0){
				rightText="正在播出（"+programs.size()+"）";
			}else if(groupPosition==1){
				rightText="即将播出（"+programs.size()+"）";
			}
		}
        tv.setText(rightText);
		// Hidden for every group when isNow is set, and for group 0 when the SDK level is above 7,
		// e.g. API 8 or later.
		if(isNow||(groupPosition==0&&Build.VERSION.SDK_INT>7)){
			myView.setVisibility(View.GONE);
		}

		return myView;
	}


	@Override
	public int getGroupCount() {
		// One group per inner list.
		return childs.size();
	}


	@Override
	public int getChildrenCount(int groupPosition) {
		return childs.get(groupPosition).size();
	}


	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}


	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}


	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}


	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}


	@Override
	public boolean hasStableIds() {
		return false;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}


}
