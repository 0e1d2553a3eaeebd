/*
 * Drives the remote-test settings screen against a bonded box whose socket output the base class
 * captures. `start` seeds two candidate models, connects the box and opens the screen on one
 * candidate. `press` taps a key, checks the bytes the box received, then answers the pass/fail
 * dialog. The first test passes all three keys and expects the finish button, the saved home and a
 * jump to the main screen. The second fails a key and expects going back to switch to the other
 * candidate.
 */
package com.soldania.epg.android.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.activity.setting.SettingRomoteTestActivity;
import com.soldania.epg.android.entity.RemoteModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The test screen sends volup, 1 and ch+ of the candidate; when all pass, finishing saves it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTestScreenTest extends RemoteTestSupport {

	/**
	 * Connects before building the screen, because its key presses write to the shared connector's
	 * socket, which `expectSent` reads. `index` selects a candidate from the list set here, so 1
	 * means m2.
	 */
	Activity start(int index) {
		app.getRemoteHome().connectType = "2";
		app.setRemoteModels(Arrays.<RemoteModel>asList(model("m1"), model("m2")));
		connectBox();
		Intent intent = new Intent(app, SettingRomoteTestActivity.class).putExtra("index", index);
		return Robolectric.buildActivity(SettingRomoteTestActivity.class, intent).setup().get();
	}

	/**
	 * `answer` is a DialogInterface button constant; here BUTTON_NEGATIVE is the pass answer and
	 * BUTTON_POSITIVE the fail answer. Idling the main looper runs work posted by the dialog
	 * handler before the caller's next assertion.
	 */
	void press(Activity activity, int id, String code, int answer) throws Exception {
		activity.findViewById(id).performClick();
		expectSent(code);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(answer).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void allKeysPassedSavesTheModel() throws Exception {
		Activity activity = start(1);
		View finish = activity.findViewById(R.id.btn_finished);
		press(activity, R.id.layout_button_volup, "11EE02", DialogInterface.BUTTON_NEGATIVE); // 是
		press(activity, R.id.layout_button_num1, "11EE0F", DialogInterface.BUTTON_NEGATIVE);
		// Two of the three keys have passed, so finish is still hidden; it appears only after the
		// third passes.
		assertEquals(View.GONE, finish.getVisibility());
		press(activity, R.id.layout_button_chup, "11EE04", DialogInterface.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, finish.getVisibility());

		// Finishing copies the tested candidate m2 onto the current home, marks it accomplished
		// with "1" and starts the main screen.
		finish.performClick();
		assertEquals("创维 E900", app.getRemoteHome().device_name);
		assertEquals(model("m2").model_remote, app.getRemoteHome().device_model);
		assertEquals("1", app.getRemoteHome().accomplishState);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedKeyStepsBackToThePreviousModel() throws Exception {
		Activity activity = start(1);
		// A failed key brings up the ll_btns row and keeps finish hidden.
		press(activity, R.id.layout_button_volup, "11EE02", DialogInterface.BUTTON_POSITIVE); // 否
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_btns).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_finished).getVisibility());

		// Stepping back from candidate 1 activates candidate 0; the screen sends a code on the
		// switch, and the same volup key now sends a different code than it did for m2.
		activity.findViewById(R.id.txt_back).performClick();
		expectSent("10EF03");
		press(activity, R.id.layout_button_volup, "10EF02", DialogInterface.BUTTON_NEGATIVE);
	}
}
