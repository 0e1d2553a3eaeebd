/*
 * Drives the setup wizard one screen at a time under Robolectric. Each test clicks a screen's
 * button, checks which activity that click would start, and then builds that next screen itself
 * with setup() instead of following the intent. The new-room test also checks how EpgApplication
 * keeps a pending home apart from the current one. The channels test walks the end screens through
 * to MainActivity.
 */
package com.soldania.epg.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.activity.setting.SettingChannelActivity;
import com.soldania.epg.android.activity.setting.SettingFirstActivity;
import com.soldania.epg.android.activity.setting.SettingInitialActivity;
import com.soldania.epg.android.activity.setting.SettingNewActivity;
import com.soldania.epg.android.activity.setting.SettingOperatorActivity;
import com.soldania.epg.android.activity.setting.SettingTipActivity;
import com.soldania.epg.android.activity.setting.SettingWelcomeActivity;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The setup wizard: welcome, room name, operator, channels, then the end screens. */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest extends TestSupport {

	/**
	 * Returns the class name of the intent the activity most recently started. Robolectric removes
	 * that intent from the shadow's queue, so after two clicks each one needs its own call, in
	 * click order.
	 */
	private static String next(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void welcomeThenANewRoomGoesToTheOperatorWithAPendingHome() {
		// The flag is written under the key exactly as the app spells it, before the welcome
		// screen is built, so that screen's creation already reads false.
		PreferenceUtil.putBoolean("fristStart", false);
		// The returned home is kept so the test can later show that the pending home is a separate
		// object from it.
		RemoteHome current = home("客厅", "上海");
		SettingWelcomeActivity welcome = Robolectric.buildActivity(SettingWelcomeActivity.class).setup().get();
		welcome.findViewById(R.id.setting_start_btn).performClick();
		assertEquals(SettingNewActivity.class.getName(), next(welcome));

		SettingNewActivity room = Robolectric.buildActivity(SettingNewActivity.class).setup().get();
		EditText name = (EditText) room.findViewById(R.id.setting_name_et);
		// When the current home already has a name, the field starts empty. That differs from the
		// null-name case in theFirstRoomKeepsTheStartHome. The click that follows must therefore
		// stop at the name-required toast.
		assertEquals("", name.getText().toString());
		room.findViewById(R.id.txt_positive).performClick();
		assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
		name.setText("书房");
		room.findViewById(R.id.txt_positive).performClick();
		assertEquals(SettingOperatorActivity.class.getName(), next(room));

		EpgApplication app = EpgApplication.getInstance();
		// A named room creates a new pending home. getCachedRemoteHome(false) returns that pending
		// object, while getCachedRemoteHome(true) still returns the home created above.
		RemoteHome pending = app.getPendingRemoteHome();
		assertEquals("书房", pending.name);
		assertNotSame(current, pending);
		assertSame(pending, app.getCachedRemoteHome(false));
		assertSame(current, app.getCachedRemoteHome(true));
		// the new room has no city yet, so the operator screen asks for one
		SettingOperatorActivity operator = Robolectric.buildActivity(SettingOperatorActivity.class).setup().get();
		// The operator screen is built after the pending home exists, so its city text reflects
		// the pending home, which has no city.
		assertEquals("未选择", ((TextView) operator.findViewById(R.id.txt_city)).getText().toString());
	}

	@Test
	public void theFirstRoomKeepsTheStartHome() {
		// With a null room name the screen prefills a default name. The click then reuses this
		// exact object as the pending home rather than creating a new one.
		RemoteHome current = home(null, "上海");
		SettingNewActivity room = Robolectric.buildActivity(SettingNewActivity.class).setup().get();
		assertEquals("客厅", ((EditText) room.findViewById(R.id.setting_name_et)).getText().toString());
		room.findViewById(R.id.txt_positive).performClick();
		assertSame(current, EpgApplication.getInstance().getPendingRemoteHome());
	}

	@Test
	public void channelsThenEndScreens() {
		home("客厅", "上海");
		SettingChannelActivity channels = Robolectric.buildActivity(SettingChannelActivity.class).setup().get();
		channels.findViewById(R.id.over_button).performClick();
		assertEquals(SettingInitialActivity.class.getName(), next(channels));

		SettingInitialActivity initial = Robolectric.buildActivity(SettingInitialActivity.class).setup().get();
		initial.findViewById(R.id.enter_button).performClick();
		// The intent is read directly here, not through next(), because its flags are checked as
		// well as its target.
		Intent main = shadowOf(initial).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// Masking with FLAG_ACTIVITY_CLEAR_TOP isolates that one bit, so any other flags on the
		// intent can't change the result.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The same instance is clicked again. next() sees the newer intent because the
		// MainActivity intent was already taken off the queue above.
		initial.findViewById(R.id.over_button).performClick();
		assertEquals(SettingFirstActivity.class.getName(), next(initial));

		SettingFirstActivity first = Robolectric.buildActivity(SettingFirstActivity.class).setup().get();
		first.findViewById(R.id.shopping_button).performClick();
		// The shopping button starts an intent that carries only a data URL, so the check is on
		// getDataString rather than on a component.
		assertEquals("http://www.shop.example/buy", shadowOf(first).getNextStartedActivity().getDataString());
		first.findViewById(R.id.continue_button).performClick();
		assertEquals(SettingTipActivity.class.getName(), next(first));
		// The header button on the same screen leaves the wizard and goes straight to
		// MainActivity.
		first.findViewById(R.id.header_button_view).performClick();
		assertEquals(MainActivity.class.getName(), next(first));
	}

	@Test
	public void channelsInEditModeJustClose() {
		home("客厅", "上海");
		// With the edit extra set to true, the done button finishes the screen instead of starting
		// SettingInitialActivity.
		Intent edit = new Intent().putExtra("edit", true);
		SettingChannelActivity channels = Robolectric.buildActivity(SettingChannelActivity.class, edit).setup().get();
		channels.findViewById(R.id.over_button).performClick();
		assertEquals(true, channels.isFinishing());
	}
}
