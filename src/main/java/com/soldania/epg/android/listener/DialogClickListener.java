/*
 * Action handler for a ProgramActionDialog that acts on the program the dialog holds. item2 posts
 * a message to the BluetoothHelper: code 26 carries the program in a bundle when its wiki has a
 * non-empty id, and code 27 is sent otherwise. item1 switches the TV to the programme's channel
 * while play_status is "playing", and otherwise toggles a reminder and refreshes every list. In
 * every case the dialog is dismissed.
 */
package com.soldania.epg.android.listener;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.callback.DialogActionListener;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.dialog.ProgramActionDialog;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;

public class DialogClickListener implements DialogActionListener {

	BluetoothHelper handler;
	Activity activity;
	ProgramActionDialog dialog;
    ListView[] listViews;
    
	public DialogClickListener(Activity activity, BluetoothHelper handler,ListView[] listViews, ProgramActionDialog dialog) {
		this.dialog = dialog;
		this.activity = activity;
		this.handler = handler;
		this.listViews=listViews;
	}

	@Override
	public void onAction(int actionId) {
		switch (actionId) {
		case R.id.item2:
			// getProgram must return a Program, since its wiki is read without a null check.
			Program program = (Program) dialog.getProgram();
			if (program.wiki != null && program.wiki.id != null&& program.wiki.id.length() != 0) {
				final Bundle bundle = new Bundle();
				bundle.putSerializable("program",dialog.getProgram());
				Message msg = new Message();
				msg.obj = bundle;
				// The bundle travels in msg.obj; the receiver tells the two outcomes apart by the
				// codes 26 and 27.
				msg.what = 26;
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(27);
			}
			dialog.dismiss();
			break;
		case R.id.item1:
			program = (Program) dialog.getProgram();
			// Needs a non-null play_status; only the exact string "playing" counts as on air.
			if (program.play_status.equals("playing")) {
				Channel curChannel = ((Program) dialog.getProgram()).channel;
				// The dialog closes before sending. currentChannelCode and sendNum are used only
				// when the programme carries a channel.
				dialog.dismiss();
				if (curChannel != null) {
					AppConstants.currentChannelCode=curChannel.code;
					SendRemoteBusiness.sendNum(curChannel, activity, handler,
							1);
				}
			} else {
				RemindBusiness.clickDialogRemind(activity, (Program)dialog.getProgram(), dialog.getPlayLayout());
				dialog.dismiss();
	    		// A null array is skipped. For example, with three views where one is null or has
	    		// no adapter, only the other two adapters are cast to BaseAdapter and refreshed.
	    		if(listViews!=null){
					for(int i=0;i<listViews.length;i++){
						ListView listView = listViews[i];
						if(listView!=null && listView.getAdapter()!=null){
							((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
