package com.soldania.epg.android.business;

import android.app.Activity;

import com.soldania.epg.android.common.PptvLauncher;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.ChannelTv;
import com.soldania.epg.android.util.StringUtil;

/**
 * Live-play ids of the stored channels and starting live play.
 */
public class ChannelTvBusiness {

	/** The live-play ids of the stored channel with this code, or null. */
	public static ChannelTv getChannelTvByCode(String code) {
		Channel channel = ChannelBusiness.getChannelByCode(code);
		return channel == null ? null : channel.ctv;
	}

	/** Starts live play of the channel in the PPTV player. */
	public static void LiveBtn(ChannelTv ctv, Activity activity) {
		if (ctv != null && StringUtil.isNotEmpty(ctv.pptvId)) {
			PptvLauncher.launch(activity, ctv.pptvId);
		} else {
			ToastUtil.show("该频道暂无直播", activity);
		}
	}
}
