/*
 * Shows the caller's channel list as rows with a display name, logo, channel-number button and
 * delete icon, reusing row views through a holder kept in each view's tag. The delete icon only
 * reports its row position to the registered ChannelClickListener and leaves removal to the
 * caller. The number button opens a single ChannelNumberDialog that is created with the adapter
 * and is given the same list object and this adapter.
 */
package com.soldania.epg.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.dialog.ChannelNumberDialog;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.callback.ChannelClickListener;
import com.soldania.epg.android.util.StringUtil;

import java.util.List;

public class ListView_MyChannel_Adapter extends BaseAdapter {
	List<Channel> list;
	private Activity act;
	ChannelClickListener onListViewClickListener;
	public void setOnListViewClickListener(ChannelClickListener onListViewClickListener) {
		this.onListViewClickListener = onListViewClickListener;
	}

	ChannelNumberDialog chooseDialog;
	public ListView_MyChannel_Adapter(List<Channel> list,Activity act) {
		this.list=list;
		this.act=act;
		// One dialog serves every row. It is handed the live list reference and this adapter
		// rather than a snapshot.
		chooseDialog=new ChannelNumberDialog(act, R.style.Theme_EpgDialog);
		chooseDialog.setCanceledOnTouchOutside(true);
		chooseDialog.channels = list;
		chooseDialog.adapter = this;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHold vh;
		// A new row runs findViewById once and stores the holder as its tag. Later binds of that
		// view just read the tag back.
		if(convertView==null){
			vh=new ViewHold();
			convertView=act.getLayoutInflater().inflate(R.layout.item_channel, null);
			vh.tv=(TextView)convertView.findViewById(R.id.tv_channel);
			vh.iv=(ImageView)convertView.findViewById(R.id.iv_channel);
			vh.btn_del=(ImageView)convertView.findViewById(R.id.btn_del);
			vh.programNum=(Button) convertView.findViewById(R.id.btn_number);
			convertView.setTag(vh);
		}else{
			vh=(ViewHold)convertView.getTag();
		}
		vh.tv.setFocusable(true);
		// An empty channelNum shows a fixed placeholder label on the button instead of a number.
		if(StringUtil.isEmpty(list.get(position).channelNum)){
			vh.programNum.setText("暂无");
		}else{
			vh.programNum.setText(list.get(position).channelNum);
		}
		
		
		// Both listeners are attached again on every bind, so a reused row reports the position it
		// now shows and not the one it was built for.
		vh.btn_del.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// setOnListViewClickListener must have been called before any delete tap, since
				// the listener is used without a check.
				onListViewClickListener.onChannelClick(position);
			}
		});
		vh.programNum.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The dialog is shown first and then filled with the row's name, logo, number,
					// Channel object and position. Any exception is printed and otherwise ignored.
					chooseDialog.show();
					chooseDialog.bindChannel(list.get(position).name, list.get(position).logo
							, list.get(position).channelNum,list.get(position),position);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// shortName is preferred for the label, and name is used only when shortName is empty.
		if(StringUtil.isEmpty(list.get(position).shortName)){
			vh.tv.setText(list.get(position).name);
		}else{
			vh.tv.setText(list.get(position).shortName);
		}
		
		((EpgApplication)act.getApplication()).getImageLoader(0).loadImage(list.get(position).logo,vh.iv);
		return convertView;
	}

	private class ViewHold{
		TextView tv;
		ImageView iv;
		ImageView btn_del;
		Button programNum;
	}

}
