package com.soldania.epg.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.AboutActivity;
import com.soldania.epg.android.activity.MainSettingsActivity;
import com.soldania.epg.android.activity.SettingAdvance;
import com.soldania.epg.android.activity.setting.SettingHomeActivity;
import com.soldania.epg.android.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings list opens the screens of its rows; the advanced checkboxes are kept as prefs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends SettingsTestSupport {

	@Test
	public void rowsOfBothGroupsOpenTheirScreens() {
		home("客厅", "上海");
		MainSettingsActivity settings = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
		ExpandableListView list = (ExpandableListView) settings.findViewById(R.id.setting_list);
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		android.view.View v = new android.view.View(settings);
		// flat positions: group 0 at 0, its rows 1..4; group 1 at 5, its rows 6..7
		list.performItemClick(v, 1, 0);
		assertEquals(SettingHomeActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(v, 4, 3);
		assertEquals(SettingAdvance.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(v, 7, 1);
		assertEquals(AboutActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void advancedCheckboxesWriteTheirPrefs() {
		SettingAdvance advance = Robolectric.buildActivity(SettingAdvance.class).setup().get();
		CheckBox speed = (CheckBox) advance.findViewById(R.id.cb_settings_advance_speed);
		assertEquals(true, speed.isChecked());
		speed.performClick();
		assertEquals(400, PreferenceUtil.getInt("speed", 0, advance));
		((CheckBox) advance.findViewById(R.id.cb_settings_advance_sendok)).performClick();
		assertFalse(PreferenceUtil.getBoolean("isSendOk", true));
	}
}
