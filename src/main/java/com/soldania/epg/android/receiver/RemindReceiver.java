/*
 * Posts one notification per reminder: the program's name is the title, and its channel name and
 * start time form the text. From Android O on, the channel is created first because such builders
 * need a channel id; creating it again later keeps the existing one. The id is the program's
 * hashCode, so a reminder whose Program has an equal hash replaces the earlier notification.
 */
package com.soldania.epg.android.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.soldania.epg.android.R;
import com.soldania.epg.android.entity.Program;

/**
 * Alarm target of RemindBusiness: the extra "pro" is the reminded Program, and the user is told
 * that it is about to start.
 */
public class RemindReceiver extends BroadcastReceiver {

	static final String CHANNEL_ID = "remind";

	@Override
	public void onReceive(Context context, Intent intent) {
		Program pro = (Program) intent.getSerializableExtra("pro");
		if (pro == null) {
			// A broadcast without the extra posts nothing.
			return;
		}
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "预约",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		// A program without a channel gets an empty name, so the text then starts with a space.
		String channelName = pro.channel == null ? "" : pro.channel.name;
		builder.setSmallIcon(R.drawable.ic_remind).setContentTitle(pro.name)
				.setContentText(channelName + " " + pro.start_time + " 即将播出")
				.setAutoCancel(true);
		manager.notify(pro.hashCode(), builder.build());
	}
}
