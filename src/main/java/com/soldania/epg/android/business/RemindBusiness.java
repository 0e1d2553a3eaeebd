/*
 * Keeps program reminders in the shared AppConstants.remindList, schedules or cancels an alarm
 * broadcast to RemindReceiver for each one, and draws the reminder icon state on views. The click
 * methods toggle: they check membership with isCollectOrNot, then either add the program, re-sort
 * the list and set an alarm, or remove it and cancel the alarm. Both branches end by saving the
 * list under the key "remind". Each PendingIntent is rebuilt with the same action, receiver and
 * the program's hashCode as request code, so a later cancel finds the alarm set earlier.
 */
package com.soldania.epg.android.business;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soldania.epg.android.R;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.DateUtil;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.receiver.RemindReceiver;

import java.text.ParseException;

public class RemindBusiness {
	private final static int remind = R.drawable.ic_remind;
	private final static int remindSelected = R.drawable.ic_remind_selected;

	/**
	 * isCollectOrNot is true when no reminder exists, so a program that has one gets
	 * remindSelected and any other gets remind.
	 */
	public static void showRemindBg(ImageView iv, Program pro) {
		if (!RemindBusiness.isCollectOrNot(pro)) {
			iv.setBackgroundResource(remindSelected);
		} else {
			iv.setBackgroundResource(remind);
		}
	}

	public static void showRemindImage(ImageView iv, Program pro) {
		showRemindImage(iv, pro, remindSelected, remind);
	}

	/**
	 * resourceNo is shown when the program is in the reminder list and resourceCollected when it
	 * is not; clickRemind uses the same pairing for backgrounds.
	 */
	public static void showRemindImage(ImageView iv, Program pro,
			int resourceNo, int resourceCollected) {
		if (!RemindBusiness.isCollectOrNot(pro)) {
			iv.setImageResource(resourceNo);
		} else {
			iv.setImageResource(resourceCollected);
		}
	}

	public static void showRemindBg(ImageView iv, Program pro, int resourceNo,
			int resourceCollected) {
		if (!RemindBusiness.isCollectOrNot(pro)) {
			iv.setBackgroundResource(resourceNo);
		} else {
			iv.setBackgroundResource(resourceCollected);
		}
	}

	/**
	 * Removes the program's reminder without first checking that one exists.
	 */
	public static void delRemind(Activity ctx, Program pro) {
		AlarmManager mgr = (AlarmManager) ctx
				.getSystemService(ctx.ALARM_SERVICE);
		Intent intent = new Intent(ctx, RemindReceiver.class);
		intent.setAction("android.epg.remind");
		Bundle bundle = new Bundle();
		bundle.putSerializable("pro", pro);
		intent.putExtras(bundle);
		// cancel only finds the alarm if this PendingIntent matches the one set in a click method:
		// same receiver class, action and request code; the extras are not part of that match.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx,
				pro.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AppConstants.remindList.remove(pro);
		mgr.cancel(pendingIntent);
		// Saving after the removal keeps the stored list in step with the in-memory one.
		AppConstants.saveList(ctx, AppConstants.remindList, "remind");
	}

