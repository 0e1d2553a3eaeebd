/*
 * Tests the operator screen for the current home. It shows the home's city, loads that city's
 * operators asynchronously, and on confirm saves the checked operator on the home and moves on.
 * With fristStart left unset the screen goes to the main screen and clears the flag. With
 * fristStart false it goes to channel setup instead. The last test covers the separate screen that
 * copies pending temp_ operator values into the saved operator.
 */
package com.soldania.epg.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.AreaNetworkActivity;
import com.soldania.epg.android.activity.ProvinceChooseActivity;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.activity.setting.SettingChannelActivity;
import com.soldania.epg.android.activity.setting.SettingOperatorActivity;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.business.RemoteHomeBusiness;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.PreferenceUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Operator choice: the operators of the home's city; the choice fills the home's channels. */
@RunWith(RobolectricTestRunner.class)
public class OperatorChoiceTest extends TestSupport {

	@Test
	public void firstStartChoiceSavesTheOperatorsChannelsAndOpensMain() throws Exception {
		RemoteHome home = home("客厅", "上海");
		SettingOperatorActivity activity = Robolectric.buildActivity(SettingOperatorActivity.class).setup().get();
		assertEquals("上海", ((TextView) activity.findViewById(R.id.txt_city)).getText().toString());
		final ListView list = (ListView) activity.findViewById(R.id.list_operators);
		// The adapter is set only after the operators load; this city has one.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());

		tapRow(list, 0);
		activity.findViewById(R.id.txt_positive).performClick();
		// Saving and moving on happen asynchronously, so the test waits for the next screen to
		// start.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The first-start flag is cleared once the choice is made.
		assertFalse(PreferenceUtil.getBoolean("fristStart", true));
		RemoteHome saved = RemoteHomeBusiness.getCurrenRemoteHome();
		assertEquals(home._id, saved._id);
		assertEquals("op-sh", saved.operator_id);
		assertEquals("东方有线", saved.operator_name);
		List<Channel> channels = ChannelBusiness.getAllByRemoteHomeId(home._id);
		assertTrue(channels.size() > 0);
		// the operator's numbers, not the bare list's
		Channel c = ChannelBusiness.getChannelByCode(channels.get(0).code);
		// The channels carry the operator's numbers, which are above 100 rather than the plain
		// list's.
		assertTrue(Integer.parseInt(c.channelNum) > 100);
	}

	@Test
	public void laterChoiceUsesTheCheckedRowAndGoesOnToTheChannels() throws Exception {
		PreferenceUtil.putBoolean("fristStart", false);
		home("卧室", "深圳");
		SettingOperatorActivity activity = Robolectric.buildActivity(SettingOperatorActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.list_operators);
		waitFor(() -> list.getAdapter() != null);
		// With no row checked, confirm starts nothing.
		activity.findViewById(R.id.txt_positive).performClick();
		assertEquals(null, shadowOf(activity).peekNextStartedActivity());

		tapRow(list, 0);
		activity.findViewById(R.id.txt_positive).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(SettingChannelActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The checked row's operator id is saved on the app's current home and flush_date is set.
		assertEquals("4f4c6b99115109e306000015", EpgApplication.getInstance().getRemoteHome().operator_id);
		assertTrue(PreferenceUtil.getBoolean("flush_date", false));
	}

	@Test
	public void thePlaceRowOpensProvinceChoice() {
		home("客厅", "上海");
		SettingOperatorActivity activity = Robolectric.buildActivity(SettingOperatorActivity.class).setup().get();
		activity.findViewById(R.id.layout_operator_choose).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProvinceChooseActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void theRemoteSetupOperatorScreenSavesThePendingOperator() {
		PreferenceUtil.putBoolean("fristStart", false);
		home("客厅", "上海");
		PreferenceUtil.putString("temp_operator_id", "op-sh");
		PreferenceUtil.putString("temp_operator_name", "东方有线");
		final AreaNetworkActivity activity = Robolectric.buildActivity(AreaNetworkActivity.class).setup().get();
		// The location row opens the province choice.
		activity.findViewById(R.id.location).performClick();
		assertEquals(ProvinceChooseActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The set button finishes the screen after copying temp_operator_id into operator_id; the
		// wait covers the finish.
		activity.findViewById(R.id.setButton).performClick();
		waitFor(activity::isFinishing);
		assertEquals("op-sh", PreferenceUtil.getString("operator_id", ""));
	}
}
