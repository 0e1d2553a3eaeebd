/*
 * Opens an iFlytek recognizer dialog, turns the spoken text into a channel code and, when that
 * channel exists, sends its number through the Bluetooth helper. Nothing happens unless the
 * activity and helper are non-null and the activity is not finishing.
 */
package com.soldania.epg.android.business;

import android.app.Activity;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.main.MainChannelPagerActivity;
import com.soldania.epg.android.activity.main.MainTagPagerActivity;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Channel;

import java.util.ArrayList;

/**
 * 语音识别 Utility class
 */

public class SpeechBusiness {
	public final static String APPID = "appid=" + "YOUR_IFLYTEK_APPID";

	public static void sppechDistinguish(final Activity context,
			final BluetoothHelper btHelper) {
		if ((context != null) && (btHelper != null) && (!context.isFinishing())) {
			// 1.创建RecognizerDialog对象
			RecognizerDialog isd = new RecognizerDialog(context,
					APPID);
			isd.setEngine("sms", null, null);
			// 3.显示dialog，接收语音输入
			isd.show();

			isd.setListener(new RecognizerDialogListener() {
				// Collects text across result callbacks; only the first result of each batch is
				// appended.
				String text = "";

				// 5.语音听写回调。
				@Override
				public void onResults(ArrayList<RecognizerResult> results,
						boolean flag) {
					text += results.get(0).text;
				}

				@Override
				public void onEnd(SpeechError e) {
					if (e == null) {
						String tmp = null;
						if (text.length() >= 1) {
							// Drops the final character, so "abcd" becomes "abc"; with no text,
							// tmp stays null and is passed to getCodeLikeName as null.
							tmp = text.substring(0, text.length() - 1);
						}
						tmp = ChannelAliasBusiness.getCodeLikeName(tmp);
						Channel ch = ChannelBusiness.getChannelByCode(tmp);
						// An unknown code shows an error toast and leaves currentChannelCode
						// unchanged.
						if (ch == null) {
							ToastUtil.show("无此频道,请重试", context,
									R.drawable.ic_toast_error);
							return;
						}

						AppConstants.currentChannelCode = tmp;
						SendRemoteBusiness.sendNum(ch, context, btHelper, 0);
						// Only MainChannelPagerActivity gets a follow-up call; the
						// MainTagPagerActivity branch does nothing.
						if ((context instanceof MainChannelPagerActivity)) {
							((MainChannelPagerActivity) context).reserved();
						} else if ((context instanceof MainTagPagerActivity)) {

						}
					}
				}
			});
			return;
		}
	}
}
