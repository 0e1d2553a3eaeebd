/*
 * Walks DeviceBrandActivity, then DeviceModelActivity with the intent the brand screen started. It
 * checks that picking a model saves it on the remote home and in preferences before MainActivity
 * opens. It ends by pressing OK on NewRemoteBtnActivity over a connected box and expecting the
 * chosen model's code. clickRow waits for each list to fill before clicking, since both lists load
 * asynchronously.
 */
package com.soldania.epg.android.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.DeviceBrandActivity;
import com.soldania.epg.android.activity.DeviceModelActivity;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.activity.remote.NewRemoteBtnActivity;
import com.soldania.epg.android.util.PreferenceUtil;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Brand, then model: the model's remote becomes the home's, and the keys send its codes. */
@RunWith(RobolectricTestRunner.class)
public class BrandModelTest extends RemoteTestSupport {

	@Test
	public void chosenModelBecomesTheHomesRemote() throws Exception {
		app.getRemoteHome().connectType = "2";
		Activity brands = Robolectric.buildActivity(DeviceBrandActivity.class).setup().get();
		clickRow(brands, 1); // 华为
		Intent next = shadowOf(brands).getNextStartedActivity();
		assertEquals(DeviceModelActivity.class.getName(), next.getComponent().getClassName());
		// The brand screen passes the chosen brand to the model screen in the stb_brand_name
		// extra.
		assertEquals("华为", next.getStringExtra("stb_brand_name"));

		final Activity models = Robolectric.buildActivity(DeviceModelActivity.class, next).setup().get();
		clickRow(models, 0); // 华为 EC1308
		waitFor(() -> shadowOf(models).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(),
				shadowOf(models).getNextStartedActivity().getComponent().getClassName());
		assertEquals("华为 EC1308", app.getRemoteHome().device_name);
		// m3 is the id of the chosen model, the same model whose 20DF codes RemotePadsTest
		// expects.
		assertEquals("m3", PreferenceUtil.getString("stb_id", "", app));
		assertEquals("华为", PreferenceUtil.getString("stb_brand_name", "", app));

		connectBox();
		Robolectric.buildActivity(NewRemoteBtnActivity.class).setup().get()
				.findViewById(R.id.btn_remote_ok).performClick();
		expectSent("20DF0A");
	}

	static void clickRow(Activity activity, final int position) throws Exception {
		final ListView list = (ListView) activity.findViewById(R.id.setting_device_list);
		// Clicks only once the adapter holds a row at position; for example, position 1 needs at
		// least two rows.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		list.performItemClick(null, position, position);
	}
}
