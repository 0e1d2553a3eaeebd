/*
 * Covers choosing a set-top box model on SettingRemoteManual and on the older wizard screens
 * RemoteEnviromentSettingStep3 and Step3_1, plus the older RomoteTest and RemoteAutoActivity
 * screens. Each choice is checked through the activity it starts and the fields and preferences it
 * writes. Key presses are checked through the codes the connected box receives. tapRow is the
 * shared way to pick a row: it waits for the list to fill, taps the row's view and waits until a
 * new activity has started.
 */
package com.soldania.epg.android.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.RemoteAutoActivity;
import com.soldania.epg.android.activity.RemoteEnviromentSettingStep3;
import com.soldania.epg.android.activity.RemoteEnviromentSettingStep3_1;
import com.soldania.epg.android.activity.RomoteTest;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.activity.setting.SettingRemoteManual;
import com.soldania.epg.android.util.PreferenceUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Picking one of the operator's boxes saves its remote: the manual screen and the old wizard. */
@RunWith(RobolectricTestRunner.class)
public class ManualAndOldWizardTest extends RemoteTestSupport {

	static void tapRow(final Activity activity, int listId, int row) throws Exception {
		final ViewGroup list = (ViewGroup) activity.findViewById(listId);
		// More than one child must exist before tapping; the tests tap row 0 or 1, so this covers
		// both.
		waitFor(() -> list.getChildCount() > 1);
		// Clicks the child view itself instead of calling performItemClick on the list.
		list.getChildAt(row).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
	}

	@Test
	public void manualChoiceAmongTheOperatorsBoxes() throws Exception {
		// Rows come from the boxes of operator op-sh, so its id must be on the home before the
		// screen loads.
		app.getRemoteHome().operator_id = "op-sh";
		Activity activity = Robolectric.buildActivity(SettingRemoteManual.class).setup().get();
		tapRow(activity, R.id.list_operators, 1); // 九洲 DVC-2018
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("九洲 DVC-2018", app.getRemoteHome().device_name);
		assertEquals(model("m4").model_remote, app.getRemoteHome().device_model);
		assertEquals("m4", PreferenceUtil.getString("stb_id", "", app));
	}

	@Test
	public void oldWizardStep3SavesAndShowsTheRemote() throws Exception {
		app.getRemoteHome().operator_id = "op-sh";
		Intent intent = new Intent(app, RemoteEnviromentSettingStep3.class).putExtra("setting", true);
		Activity step3 = Robolectric.buildActivity(RemoteEnviromentSettingStep3.class, intent).setup().get();
		tapRow(step3, R.id.lv_brand, 0); // 创维 C6000
		Intent next = shadowOf(step3).getNextStartedActivity();
		assertEquals(RemoteEnviromentSettingStep3_1.class.getName(), next.getComponent().getClassName());
		assertEquals(model("m1").model_remote, app.getRemoteHome().device_model);

		Activity done = Robolectric.buildActivity(RemoteEnviromentSettingStep3_1.class, next).setup().get();
		// Step3_1 shows the brand and the model name joined by a hyphen.
		assertEquals("创维-创维 C6000",
				((android.widget.TextView) done.findViewById(R.id.tv_region)).getText().toString());
	}

	@Test
	public void oldTestScreenPreviousTriesTheEarlierModel() throws Exception {
		app.getRemoteHome().connectType = "2";
		// RomoteTest steps through the app's model list, so m1 and m2 are set as positions 0 and
		// 1; starting at index 1, previous moves to m1.
		app.setRemoteModels(Arrays.asList(model("m1"), model("m2")));
		connectBox();
		Intent intent = new Intent(app, RomoteTest.class).putExtra("name", "创维 E900").putExtra("index", 1);
		Activity test = Robolectric.buildActivity(RomoteTest.class, intent).setup().get();
		test.findViewById(R.id.button_remote_previous).performClick();
		expectSent("10EF03"); // 创维 C6000 volume down
		// A second previous at index 0 sends nothing; the grid press that follows still sends m1's
		// code, showing the screen stayed on it.
		test.findViewById(R.id.button_remote_previous).performClick(); // already the first
		((GridView) test.findViewById(R.id.remote_grid)).performItemClick(null, 0, 0);
		expectSent("10EF02"); // its volume up
	}

	@Test
	public void oldAutoSearchEndsWhenItsScreenIsLeft() throws Exception {
		useRemote("m1", "2");
		app.setRemoteModels(Arrays.asList(model("m1"), model("m2")));
		connectBox();
		ActivityController<RemoteAutoActivity> controller = Robolectric.buildActivity(RemoteAutoActivity.class).setup();
		View learn = controller.get().findViewById(R.id.button_test_key);
		learn.performLongClick();
		expectSent("10EF03");
		learn.dispatchTouchEvent(AutoMatchTest.event(MotionEvent.ACTION_UP)); // pauses on 创维 C6000
		controller.get().findViewById(R.id.header_back_container).performClick();
		controller.pause().stop().destroy();
		// Passes only once no live thread has a frame from RemoteAutoSendTask, that is, once
		// leaving the screen has stopped the sending task.
		waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.noneMatch(f -> f.getClassName().endsWith("RemoteAutoSendTask")));
	}

	@Test
	public void oldAutoScreenHandsGoactivityToStep3() {
		Activity auto = Robolectric.buildActivity(RemoteAutoActivity.class,
				new Intent(app, RemoteAutoActivity.class).putExtra("goactivity", 3)).setup().get();
		auto.findViewById(R.id.button_remote_test).performClick();
		// The goactivity extra is passed on unchanged to the screen the test button starts.
		assertEquals(3, shadowOf(auto).getNextStartedActivity().getIntExtra("goactivity", -1));
	}
}
