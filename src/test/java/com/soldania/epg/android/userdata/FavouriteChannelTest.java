/*
 * Tests the star in the week guide's header, which marks a channel as one of the user's
 * favourites. A logged-in user adds the channel and then removes it. The test checks the toast,
 * the star drawable and the stored channel codes after each click. Without a login, the click
 * opens LoginActivity instead.
 */
package com.soldania.epg.android.userdata;

import android.content.Intent;
import android.widget.ImageView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.OneWeekGuideNewActivity;
import com.soldania.epg.android.business.CollectChannelBusiness;
import com.soldania.epg.android.entity.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouriteChannelTest extends TestSupport {

	@Test
	public void starInTheWeekGuideAddsThenRemovesMyChannel() {
		OneWeekGuideNewActivity activity = openHunanWeek();
		// The login happens after the screen is built, so the star's first state reflects the
		// channel not being a favourite.
		login(activity);
		ImageView star = (ImageView) activity.findViewById(R.id.header_right_icon);

		star.performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		// getCreatedFromResId tells which resource the star's current drawable came from, so the
		// collected icon proves the add was applied.
		assertEquals(R.drawable.eg_header_collected, shadowOf(star.getDrawable()).getCreatedFromResId());
		// The stored favourites for user u1 must now contain this channel's code.
		assertTrue(CollectChannelBusiness.getMyChannelCodes(activity, "u1").contains("hunan"));

		// The second click on the same star reverses the first: it removes the channel and
		// restores the plain icon.
		star.performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.eg_header_collect, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertFalse(CollectChannelBusiness.getMyChannelCodes(activity, "u1").contains("hunan"));
	}

	@Test
	public void starWithoutLoginOpensTheLogin() {
		OneWeekGuideNewActivity activity = openHunanWeek();

		activity.findViewById(R.id.header_right_icon).performClick();
		// The target is checked by its class name string, so this test doesn't need the
		// LoginActivity class.
		assertEquals("com.soldania.epg.android.activity.user.LoginActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** The week guide of 湖南卫视, opened as the channel lists open it. */
	private static OneWeekGuideNewActivity openHunanWeek() {
		Channel channel = new Channel();
		channel.code = "hunan";
		channel.name = "湖南卫视";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneWeekGuideNewActivity.class)
				.putExtra("program", channel);
		return Robolectric.buildActivity(OneWeekGuideNewActivity.class, intent).setup().get();
	}
}
