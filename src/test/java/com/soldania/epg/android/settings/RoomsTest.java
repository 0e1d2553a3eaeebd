/*
 * Tests the three room screens: the pick list, the list that leads to editing or to the new-room
 * wizard, and the edit screen. `confirm` taps the latest alert's positive button and idles the
 * main looper so posted work is done before the checks. Where two homes are made, a short sleep
 * keeps their creation times apart. The current home is checked both through RemoteHomeBusiness
 * and through the app's copy.
 */
package com.soldania.epg.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.setting.SettingHomeActivity;
import com.soldania.epg.android.activity.setting.SettingHomeEditActivity;
import com.soldania.epg.android.activity.setting.SettingHomeNewActivity;
import com.soldania.epg.android.activity.setting.SettingNewActivity;
import com.soldania.epg.android.activity.setting.SettingOperatorActivity;
import com.soldania.epg.android.business.RemoteHomeBusiness;
import com.soldania.epg.android.entity.RemoteHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Rooms: pick the current one, open one for editing, rename, delete keeping at least one. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest extends TestSupport {

	private static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pickingAnotherRoomMakesItCurrent() throws Exception {
		RemoteHome living = home("客厅", "上海");
		// Row 0 is the room made first, as the checks below show.
		Thread.sleep(5);
		RemoteHome study = home("书房", "北京");
		SettingHomeActivity rooms = Robolectric.buildActivity(SettingHomeActivity.class).setup().get();
		ListView list = (ListView) rooms.findViewById(R.id.setting_room_list);
		assertEquals(2, list.getAdapter().getCount());
		tapRow(list, 0);
		// Confirming the pick finishes the screen and makes that room current in both places.
		confirm();
		assertTrue(rooms.isFinishing());
		assertEquals(living._id, RemoteHomeBusiness.getCurrenRemoteHome()._id);
		assertEquals(living._id, EpgApplication.getInstance().getRemoteHome()._id);

		// The header button opens the new-room list.
		rooms.findViewById(R.id.header_button_view).performClick();
		assertEquals(SettingHomeNewActivity.class.getName(),
				shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
		assertTrue(study._id != living._id);
	}

	@Test
	public void newRoomListOpensEditOrTheWizard() {
		home("客厅", "上海");
		SettingHomeNewActivity rooms = Robolectric.buildActivity(SettingHomeNewActivity.class).setup().get();
		tapRow((ListView) rooms.findViewById(R.id.setting_room_list), 0);
		assertEquals(SettingHomeEditActivity.class.getName(),
				shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
		rooms.findViewById(R.id.over_button).performClick();
		assertEquals(SettingNewActivity.class.getName(),
				shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editRenamesOpensRowsAndDeletesKeepingOne() throws Exception {
		RemoteHome living = home("客厅", "上海");
		SettingHomeEditActivity edit = Robolectric.buildActivity(SettingHomeEditActivity.class).setup().get();
		ListView rows = (ListView) edit.findViewById(R.id.setting_room_list);
		// One home gives four rows; row 0 opens the operator screen in edit mode.
		assertEquals(4, rows.getAdapter().getCount());
		tapRow(rows, 0);
		Intent operator = shadowOf(edit).getNextStartedActivity();
		assertEquals(SettingOperatorActivity.class.getName(), operator.getComponent().getClassName());
		assertTrue(operator.getBooleanExtra("edit", false));

		// the only room can't go
		edit.findViewById(R.id.over_button).performClick();
		// Confirming delete with one room only shows a toast and deletes nothing.
		confirm();
		assertEquals("当前仅有一个房间，无法删除", ShadowToast.getTextOfLatestToast());
		assertEquals(1, RemoteHomeBusiness.count());

		((EditText) edit.findViewById(R.id.room_name_edit)).setText("大客厅");
		// The rename is saved when leaving through the header back button, which also finishes the
		// screen.
		edit.findViewById(R.id.header_back_layout).performClick();
		assertTrue(edit.isFinishing());
		assertEquals("大客厅", RemoteHomeBusiness.getCurrenRemoteHome().name);

		Thread.sleep(5);
		RemoteHome study = home("书房", "北京");
		SettingHomeEditActivity edit2 = Robolectric.buildActivity(SettingHomeEditActivity.class).setup().get();
		// With two rooms, deleting from a fresh edit screen removes one and leaves the first room
		// as the app's current home.
		edit2.findViewById(R.id.over_button).performClick();
		confirm();
		assertEquals(1, RemoteHomeBusiness.count());
		assertEquals(living._id, EpgApplication.getInstance().getRemoteHome()._id);
		assertTrue(study._id != living._id);
	}
}
