/*
 * Checks that clicks on the main settings list open the screen for each row, and that the advanced
 * checkboxes write preferences as soon as they are clicked.
 */
package com.soldania.epg.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.AboutActivity;
import com.soldania.epg.android.activity.MainSettingsActivity;
import com.soldania.epg.android.activity.user.AccountManage;
import com.soldania.epg.android.activity.SettingAdvance;
import com.soldania.epg.android.activity.setting.SettingHomeActivity;
import com.soldania.epg.android.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings list opens the screens of its rows; the advanced checkboxes are kept as prefs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends TestSupport {

	@Test
	public void rowsOfEachGroupOpenTheirScreens() {
		home("客厅", "上海");
		MainSettingsActivity settings = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
		ExpandableListView list = (ExpandableListView) settings.findViewById(R.id.setting_list);
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		// A bare view is enough because the list only passes it on to its click listener; routing
		// depends on the flat position.
		android.view.View v = new android.view.View(settings);
		// flat positions: group 0 at 0, its row 1; group 1 at 2, its rows 3..5; group 2 at 6, its rows 7..9
		list.performItemClick(v, 1, 0);
		assertEquals(AccountManage.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		// Position 3 is group 1's first row, 4 its second, and 8 is group 2's second row.
		list.performItemClick(v, 3, 0);
		assertEquals(SettingHomeActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(v, 4, 1);
		assertEquals(SettingAdvance.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(v, 8, 1);
		assertEquals(AboutActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void advancedCheckboxesWriteTheirPrefs() {
		SettingAdvance advance = Robolectric.buildActivity(SettingAdvance.class).setup().get();
		CheckBox speed = (CheckBox) advance.findViewById(R.id.cb_settings_advance_speed);
		// The speed box starts checked, and unchecking it stores 400 under "speed".
		assertEquals(true, speed.isChecked());
		speed.performClick();
		assertEquals(400, PreferenceUtil.getInt("speed", 0, advance));
		((CheckBox) advance.findViewById(R.id.cb_settings_advance_sendok)).performClick();
		// The read default is true, so false shows that the sendok click wrote the preference.
		assertFalse(PreferenceUtil.getBoolean("isSendOk", true));
	}
}
