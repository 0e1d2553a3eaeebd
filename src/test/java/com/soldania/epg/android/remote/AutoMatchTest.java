/*
 * Drives SettingRemoteAutoActivity with a connected box. The scan button is pressed and
 * long-clicked so the activity sends each loaded model's code in turn, then released, which must
 * start SettingRomoteTestActivity for the model reached. event() builds the touch events that mark
 * the press and the release.
 */
package com.soldania.epg.android.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingRemoteAutoActivity;
import com.soldania.epg.android.activity.setting.SettingRomoteTestActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Holding the scan button tries each model's volume-down; releasing opens the test of the last one. */
@RunWith(RobolectricTestRunner.class)
public class AutoMatchTest extends RemoteTestSupport {

	@Test
	public void holdingStepsThroughModelsAndReleaseOpensTheTest() throws Exception {
		app.getRemoteHome().connectType = "2";
		connectBox();
		ActivityController<SettingRemoteAutoActivity> controller =
				Robolectric.buildActivity(SettingRemoteAutoActivity.class).setup();
		final SettingRemoteAutoActivity activity = controller.get();
		try {
			// Waits until the model list has loaded, since the scan steps through it.
			waitFor(() -> activity.remoteModels != null);
			View scan = activity.findViewById(R.id.txt_scan);
			scan.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
			scan.performLongClick();
			expectSent("10EF03"); // 创维 C6000 volume down
			expectSent("11EE03"); // 2 s later: 创维 E900
			scan.dispatchTouchEvent(event(MotionEvent.ACTION_UP));

			Intent test = shadowOf(activity).getNextStartedActivity();
			assertEquals(SettingRomoteTestActivity.class.getName(), test.getComponent().getClassName());
			// Release comes after the second code, so the index is 1, the position of 创维 E900 in
			// the model list.
			assertEquals(1, test.getIntExtra("index", -1));
			assertEquals("创维 E900", test.getStringExtra("name"));
		} finally {
			// Destroying the activity in finally tears it down even when an assertion fails.
			controller.destroy();
		}
	}

	static MotionEvent event(int action) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, at point (10, 10) with no meta state.
		return MotionEvent.obtain(now, now, action, 10, 10, 0);
	}
}
