/*
 * A Robolectric test of tracking from ProgramInfoActivity. A first click on the love area tracks
 * program w2 on cctv6, swaps the poster drawable and makes the track visible to
 * LoveBusiness.isChecked. A second click removes the track and restores the poster and the empty
 * check.
 */
package com.soldania.epg.android.userdata;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.ProgramInfoActivity;
import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.entity.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackTest extends TestSupport {

	@Test
	public void loveOnTheProgramTracksItThenUntracksIt() {
		Program p = CommentPagingTest.program("w2", "长空之翼", "cctv6");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramInfoActivity.class).putExtra("program", p);
		ProgramInfoActivity activity = Robolectric.buildActivity(ProgramInfoActivity.class, intent).setup().get();
		login(activity);

		ViewGroup love = (ViewGroup) activity.findViewById(R.id.intro_parent_layout);
		assertEquals("喜爱", ((TextView) love.getChildAt(1)).getText().toString());
		love.performClick();
		// The tracking request reports back through a toast, so the test waits for its text before
		// checking the poster.
		waitFor(() -> "追剧成功".equals(ShadowToast.getTextOfLatestToast()));
		ImageView poster = (ImageView) activity.findViewById(R.id.poster_view);
		assertEquals(R.drawable.online_poster_love, shadowOf(poster.getDrawable()).getCreatedFromResId());
		// isChecked answers the track id, and an empty string when there is no track.
		String trackId = LoveBusiness.isChecked("w2", "u1", "cctv6");
		assertFalse(trackId.isEmpty());
		// Adding the same wiki, user and channel a second time is refused with "已经追踪" instead of
		// "true".
		assertEquals("已经追踪", LoveBusiness.addTrack("w2", "u1", "cctv6", p.start_time, p.end_time, p.name));

		// The view is looked up again before the second click, which removes the track.
		activity.findViewById(R.id.intro_parent_layout).performClick();
		waitFor(() -> "删除追剧成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.online_poster_love_light, shadowOf(poster.getDrawable()).getCreatedFromResId());
		assertEquals("", LoveBusiness.isChecked("w2", "u1", "cctv6"));
	}
}
