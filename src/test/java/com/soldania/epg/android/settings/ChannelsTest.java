/*
 * Exercises the channel screens using channels saved directly through ChannelBusiness for homes
 * made by `home()`. Each test builds one screen, drives its rows, dialogs or wheel buttons, then
 * checks three things: the screen's own `channels` list, the row views and what ChannelBusiness
 * returns. The wheel tests share `numberDialog`, which opens a row's number dialog and returns the
 * newest dialog.
 */
package com.soldania.epg.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.AddChannelActivity;
import com.soldania.epg.android.activity.AddChannelByTypeActivity;
import com.soldania.epg.android.activity.ChannelSettingActivity;
import com.soldania.epg.android.activity.setting.SettingChannelActivity;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user's channels: delete, add by type, and channel numbers set with the wheels. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest extends TestSupport {

	/**
	 * Saves a "cctv" channel for the home. The upper-cased name is the text the conflict dialog
	 * shows, for example cctv2 becomes CCTV2.
	 */
	private static Channel channel(RemoteHome home, String code, String num) {
		Channel c = new Channel();
		c.code = code;
		c.name = code.toUpperCase();
		c.channelNum = num;
		c.channelType = "cctv";
		c.remoteHomeId = home.getId();
		ChannelBusiness.saveChannel(c);
		return c;
	}

	/**
	 * Asks the adapter for a fresh row instead of the one on screen, so the row reflects the
	 * adapter's current data and clicks reach the handlers it binds.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void deleteAfterConfirmLeavesTheListAndTheTable() {
		RemoteHome home = home("客厅", "上海");
		channel(home, "cctv1", "1");
		channel(home, "cctv2", "2");
		SettingChannelActivity screen = Robolectric.buildActivity(SettingChannelActivity.class).setup().get();
		assertEquals("全部2个频道", ((TextView) screen.findViewById(R.id.channel_count_text)).getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.listView_mychanler);
		row(list, 0).findViewById(R.id.btn_del).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The delete has to reach everywhere: the adapter, the stored channel, the home's
		// remaining cctv channel and the flush_date preference.
		assertEquals(1, list.getAdapter().getCount());
		assertNull(ChannelBusiness.getChannelByCode("cctv1"));
		assertEquals(1, ChannelBusiness.getDateByType("cctv", home.getId()).size());
		assertTrue(PreferenceUtil.getBoolean("flush_date", false));

		// The header button opens the add-channel screen.
		screen.findViewById(R.id.header_button_view).performClick();
		assertEquals(AddChannelActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void addByTypeSavesTheTappedChannelToTheHome() throws Exception {
		RemoteHome home = home("客厅", "上海");
		home.operator_id = "op-sh"; // numbers its channels from 100 on
		EpgApplication.getInstance().saveRemoteHome(home);
		AddChannelActivity add = Robolectric.buildActivity(AddChannelActivity.class).setup().get();
		View tv = add.findViewById(R.id.custom_re);
		// Delivers an ACTION_UP straight to the touch listener of custom_re, which starts the
		// by-type screen with type "tv".
		shadowOf(tv).getOnTouchListener().onTouch(tv,
				android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
		Intent byType = shadowOf(add).getNextStartedActivity();
		assertEquals(AddChannelByTypeActivity.class.getName(), byType.getComponent().getClassName());
		assertEquals("tv", byType.getStringExtra("type"));

		AddChannelByTypeActivity screen = Robolectric.buildActivity(AddChannelByTypeActivity.class, byType).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.channel_list);
		// The channel list is filled asynchronously and its adapter appears only after loading.
		waitFor(() -> list.getAdapter() != null);
		assertTrue(list.getAdapter().getCount() > 0);
		View row = row(list, 0);
		assertEquals(View.GONE, row.findViewById(R.id.btn_del).getVisibility());
		// Tapping a row saves that channel for the home and reveals the row's delete button.
		list.performItemClick(row, 0, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.btn_del).getVisibility());
		Channel saved = screen.channels.get(0);
		assertEquals("tv", ChannelBusiness.getChannelByCode(saved.code).channelType);
		// The saved number comes from the home's operator, so it is above 100 as the operator note
		// says.
		assertTrue(Integer.parseInt(ChannelBusiness.getChannelByCode(saved.code).channelNum) > 100);
		assertEquals(1, ChannelBusiness.getDateByType("tv", home.getId()).size());
		// tapping again keeps one copy
		list.performItemClick(row, 0, 0);
		// A second tap on the same row must not add another copy, so the home still has one
		// channel.
		assertEquals(1, ChannelBusiness.getChannelNum(home.getId()));
	}

	private static Dialog numberDialog(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		row.findViewById(R.id.btn_number).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void theWheelsSetAChannelNumberAndAClashMovesIt() throws Exception {
		// A channel in another room checks that the list filters by room. The pause keeps the two
		// homes' creation times apart, and the list then shows only the later home's channels.
		channel(home("书房", "北京"), "cctv9", "9");
		Thread.sleep(5);
		RemoteHome home = home("客厅", "上海");
		channel(home, "cctv1", "5");
		channel(home, "cctv2", "12");
		ChannelSettingActivity screen = Robolectric.buildActivity(ChannelSettingActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.setting_channel_list);
		assertEquals(2, list.getAdapter().getCount()); // the current room's only

		// One units-up and one tens-up on 5 give 6, then 16; the right button saves it to the
		// store, the screen's list and the row's button.
		Dialog dialog = numberDialog(list, 0);
		dialog.findViewById(R.id.unitsup).performClick();
		dialog.findViewById(R.id.tensup).performClick();
		dialog.findViewById(R.id.rightButton).performClick();
		assertEquals("16", ChannelBusiness.getChannelByCode("cctv1").channelNum);
		assertEquals("16", screen.channels.get(0).channelNum);
		assertEquals("16", ((Button) row(list, 0).findViewById(R.id.btn_number)).getText().toString());

		// 12 is taken by cctv2: the conflict dialog gives it to cctv1 and clears cctv2
		dialog = numberDialog(list, 0);
		// Four units-down steps from 16 go 15, 14, 13, 12, and 12 is cctv2's number.
		dialog.findViewById(R.id.unitsdown).performClick();
		dialog.findViewById(R.id.unitsdown).performClick();
		dialog.findViewById(R.id.unitsdown).performClick();
		dialog.findViewById(R.id.unitsdown).performClick();
		dialog.findViewById(R.id.rightButton).performClick();
		Dialog conflict = ShadowDialog.getLatestDialog();
		// The clash opens a second dialog titled with the other channel's name.
		assertEquals("与CCTV2重复", ((TextView) conflict.findViewById(R.id.titleTextView)).getText().toString());
		TextView message = (TextView) conflict.findViewById(R.id.messageTextView);
		assertEquals("设置CCTV1台号为12,同时清空CCTV2台号?", message.getText().toString());
		// the digit runs 1, 12 and 2 are coloured
		assertEquals(3, ((Spanned) message.getText()).getSpans(0, message.length(), ForegroundColorSpan.class).length);
		// Confirming gives 12 to cctv1 and sets cctv2's number to the empty string, which its row
		// shows as 暂无.
		conflict.findViewById(R.id.rightButton).performClick();
		assertEquals("12", ChannelBusiness.getChannelByCode("cctv1").channelNum);
		assertEquals("", ChannelBusiness.getChannelByCode("cctv2").channelNum);
		assertEquals("暂无", ((Button) row(list, 1).findViewById(R.id.btn_number)).getText().toString());
	}

	@Test
	public void theWheelDialogWorksOnTheSetupChannelScreenToo() {
		RemoteHome home = home("客厅", "上海");
		channel(home, "cctv1", "5");
		SettingChannelActivity screen = Robolectric.buildActivity(SettingChannelActivity.class).setup().get();
		Dialog dialog = numberDialog((ListView) screen.findViewById(R.id.listView_mychanler), 0);
		// One hundreds-up on 5 gives 105, the same wheel arithmetic as on the channel-setting
		// screen.
		dialog.findViewById(R.id.hundredsup).performClick();
		dialog.findViewById(R.id.rightButton).performClick();
		assertEquals("105", ChannelBusiness.getChannelByCode("cctv1").channelNum);
		assertEquals("105", screen.channels.get(0).channelNum);
		// Setting a number here keeps the app's current home as this room.
		assertEquals(home._id, EpgApplication.getInstance().getRemoteHome()._id);
	}
}
