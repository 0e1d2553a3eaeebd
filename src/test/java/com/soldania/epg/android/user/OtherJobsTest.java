/*
 * Covers the smaller screens: feedback, the apply form, WeChat sharing, speech search on the
 * channel tabs, the about page and the buy page. The network-backed tests check what reached the
 * server by reading the last record sent(...) returns under that record name. The others only
 * inspect the intents the screens start and whether each screen finishes.
 */
package com.soldania.epg.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.AboutActivity;
import com.soldania.epg.android.activity.ApplyActivity;
import com.soldania.epg.android.activity.SuggestActivity;
import com.soldania.epg.android.activity.TemporaryActivity;
import com.soldania.epg.android.activity.main.MainChannelPagerActivity;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.share.WxShareHelper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback, apply, share, voice channel search, about and buy. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest extends TestSupport {

	@Test
	public void feedbackReachesTheServer() {
		setUserId("u1");
		SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
		// nanoTime makes the text unique, so the last kept record can only match if this
		// submission arrived.
		String text = "希望增加节目提醒 " + System.nanoTime();
		AccountTest.type(suggest, R.id.suggest_context, text);
		suggest.findViewById(R.id.action_done).performClick();
		assertTrue(suggest.isFinishing());
		assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
		// Records kept under feedback are read back, and the newest one is assumed to be last in
		// the list.
		List<Map<String, Object>> kept = sent("feedback");
		assertEquals(text, kept.get(kept.size() - 1).get("content"));
	}

	@Test
	public void applyFormReachesTheServer() throws Exception {
		final ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
		apply.findViewById(R.id.submitBt).performClick();
		// An empty name is refused at once with a toast, before any request.
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

		String name = "张三" + System.nanoTime();
		AccountTest.type(apply, R.id.nameEdit, name);
		AccountTest.type(apply, R.id.tel, "13800000000");
		((Spinner) apply.findViewById(R.id.provinceSpinner)).setSelection(3);
		AccountTest.type(apply, R.id.areaEdit, "人民路1号");
		AccountTest.type(apply, R.id.TVEdit, "海信");
		AccountTest.type(apply, R.id.modelEdit, "DVT-5505");
		AccountTest.type(apply, R.id.operatorEdit, "华数");
		apply.findViewById(R.id.submitBt).performClick();
		waitFor(apply::isFinishing);
		List<Map<String, Object>> kept = sent("apply");
		Map<String, Object> last = kept.get(kept.size() - 1);
		assertEquals(name, last.get("name"));
		assertEquals("湖州-人民路1号", last.get("address"));
	}

	@Test
	public void shareHandsTheTextToWeChat() {
		// the WeChat SDK: registered once, and with WeChat not installed nothing is started
		Application app = EpgApplication.getAppContext();
		WxShareHelper.shareText("哈哈");
		// The registration flag under reg_wx is read back from preferences to confirm the helper
		// registered.
		assertTrue(PreferenceUtil.getBoolean("reg_wx", false, app));
		// With WeChat absent nothing is started, so the application's queue of started activities
		// is empty.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void typedSpeechFindsTheChannel() throws Exception {
		Channel ch = new Channel();
		ch.code = "cctv5";
		ch.name = "CCTV-5 体育";
		ch.channelNum = "5";
		// The channel is saved under the current remote home's id, which is where the speech
		// search looks for channels.
		ch.remoteHomeId = EpgApplication.getInstance().getRemoteHome().getId();
		ChannelBusiness.getDao().create(ch);
		// the tab screens' speech button
		MainChannelPagerActivity activity = Robolectric.buildActivity(MainChannelPagerActivity.class).setup().get();

		activity.findViewById(R.id.btn_speech).performClick();
		// The speech button opens a dialog with a text input. Typing the text and pressing its
		// positive button (button1) stands in for recognised speech.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.input)).setText("体育");
		dialog.findViewById(android.R.id.button1).performClick();
		// Typed text that is part of a channel's name is enough to match it and set that channel's
		// code as current.
		assertEquals("cctv5", AppConstants.currentChannelCode);

		// The code is cleared first, so a null after the second search proves no channel was
		// chosen for unmatched text.
		AppConstants.currentChannelCode = null;
		activity.findViewById(R.id.btn_speech).performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.input)).setText("没有的台");
		dialog.findViewById(android.R.id.button1).performClick();
		assertNull(AppConstants.currentChannelCode);
	}

	@Test
	public void aboutLinksStartTheirIntents() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.tel).performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000-000-000", dial.getDataString());
		about.findViewById(R.id.weibo).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
		about.findViewById(R.id.header_back_layout).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void aboutPhoneRowWithoutDialerKeepsTheScreen() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// With checkActivities(true), startActivity throws when no activity resolves the intent.
		// The click must absorb that for the screen to stay open.
		shadowOf(EpgApplication.getAppContext()).checkActivities(true);
		about.findViewById(R.id.tel).performClick();
		assertFalse(about.isFinishing());
	}

	@Test
	public void buyOpensTheShopLink() {
		TemporaryActivity buy = Robolectric.buildActivity(TemporaryActivity.class).setup().get();
		// The yes button starts a view intent for the shop link, and the screen stays open
		// afterwards.
		buy.findViewById(R.id.x3b7_is_yes).performClick();
		Intent shop = shadowOf(buy).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, shop.getAction());
		assertEquals("http://www.tvshop.example/buy", shop.getDataString());
		assertFalse(buy.isFinishing());
		buy.findViewById(R.id.header_back_container).performClick();
		assertTrue(buy.isFinishing());
	}
}
