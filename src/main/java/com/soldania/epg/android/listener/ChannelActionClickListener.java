/*
 * Handles every button of the channel action dialog. It first closes the dialog, then picks the
 * action by view id: switch the TV, open the week guide, the program details or the settings,
 * watch live, set a reminder, or toggle the favourite. The channel, program, activity, dialog and
 * adapters all come from the parent listener. After a change, every bound adapter is refreshed so
 * the lists show the new state.
 */
package com.soldania.epg.android.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.ChannelSettingActivity;
import com.soldania.epg.android.activity.OneWeekGuideNewActivity;
import com.soldania.epg.android.activity.main.ProgramInfoActivity;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.business.ChannelTvBusiness;
import com.soldania.epg.android.business.CollectChannelBusiness;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.PreferenceUtil;

/**
 * Click handler for the dialog built by ChannelItemClickListener; it acts on that listener's
 * last tapped channel.
 */
class ChannelActionClickListener implements View.OnClickListener {

	final ChannelItemClickListener parent;

	ChannelActionClickListener(ChannelItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		try {
			// Errors while dismissing are only printed, so the action still runs even when the
			// dialog is already gone.
			parent.dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		switch (v.getId()) {
		case R.id.id_action_tvoperation:
			// The current channel code is updated and the lists redrawn before the number is sent,
			// so the radios show the new channel right away.
			AppConstants.currentChannelCode = parent.channel.code;
			notifyAdapters();
			SendRemoteBusiness.sendNum(parent.channel, parent.activity,
					parent.activity.bluetoothHelper, 1);
			break;
		case R.id.id_all_channel: {
			Bundle bundle = new Bundle();
			bundle.putSerializable("program", parent.channel);
			Intent intent = new Intent(parent.activity, OneWeekGuideNewActivity.class);
			intent.putExtras(bundle);
			parent.activity.startActivity(intent);
			break;
		}
		case R.id.id_action_see_programdetail:
			// Details open only when the current program has a non-empty wiki_id; otherwise the
			// user sees a toast instead.
			if (parent.channel.getCurrentProgram() != null
					&& parent.channel.getCurrentProgram().wiki_id != null
					&& parent.channel.getCurrentProgram().wiki_id.length() != 0) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("program", parent.channel.getCurrentProgram());
				Intent intent = new Intent(parent.activity, ProgramInfoActivity.class);
				intent.putExtras(bundle);
				parent.activity.startActivity(intent);
			} else {
				Toast.makeText(parent.activity, R.string.has_no_detail, Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.id_watch_live:
			ChannelTvBusiness.LiveBtn(parent.channel.ctv, parent.activity);
			break;
		case R.id.id_action_remind:
			// Nothing happens without a program, and the lists are not redrawn then.
			if (parent.program != null) {
				RemindBusiness.clickRemindImg(parent.activity, parent.program, null);
				notifyAdapters();
			}
			break;
		case R.id.id_edit_channel_text: {
			Bundle bundle = new Bundle();
			bundle.putSerializable("channel", parent.channel);
			Intent intent = new Intent(parent.activity, ChannelSettingActivity.class);
			intent.putExtras(bundle);
			parent.activity.startActivity(intent);
			break;
		}
		case R.id.id_collect_layout:
			toggleCollect();
			break;
		default:
			break;
		}
	}

	/**
	 * Collects the channel, or cancels the collection when it is already one of "my channels".
	 */
	private void toggleCollect() {
		// Without a stored user id the request is sent with an empty one.
		final String userId = PreferenceUtil.getString("X-Mz-Userid", "");
		// The state at tap time is captured, so the callback flips from that value and chooses its
		// message by it, whatever happens meanwhile.
		final boolean collected = parent.channel.isMyChannel;
		ResultCallback<String> callback = new ResultCallback<String>() {
			@Override
			public void onResult(String result) {
				// Only the exact result "true" counts as success. Any other result is shown to the
				// user as the message.
				if ("true".equals(result)) {
					parent.channel.isMyChannel = !collected;
					try {
						// The flag is saved to the local database as well. A save failure is only
						// printed, and the in-memory flag stays changed.
						ChannelBusiness.getDao().update(parent.channel);
					} catch (Exception e) {
						e.printStackTrace();
					}
					ToastUtil.show(collected ? "已取消收藏" : "收藏成功", parent.activity);
					notifyAdapters();
				} else {
					ToastUtil.show(result, parent.activity);
				}
			}
		};
		if (collected) {
			CollectChannelBusiness.delTrack(parent.activity, userId, parent.channel.code, callback);
		} else {
			CollectChannelBusiness.addChannel(parent.activity, userId, parent.channel.code, callback);
		}
	}

	private void notifyAdapters() {
		// Null array entries are skipped, so the parent may leave slots empty.
		if (parent.adapters != null) {
			for (int i = 0; i < parent.adapters.length; i++) {
				if (parent.adapters[i] != null) {
					parent.adapters[i].notifyDataSetChanged();
				}
			}
		}
	}
}