	public static void clickRemindImg(Activity ctx, Program pro, ImageView iv) {
		AlarmManager mgr = (AlarmManager) ctx
				.getSystemService(ctx.ALARM_SERVICE);
		Intent intent = new Intent(ctx, RemindReceiver.class);
		intent.setAction("android.epg.remind");
		Bundle bundle = new Bundle();
		bundle.putSerializable("pro", pro);
		intent.putExtras(bundle);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx,
				pro.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// True here means the program has no reminder yet, so this branch turns one on.
		if (RemindBusiness.isCollectOrNot(pro)) {
			ToastUtil.show(R.string.after30, ctx);
			if (null != iv)
				iv.setImageResource(remindSelected);
			// addRemind also re-sorts the list by startMilis.
			addRemind(pro);

			long startMilis = 0L;
			try {
				startMilis = DateUtil.parseToMillis(pro.start_time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The alarm wakes the device one minute before the start: a start_time that parses to
			// 1,000,000 ms gives a trigger at 940,000 ms. If parsing throws, startMilis stays 0.
			mgr.set(AlarmManager.RTC_WAKEUP, startMilis - 60000L,
					pendingIntent);

		} else {
			ToastUtil.show(R.string.noRemind, ctx);
			if (null != iv)
				iv.setImageResource(remind);
			// Turning the reminder off removes it from the list and cancels the matching alarm.
			AppConstants.remindList.remove(pro);
			mgr.cancel(pendingIntent);
		}
		// Runs after both branches, so every toggle is persisted.
		AppConstants.saveList(ctx, AppConstants.remindList, "remind");
	}

	/**
	 * Same toggle as clickRemindImg, but it sets the view's background from the caller's two
	 * resources instead of its image.
	 */
	public static void clickRemind(Activity ctx, Program pro, ImageView iv,
			int resourceNo, int resourceCollected) {
		AlarmManager mgr = (AlarmManager) ctx
				.getSystemService(ctx.ALARM_SERVICE);
		Intent intent = new Intent(ctx, RemindReceiver.class);
		intent.setAction("android.epg.remind");
		Bundle bundle = new Bundle();
		bundle.putSerializable("pro", pro);
		intent.putExtras(bundle);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx,
				pro.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		if (RemindBusiness.isCollectOrNot(pro)) {
			ToastUtil.show(R.string.after30, ctx);
			if (null != iv)
				iv.setBackgroundResource(resourceNo);
			addRemind(pro);

			long startMilis = 0L;
			try {
				startMilis = DateUtil.parseToMillis(pro.start_time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			mgr.set(AlarmManager.RTC_WAKEUP, startMilis - 60000L,
					pendingIntent);

		} else {
			ToastUtil.show(R.string.noRemind, ctx);
			if (null != iv)
				iv.setBackgroundResource(resourceCollected);
			AppConstants.remindList.remove(pro);
			mgr.cancel(pendingIntent);
		}
		AppConstants.saveList(ctx, AppConstants.remindList, "remind");
	}

	/**
	 * Same toggle again, setting the remindImg child of the dialog layout to first_remind or
	 * first_noremind; a null layout skips only the icon change.
	 */
	public static void clickDialogRemind(Activity ctx, Program pro,
			RelativeLayout ui) {
		AlarmManager mgr = (AlarmManager) ctx
				.getSystemService(ctx.ALARM_SERVICE);
		Intent intent = new Intent(ctx, RemindReceiver.class);
		intent.setAction("android.epg.remind");
		Bundle bundle = new Bundle();
		bundle.putSerializable("pro", pro);
		intent.putExtras(bundle);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx,
				pro.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		if (RemindBusiness.isCollectOrNot(pro)) {
			ToastUtil.show(R.string.after30, ctx);
			if (null != ui)
				((ImageView) ui.findViewById(R.id.remindImg))
					.setImageResource(R.drawable.first_remind);
			addRemind(pro);

			long startMilis = 0L;
			try {
				startMilis = DateUtil.parseToMillis(pro.start_time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			mgr.set(AlarmManager.RTC_WAKEUP, startMilis - 60000L,
					pendingIntent);

		} else {
			ToastUtil.show(R.string.noRemind, ctx);
			if (null != ui)
				((ImageView) ui.findViewById(R.id.remindImg))
					.setImageResource(R.drawable.first_noremind);
			AppConstants.remindList.remove(pro);
			mgr.cancel(pendingIntent);
		}
		AppConstants.saveList(ctx, AppConstants.remindList, "remind");
	}

	public static boolean isCollectOrNot(Program pro) {
		return !isSetRemindOrNot(pro);
	}

	/**
	 * Scans remindList and returns true at the first element whose id equals pro.id; an empty list
	 * gives false.
	 */
	public static boolean isSetRemindOrNot(Program pro) {
		boolean isCollect = false;
		for (int i = 0; i < AppConstants.remindList.size(); i++) {
			if (AppConstants.remindList.get(i).id.equals(pro.id)) {
				isCollect = true;
				break;
			}
		}
		return isCollect;
	}

	public static void addRemind(Program pro) {
		AppConstants.remindList.add(pro);
		getNewQueue();
	}

	/**
	 * Bubble-sorts remindList in place by ascending startMilis. Each outer pass moves the largest
	 * remaining value to the end, and the strict comparison keeps equal start times in their
	 * existing order. Example: [300, 100, 200] becomes [100, 300, 200] and then [100, 200, 300]
	 * within the first pass.
	 */
	public static void getNewQueue() {
		// An empty or single-element list is already sorted.
		if (AppConstants.remindList.size() < 2) {
			return;
		}
		Program tt;
		for (int i = 0; i < AppConstants.remindList.size() - 1; i++) {
			for (int j = 1; j < AppConstants.remindList.size() - i; j++) {
				if (AppConstants.remindList.get(j).startMilis < AppConstants.remindList.get(j - 1).startMilis) {
					tt = AppConstants.remindList.get(j - 1);
					AppConstants.remindList.set(j - 1, AppConstants.remindList.get(j));
					AppConstants.remindList.set(j, tt);
				}
			}
		}
	}

}
