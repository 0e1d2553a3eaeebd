package com.soldania.epg.android.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.business.NetWorkBusinesssNew;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.stub.StandInServer;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;

/** Starts the stand-in server with a current home whose channels are stored, as after setup. */
abstract class MainTestSupport {

	@Before
	public void startServerAndHome() {
		StandInServer.start();
		// static state outlives one test: no remote is set up in this home
		AppConstants.dataRefresher = null;
		RemoteHome home = new RemoteHome();
		home.name = "客厅";
		home.city_name = "上海";
		home.connectType = "0";
		home.operator_id = "op-sh";
		home.updatetime = TimeUtil.now();
		EpgApplication.getInstance().saveRemoteHome(home);
		ChannelBusiness.saveTomblie("op-sh", null);
	}

	/** The first of today's picks from the server (programs with channel and wiki). */
	@SuppressWarnings("unchecked")
	static Program recommended(int index) throws Exception {
		final AtomicReference<Object> result = new AtomicReference<Object>();
		NetWorkBusinesssNew.getDataNotDailog(EpgApplication.getInstance(), 1, new ResultCallback<Object>() {
			public void onResult(Object data) {
				result.set(data);
			}
		}, "");
		waitFor(() -> result.get() != null);
		return ((List<Program>) result.get()).get(index);
	}

	/** Runs the main looper until the condition holds (at most 10 s). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}
}
