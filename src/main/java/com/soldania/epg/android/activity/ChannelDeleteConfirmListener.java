/*
 * Handles the confirm button of the channel delete dialog. It deletes the channel at the stored
 * position from the local channel table. On success it updates the owning activity's list, sets
 * the refresh flag and redraws.
 */
package com.soldania.epg.android.activity;

import android.content.DialogInterface;

import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.PreferenceUtil;

class ChannelDeleteConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Index into owner.activity.channels, fixed when the listener is built. It is used both to
	 * find the channel's _id and to remove the row.
	 */
	private final int position;
	final ChannelDeleteListener owner;
	ChannelDeleteConfirmListener(ChannelDeleteListener owner, int position)
	{
		this.owner=owner;
		this.position=position;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The row is removed only after the delete succeeds, so a failed delete leaves the list
		// and adapter untouched.
		if (ChannelBusiness.delChannel(owner.activity.channels.get(position)._id)) {
			ToastUtil.show("删除成功",owner.activity);
			// Uses the same position as the lookup above, so the list must not change while the
			// dialog is open.
			owner.activity.channels.remove(position);
			PreferenceUtil.putBoolean("flush_date",true,owner.activity);//通道变更后需要刷新
			// The adapter reads the same channels list, so this redraw drops the removed row.
			owner.activity.adapter.notifyDataSetChanged();
		} else {
			ToastUtil.show("删除失败",owner.activity);
		}
	}
}
