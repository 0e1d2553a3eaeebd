/*
 * Opens the guide pane of MainActivity and checks its first channel page: every channel on it has
 * channelType "cctv", a row binds the channel's name and number, and the row's send icon shows a
 * switching toast and then a prompt to set up a remote. The main looper is idled after each click
 * so posted UI work runs before the assertions.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.entity.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A channel page of the guide pane: the group's stored channels; the send icon switches the TV. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListPageTest extends TestSupport {

	@Test
	public void cctvPageListsItsChannelsAndSendsOne() throws Exception {
		homeWithChannels();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.display_guide).performClick();
		// Idling runs what the click posted to the main looper; before that the guide pane's pages
		// may not be built.
		shadowOf(Looper.getMainLooper()).idle();
		GridView cctv = channelPage(main, 0);
		assertTrue(cctv.getCount() > 0);
		for (int i = 0; i < cctv.getCount(); i++) {
			assertEquals("cctv", ((Channel) cctv.getItemAtPosition(i)).channelType);
		}
		Channel first = (Channel) cctv.getItemAtPosition(0);
		View row = cctv.getAdapter().getView(0, null, cctv);
		assertEquals(first.name, ((TextView) row.findViewById(R.id.channel_name_view)).getText().toString());
		assertEquals(first.channelNum, ((TextView) row.findViewById(R.id.channel_num_view)).getText().toString());

		row.findViewById(R.id.icon_send_remote).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The switching toast is shown first; the remote prompt comes later, so it is polled for
		// as the latest toast.
		assertTrue(ShadowToast.showedToast("切换到 " + first.name));
		// no remote has been set up in this home yet
		waitFor(() -> "请先设置机顶盒遥控器".equals(ShadowToast.getTextOfLatestToast()));
	}
}
