/*
 * Inside this class newChannel is the channel that currently holds the number and oldChannel is
 * the one receiving it, as both the message text and onClick show. bindChannels must run after
 * show(), because the title, message and logo views are only looked up in onCreate; it also stores
 * both channels for onClick. Confirm moves the number, saves both channels through
 * ChannelBusiness, copies the change into the shared list and refreshes the adapter. Cancel only
 * closes the dialog, and after either button the optional listener receives the clicked view id.
 */
package com.soldania.epg.android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.callback.DialogActionListener;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

import java.util.List;

/**
 * Confirms giving the edited channel a number another channel already holds, and clears the
 * holder's number. Confirm updates the host's channels and adapter, set by ChannelNumberDialog.
 */
public class ChannelConflictDialog extends AlertDialog implements View.OnClickListener {

	private ImageView logoView;
	private TextView messageView;
	private TextView titleView;
	private Button cancelButton;
	private Button confirmButton;
	private DialogActionListener clickListener;
	private Channel newChannel;
	private Channel oldChannel;
	private Context context;
	/**
	 * These two fields are package-visible so that ChannelNumberDialog can assign them directly.
	 * They stay null until it does, and confirm reads both of them.
	 */
	List<Channel> channels;
	BaseAdapter adapter;

	public ChannelConflictDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channelnumber_conflict_dialog);
		initViews();
		initListeners();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titleTextView);
		logoView = (ImageView) findViewById(R.id.imageImageView);
		messageView = (TextView) findViewById(R.id.messageTextView);
		cancelButton = (Button) findViewById(R.id.leftButton);
		confirmButton = (Button) findViewById(R.id.rightButton);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	private void initListeners() {

	}

	public void bindChannels(Channel newChannel, Channel oldChannel) {
		titleView.setText("与" + newChannel.name + "重复");

		String message = "设置" + oldChannel.name + "台号为" + newChannel.channelNum
				+ ",同时清空" + newChannel.name + "台号?";
		// 同一行不同字体
		messageView.setText(StringUtil.toStyledText(StringUtil.formatText(message)));
		// A failed logo load is only logged, so the title and message stay set and both channels
		// below are still stored.
		try {
			// 加载频道logo
			EpgApplication.getInstance().getImageLoader(0)
					.displayImage(newChannel.logo, logoView);
		} catch (Exception e) {
			Logger.error(e);
		}
		this.newChannel = newChannel;
		this.oldChannel = oldChannel;
	}

	public void setClickListener(DialogActionListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rightButton:
			// The number is read before newChannel's number is cleared; otherwise oldChannel would
			// receive the empty string.
			String newChannelNum = newChannel.channelNum;
			oldChannel.channelNum = newChannelNum;
			newChannel.channelNum = "";
			ChannelBusiness.update(newChannel);
			ChannelBusiness.update(oldChannel);
			// The flag is set on confirm only, and cancel never touches it.
			PreferenceUtil.putBoolean("flush_date", true);
			// Both channels must be in the host's channels list, or get(-1) throws. In the
			// list, the cleared channel shows "暂无" rather than the stored empty string.
			int index1 = channels.indexOf(newChannel);
			int index2 = channels.indexOf(oldChannel);
			channels.get(index1).channelNum = "暂无";
			channels.get(index2).channelNum = newChannelNum;
			adapter.notifyDataSetChanged();
			dismiss();
			break;
		case R.id.leftButton:
			dismiss();
			break;

		default:
			break;
		}

		// The listener is called after dismiss(), so on confirm it sees both numbers already saved
		// and the list already refreshed.
		if (clickListener != null)
			clickListener.onAction(view.getId());
	}
}
