/*
 * Shows tracked programs grouped under date headers in an expandable list. Group order comes from
 * groupKeys, and each key selects a list of ProgramTrack in maps, so every lookup runs position to
 * key to list. For each child row a throwaway Program and Channel are built from the track and
 * passed to the progress, reminder and radio helpers, while play_status decides which widgets
 * show. Per-group click status lives in groupStatusMap, and getQQHeaderState and configureQQHeader
 * drive the pinned header for the group at the top.
 */
package com.soldania.epg.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.common.DateUtil;
import com.soldania.epg.android.common.RadioBinder;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.ProgramTrack;
import com.soldania.epg.android.entity.Wiki;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.util.TextColorUtils;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.widget.ExpandableGroupState;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyProjectAdapter extends BaseExpandableListAdapter implements
		ExpandableGroupState {
	/**
	 * Position i shows maps.get(groupKeys.get(i)), so every key listed here needs an entry in
	 * maps.
	 */
	private List<Integer> groupKeys;
	private ImageLoader wikiImage;
	private ImageLoader channelImage;
	private TitleExpandableList listView;
	Context context;
	BaseActivity act;

	private HashMap<Integer, ArrayList<ProgramTrack>> maps;

	/**
	 * Maps a group position to the status set by setGroupClickStatus; positions never set read as
	 * 0.
	 */
	private HashMap<Integer, Integer> groupStatusMap = new HashMap<Integer, Integer>();

	public MyProjectAdapter(
			HashMap<Integer, ArrayList<ProgramTrack>> groupMap,
			BaseActivity activity, TitleExpandableList listView,
			List<Integer> groupKeys, ImageLoader wikiImage,
			ImageLoader channelImage) {
		this.maps = groupMap;
		this.listView = listView;
		this.act = activity;
		this.groupKeys = groupKeys;
		this.wikiImage = wikiImage;
		this.channelImage = channelImage;
	}

	public int getGroupCount() {
		return groupKeys.size();
	}

	public int getChildrenCount(int groupPosition) {
		return maps.get(groupKeys.get(groupPosition)).size();
	}

	public Object getGroup(int groupPosition) {
		return maps.get(groupKeys.get(groupPosition));
	}

	public Object getChild(int groupPosition, int childPosition) {
		return maps.get(groupKeys.get(groupPosition)).get(childPosition);
	}

	/**
	 * Ids are plain positions, and hasStableIds returns false, so the list does not keep them
	 * across data changes.
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * A new header is inflated on every call, and convertView is not reused. The title is the
	 * formatted date of the group's first track's start_time, or a placeholder for an empty group.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(act);
		// group header layout
		View contentView = inflater.inflate(R.layout.group_header,
				null);
		String title = "无";
		if(maps.get(groupKeys.get(groupPosition)).size()>0){
			title = TimeUtil.formatDate(maps.get(groupKeys.get(groupPosition)).get(0).start_time);
		}else{
			title = "无";
		}
		((TextView)contentView.findViewById(R.id.myChannelTitle)).setText(title);
		return contentView;
	}

	

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHold vh = null;
		final ProgramTrack progrom = maps.get(groupKeys.get(groupPosition)).get(
				childPosition);
		// The holder is built once per inflated row and stored as its tag, so recycled rows skip
		// the lookups.
		if (convertView == null) {
			vh = new ViewHold();
			// program item layout
			convertView = act.getLayoutInflater().inflate(
					R.layout.mychannel_item, null);
			vh.rootView = convertView.findViewById(R.id.my_project_group_item_layout);
			vh.tv_program = (TextView) convertView
					.findViewById(R.id.my_project_program_tv);

			vh.tv_time = (TextView) convertView
					.findViewById(R.id.guidescreen_list_real_end);
			vh.iv_remind = (ImageView) convertView
					.findViewById(R.id.my_project_iv_remind);

			vh.sk_live = (SeekBar) convertView.findViewById(R.id.sk_live);
			vh.rb = (RadioButton) convertView.findViewById(R.id.rb);
			vh.startTime = (TextView) convertView.findViewById(R.id.tv_nick);
			vh.title = (TextView) convertView.findViewById(R.id.tv_title);
			vh.endTime = (TextView) convertView.findViewById(R.id.tv_end);
			vh.starring = (TextView) convertView
					.findViewById(R.id.my_project_program_title);
			vh.tip1 = (LinearLayout) convertView.findViewById(R.id.tip1);
			vh.tip2 = (LinearLayout) convertView.findViewById(R.id.tip2);
			vh.channelImage = (ImageView) convertView
					.findViewById(R.id.my_project_channel_logo);
			vh.comment_count = (TextView) convertView
					.findViewById(R.id.my_project_comment_count);
			vh.track_count = (TextView) convertView
					.findViewById(R.id.my_project_track_count);
			vh.play_count = (TextView) convertView
					.findViewById(R.id.my_project_play_count);
			vh.channelNum = (TextView) convertView
					.findViewById(R.id.my_project_channel_num);
			vh.programName = (TextView) convertView
					.findViewById(R.id.my_project_program_name);
			vh.wikiImage = (ImageView)convertView
					.findViewById(R.id.project_wiki_image);
			vh.channelName = (TextView)convertView
					.findViewById(R.id.my_project_channel_name);
			vh.programInfo = (TextView)convertView
					.findViewById(R.id.my_project_program_desc);
			convertView.setTag(vh);
		} else {
			vh = (ViewHold) convertView.getTag();
		}
		// The block with the cover, channel details and counts shows only for tracks flagged
		// isShowGroup. Otherwise it is hidden, so a recycled row does not keep it from a flagged
		// track.
		if (progrom.isShowGroup) {
			vh.rootView.setVisibility(View.VISIBLE);
			vh.tip1.setVisibility(View.VISIBLE);
			vh.comment_count.setText(progrom.comment_count);
			vh.track_count.setText(progrom.track_count);
			vh.play_count.setText(progrom.play_count);
			vh.channelName.setText(progrom.channel_name);
			vh.programName.setText(progrom.name);
			wikiImage.loadImage(progrom.cover, vh.wikiImage);
			channelImage.loadImage(progrom.channel_logo, vh.channelImage);
			// The channel number is bracketed, e.g. "[5]", or replaced by a bracketed placeholder
			// when empty.
			vh.channelNum.setText(StringUtil.isEmpty(progrom.channel_num)?"[暂无]":"["+progrom.channel_num+"]");
			vh.programInfo.setText(progrom.wikiInfo);
		}else{
			vh.rootView.setVisibility(View.GONE);
			vh.tip1.setVisibility(View.GONE);
		}
		
		vh.tv_program.setText(progrom.name);

		vh.sk_live.setEnabled(false);
		// Program and Channel are rebuilt from the track on every bind for the helpers below. The
		// program id is the channel code followed by the start time, e.g. code "abc" with start
		// 1200 gives "abc1200".
		Program program = new Program();
		Wiki e = new Wiki();
		e.id = progrom.wiki_id;
		program.id = progrom.channel_code + progrom.start_time;
		program.wiki = e;
		program.start_time = progrom.start_time;
		program.end_time = progrom.end_time;
		Channel channel = new Channel();
		channel.code = progrom.channel_code;
		channel.logo = progrom.channel_logo;
		channel.name = progrom.channel_name;
		channel.channelNum = progrom.channel_num;
		// The program takes wiki_title as its name, while the row text above uses the track's
		// name.
		program.name = progrom.wiki_title;
		program.channel = channel;
		channel.programs.add(program);
		// Three play_status values are handled: playing, unplay and played. Any other value leaves
		// the widgets as a recycled row had them, and an exception from any branch is logged and
		// the row is still returned.
		try {
			// A playing track shows the radio button and a progress bar bound to the program's
			// times, its start and end times, and the playing label in the playing colour.
			if (progrom.play_status.equals("playing")) {
				vh.iv_remind.setVisibility(View.GONE);
				vh.rb.setVisibility(View.VISIBLE);
				vh.sk_live.setVisibility(View.VISIBLE);
				DateUtil.bindProgress(program, vh.sk_live);
				vh.tv_time.setVisibility(View.VISIBLE);
				vh.title.setVisibility(View.GONE);
				vh.startTime.setVisibility(View.VISIBLE);
				TextColorUtils.setTextColor(
						act.getResources().getColor(R.color.program_text),
						vh.startTime, vh.tv_time, vh.tv_program);
				vh.startTime.setText(DateUtil.formatTime(progrom.start_time));
				vh.tv_time.setText(DateUtil.formatTime(progrom.end_time));
				vh.title.setText("");
				vh.starring.setTextColor(act.getResources().getColor(
						R.color.playing_text));
				vh.starring.setText("正在播出");
			} else if (progrom.play_status.equals("unplay")) {
				vh.iv_remind.setVisibility(View.VISIBLE);
				vh.sk_live.setProgress(0);
				vh.sk_live.setVisibility(View.VISIBLE);
				vh.rb.setVisibility(View.GONE);
				vh.tv_time.setVisibility(View.GONE);
				vh.startTime.setVisibility(View.INVISIBLE);
				vh.title.setVisibility(View.VISIBLE);
				RemindBusiness.showRemindBg(vh.iv_remind, program);
				vh.title.setText("播出");
				TextColorUtils.setTextColor(
						act.getResources().getColor(R.color.program_text),
						vh.tv_program);
				vh.starring.setTextColor(act.getResources().getColor(
						R.color.unplay_text));
				vh.starring.setText(DateUtil.formatTime(progrom.start_time));
			} else if (progrom.play_status.equals("played")) {
				TextColorUtils.setTextColor(
						act.getResources().getColor(R.color.program_text),
						vh.starring);
				DateUtil.bindTime(vh.startTime, program);
				TextColorUtils.setTextColor(
						act.getResources().getColor(R.color.played_text),
						vh.tv_program);
				vh.rb.setVisibility(View.GONE);
				vh.iv_remind.setVisibility(View.GONE);
				vh.sk_live.setVisibility(View.GONE);
				vh.tv_time.setVisibility(View.GONE);
				vh.title.setVisibility(View.VISIBLE);
				vh.startTime.setVisibility(View.VISIBLE);
				vh.startTime.setTextSize(12);
				vh.title.setText("已播出");
				vh.starring.setText(DateUtil.formatTime(progrom.start_time));
			}
		} catch (Exception exception) {
			Logger.error(exception);
		}
		// A new listener is attached on each bind and captures this row's program.
		// notifyDataSetChanged rebinds the rows, so showRemindBg redraws the icon after the
		// toggle.
		vh.iv_remind.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// remind on / remind off backgrounds
				RemindBusiness.clickRemind(act, program, (ImageView) v,
						R.drawable.remind_on,
						R.drawable.remind_off);
				notifyDataSetChanged();
			}
		});

		// The radio button is bound to the Channel built for this row, not to a channel taken from
		// the list.
		RadioBinder.bind(vh.rb, channel, act);

		return convertView;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Returns 0 when there is no group, or when a collapsed group sits at its own header position.
	 * Returns 2 on the group's last child, and 1 otherwise.
	 */
	@Override
	public int getQQHeaderState(int groupPosition, int childPosition) {
		if (groupPosition == -1) {
			return 0;
		}

		// The last-child check runs before the collapsed check. For example, a group of 3 children
		// at child 2 returns 2, and an empty group at child -1 also returns 2, because -1 equals 0
		// - 1.
		if (childPosition == this.getChildrenCount(groupPosition) - 1) {
			return 2;
		}

		if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void configureQQHeader(View header, int groupPosition,
			int childPosition, int alpha) {
		// A position of -1 means no group is at the top, so the header is hidden and maps is not
		// read.
		if (groupPosition == -1) {
			header.setVisibility(View.GONE);
			return;
		}

		header.setVisibility(View.VISIBLE);
		String groupName = "";
		
		// The title is built the same way as in getGroupView, so the pinned header matches the
		// group's own header.
		if(maps.get(groupKeys.get(groupPosition)).size()>0){
			groupName = TimeUtil.formatDate(maps.get(groupKeys.get(groupPosition)).get(0).start_time);
		}else{
			groupName = "无";
		}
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
	public void setGroupClickStatus(int groupPosition, int status) {
		// A later call for the same position replaces the earlier status.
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
	 * Caches the child row's view lookups; getChildView stores one as each inflated row's tag.
	 */
	private static class ViewHold {
		TextView programInfo;
		TextView channelName;
		ImageView wikiImage;
		TextView programName;
		TextView tv_program;
		TextView tv_time;
		ImageView iv_remind;
		SeekBar sk_live;
		RadioButton rb;
		TextView startTime;
		TextView title;
		TextView endTime;
		TextView starring;
		LinearLayout tip1;

		LinearLayout tip2;
		TextView track_count;
		TextView comment_count;
		TextView play_count;
		TextView channelNum;
		ImageView channelImage;
		View rootView;
	}
}
