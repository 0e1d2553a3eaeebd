/*
 * Presses keys on RemoteFragmentActivity and NewRemoteBtnActivity after useRemote picks a saved
 * model and link type. It checks what reaches the box: codes over the connected socket, or audio
 * written to an AudioTrack for the headset link. The channel-number test also checks the analytics
 * report sent for the switch. showPage moves a pager to a later page so its keys can be found.
 */
package com.soldania.epg.android.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.remote.NewRemoteBtnActivity;
import com.soldania.epg.android.activity.remote.RemoteFragmentActivity;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.device.DeviceHelper;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

/** Each pad key and a channel number send the saved model's codes to the box. */
@RunWith(RobolectricTestRunner.class)
public class RemotePadsTest extends RemoteTestSupport {

	@Test
	public void fragmentPadsSendTheSavedRemotesCodes() throws Exception {
		useRemote("m1", "2");
		connectBox();
		Activity activity = Robolectric.buildActivity(RemoteFragmentActivity.class).setup().get();

		activity.findViewById(R.id.btn_remote_volume_up).performClick();
		expectSent("10EF02");
		activity.findViewById(R.id.btn_menu).performClick();
		expectSent("10EF0B");
		activity.findViewById(R.id.btn_remote_num5).performClick();
		expectSent("10EF13");

		// Power is on a later page of the pager, so that page must be shown before its button can
		// be found.
		showPage(activity, 2);
		activity.findViewById(R.id.btn_remote_power).performClick();
		expectSent("10EF00");
	}

	static void showPage(Activity activity, int page) {
		((ViewPager) activity.findViewById(R.id.pager_remote2)).setCurrentItem(page);
		// Idling the main looper runs the work the page change posted, so the page's views exist
		// before findViewById.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void buttonPadsAndChannelNumber() throws Exception {
		useRemote("m3", "2");
		connectBox();
		Activity activity = Robolectric.buildActivity(NewRemoteBtnActivity.class).setup().get();

		activity.findViewById(R.id.btn_remote_left).performClick();
		expectSent("20DF08");
		showPage(activity, 2);
		activity.findViewById(R.id.btn_remote_mute).performClick();
		expectSent("20DF01");

		Channel channel = new Channel();
		channel.code = "cctv12";
		channel.name = "CCTV-12";
		channel.channelNum = "12";
		Program onAir = new Program();
		onAir.name = "社会与法";
		channel.programs.add(onAir);
		// Counting the existing analytics reports first lets the wait below react only to the
		// report this switch adds.
		int counted = sent("analytics/program_action").size();
		SendRemoteBusiness.sendNum(channel, activity, BluetoothHelper.getInstance(), 1);
		// Channel number "12" produces three six-character codes, expected together as one string.
		expectSent("20DF0F20DF1020DF0A");
		// the switch is counted with the program on air
		waitFor(() -> sent("analytics/program_action").size() > counted);
		assertEquals("cctv12", sent("analytics/program_action").get(counted).get("channel_code"));
		assertEquals("社会与法", sent("analytics/program_action").get(counted).get("program_name"));
	}

	@Test
	public void headsetRemotePlaysTheCodeInsteadOfTheSocket() throws Exception {
		useRemote("m1", "1");
		// Reset before the presses and again in finally, so state it holds does not carry into
		// other tests.
		DeviceHelper.reset();
		final AtomicInteger played = new AtomicInteger();
		ShadowAudioTrack.OnAudioDataWrittenListener listener = new ShadowAudioTrack.OnAudioDataWrittenListener() {
			@Override
			public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
				played.addAndGet(data.length);
			}
		};
		ShadowAudioTrack.addAudioDataListener(listener);
		try {
			Activity activity = Robolectric.buildActivity(NewRemoteBtnActivity.class).setup().get();
			showPage(activity, 2);
			activity.findViewById(R.id.btn_remote_power).performClick();
			waitFor(() -> played.get() > 0);
			// The connector stays in state 0 because connectBox() is not called; the code went out
			// as audio.
			assertEquals(0, connector().state);
			// The listener sums bytes over all writes, and the total must be a multiple of four.
			assertTrue(played.get() % 4 == 0);
		} finally {
			ShadowAudioTrack.removeAudioDataListener(listener);
			DeviceHelper.reset();
		}
	}
}
