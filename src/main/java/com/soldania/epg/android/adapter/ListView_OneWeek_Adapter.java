/*
 * Lists one week of programs, styling each row by the exact play_status string. A "playing" row
 * shows a disabled seek bar filled by DateUtil.updateProgress and hides the divider. An "unplay"
 * row shows the divider and a reminder icon when RemindBusiness reports a reminder for that
 * program. Any other status draws both texts in one darker grey.
 */
package com.soldania.epg.android.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.common.DateUtil;
import com.soldania.epg.android.entity.Program;

import java.util.ArrayList;
import java.util.List;

public class ListView_OneWeek_Adapter extends BaseAdapter {
	private List<Program> list;
	private Activity act;
	
	/**
	 * act supplies the layout inflater that getView uses for every row.
	 */
	public ListView_OneWeek_Adapter(List<Program> list, Activity act) {
		this.list = list;
		this.act = act;
	}
	/**
	 * Starts with an empty list, so getCount returns 0 until content exists.
	 */
	public ListView_OneWeek_Adapter() {
		list=new ArrayList<Program>();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder and row are built for every position. The holder is stored as the tag but
		// never read back here.
		ViewHold vh = new ViewHold();
		convertView = act.getLayoutInflater().inflate(
				R.layout.item_main_week_guide, null);
		vh.tv_program = (TextView) convertView.findViewById(R.id.tv_program);
		vh.tv_time = (TextView) convertView.findViewById(R.id.textView1);
		vh.v_divide = convertView.findViewById(R.id.v_divide);
		vh.sk_live = (SeekBar) convertView.findViewById(R.id.sk_live);
		vh.iv_remind = (ImageView) convertView.findViewById(R.id.iv_remind);
		convertView.setTag(vh);
		
		vh.tv_program.setText(list.get(position).name);
		DateUtil.showTime(vh.tv_time, list.get(position).start_time);
		// The bar only displays progress; disabling it keeps touches from moving it.
		vh.sk_live.setEnabled(false);
		// play_status must be non-null, because equals is called on it directly.
		if (list.get(position).play_status.equals("playing")) {
			//正在直播的节目
			DateUtil.updateProgress(list.get(position), vh.sk_live);
			vh.sk_live.setVisibility(View.VISIBLE);
			vh.v_divide.setVisibility(View.GONE);
			vh.tv_program.setTextColor(Color.rgb(0xc4, 0xc4, 0xc4));
			vh.tv_time.setTextColor(Color.rgb(0x6d, 0x6d, 0x6d));
		} else if(list.get(position).play_status.equals("unplay")){
			vh.sk_live.setVisibility(View.GONE);
			vh.v_divide.setVisibility(View.VISIBLE);
			vh.tv_program.setTextColor(Color.rgb(0xc4, 0xc4, 0xc4));
			vh.tv_time.setTextColor(Color.rgb(0x6d, 0x6d, 0x6d));
			// The icon is only ever made visible. Because each row is freshly inflated, it
			// otherwise keeps its layout default.
			if(RemindBusiness.isSetRemindOrNot(list.get(position))){
				vh.iv_remind.setVisibility(View.VISIBLE);
			}
		}else {
			vh.sk_live.setVisibility(View.GONE);
			vh.v_divide.setVisibility(View.VISIBLE);
			vh.tv_program.setTextColor(Color.rgb(0x62, 0x62, 0x62));
			vh.tv_time.setTextColor(Color.rgb(0x62, 0x62, 0x62));
		}
		return convertView;
	}

	class ViewHold {
		TextView tv_program;
		TextView tv_time;
		SeekBar sk_live;
		View v_divide;
		ImageView iv_remind;
	}

}
