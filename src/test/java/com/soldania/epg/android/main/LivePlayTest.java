/*
 * Checks the live icon on the rows of the guide pane's first channel page. The first channel,
 * cctv1, shows channel_live and starts an intent for PptvLauncher.PPTV_PACKAGE with vid "301"; the
 * second shows channel_nolive. A row view reused for the second channel must not keep the first
 * one's click action. Once the shadow application checks activities, starting the player fails and
 * a toast asks the user to install it.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.common.PptvLauncher;
import com.soldania.epg.android.entity.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Live play: a channel whose stand-in data has a pptv id shows the live icon, which hands it to PPTV. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayTest extends TestSupport {

	@Test
	public void liveIconHandsTheChannelToThePlayer() throws Exception {
		homeWithChannels();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.display_guide).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView cctv = channelPage(main, 0);
		assertEquals("cctv1", ((Channel) cctv.getItemAtPosition(0)).code);
		// getCreatedFromResId reports which drawable resource was set, since the drawable itself
		// carries no resource id.
		ImageView live = (ImageView) cctv.getAdapter().getView(0, null, cctv).findViewById(R.id.icon_live);
		assertEquals(R.drawable.channel_live, shadowOf(live.getDrawable()).getCreatedFromResId());
		View cctv2 = cctv.getAdapter().getView(1, null, cctv); // no live ids
		assertEquals(R.drawable.channel_nolive,
				shadowOf(((ImageView) cctv2.findViewById(R.id.icon_live)).getDrawable()).getCreatedFromResId());
		// a row first used for CCTV-1 and reused for CCTV-2 starts no live play
		View reused = cctv.getAdapter().getView(1, cctv.getAdapter().getView(0, null, cctv), cctv);
		reused.findViewById(R.id.icon_live).performClick();
		// null means the click queued no activity.
		assertNull(shadowOf(main).getNextStartedActivity());

		live.performClick();
		Intent play = shadowOf(main).getNextStartedActivity();
		assertEquals(PptvLauncher.PPTV_PACKAGE, play.getPackage());
		assertEquals("301", play.getStringExtra("vid"));

		// without the player installed the start fails and the user is asked to install it
		shadowOf(main.getApplication()).checkActivities(true);
		live.performClick();
		assertTrue(ShadowToast.showedToast("请先安装PPTV"));
	}
}
