/*
 * Handles taps on the action rows of the dialog that ChildClickListener fills. It reads that
 * parent's channel, program, wiki, adapter and remindImage, which hold the values from the most
 * recent child click. Each tap first dismisses the dialog and then dispatches on the tapped view's
 * id; unknown ids do nothing more.
 */
package com.soldania.epg.android.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.ChannelSettingActivity;
import com.soldania.epg.android.activity.OneWeekGuideNewActivity;
import com.soldania.epg.android.activity.main.ProgramInfoActivity;
import com.soldania.epg.android.business.ChannelTvBusiness;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;

class ChildActionClickListener implements View.OnClickListener {

	final ChildClickListener parent;
	
	ChildActionClickListener(ChildClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		// Dismissal is guarded so that a failure here does not stop the chosen action below.
		try {
			parent.dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		switch (v.getId()) {
		case R.id.id_action_tvoperation:
			// The current channel code is set for every activity. The adapter refresh and sendNum
			// run only for a BaseActivity, because sendNum needs its bluetoothHelper.
			AppConstants.currentChannelCode=parent.channel.code;
			if (parent.activity instanceof BaseActivity) {
				parent.adapter.notifyDataSetChanged();
				SendRemoteBusiness.sendNum(parent.channel,
						(BaseActivity) parent.activity,
						((BaseActivity) parent.activity).bluetoothHelper, 1);
			}
			break;
		case R.id.id_all_channel:
    		Bundle bundle = new Bundle();
	    	// The Channel is sent under the key "program" to the week guide screen.
	    	bundle.putSerializable("program", parent.channel);
	    	Intent intent = new Intent(parent.activity, OneWeekGuideNewActivity.class);
	        intent.putExtras(bundle);
	    	parent.activity.startActivity(intent);
			break;
		case R.id.id_action_see_programdetail:   // 节目详情
			// Opens details only when both program and wiki exist and the wiki id is non-empty.
			// wiki is set only by a tagged row click, so until then this path shows the long
			// has_no_detail toast.
			if (parent.program != null && parent.wiki != null
					&& parent.wiki.id != null && parent.wiki.id.length() != 0) {
				final Bundle bundle1 = new Bundle();
				bundle1.putSerializable("program", parent.program);
				Intent intent1 = new Intent(parent.activity, ProgramInfoActivity.class);
				intent1.putExtras(bundle1);
				parent.activity.startActivity(intent1);
			} else {
				Toast.makeText(parent.activity, R.string.has_no_detail, Toast.LENGTH_LONG).show();
			}
			break;	
		case R.id.id_watch_live:
			ChannelTvBusiness.LiveBtn(parent.channel.ctv, parent.activity);
			break;
		case R.id.id_action_remind:
			// The remind icon gets the del_remind and add_remind drawables. The adapter refresh
			// afterwards redraws the list rows.
			RemindBusiness.clickRemind((BaseActivity)parent.activity, parent.program, parent.remindImage, R.drawable.del_remind, R.drawable.add_remind);
			parent.adapter.notifyDataSetChanged();
			break;
		case R.id.id_edit_channel_text:
			 final Bundle bundle1 = new Bundle();
			 bundle1.putSerializable("channel", parent.channel);
		     Intent intent1 = new Intent(parent.activity, ChannelSettingActivity.class);
	         intent1.putExtras(bundle1);
	         parent.activity.startActivity(intent1);
			break;
		default:
			break;
		}
	}
}
