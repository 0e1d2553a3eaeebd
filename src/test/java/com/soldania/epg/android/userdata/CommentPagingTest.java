/*
 * Tests comment paging on the program detail screen. Twelve comments are posted, the first page
 * shows ten, and scrolling to the end loads the last two. The tests hold AsyncTask work in a list
 * instead of running it, so it runs only after the screen is built and laid out, in a fixed order,
 * with the main looper idled after each task.
 */
package com.soldania.epg.android.userdata;

import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.main.ProgramInfoActivity;
import com.soldania.epg.android.activity.main.RemindActivity;
import com.soldania.epg.android.adapter.DetailCommentAdapter;
import com.soldania.epg.android.business.CommentBusiness;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.Wiki;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentPagingTest extends TestSupport {

	/**
	 * The program starts one day (86400000 ms) after the shadow clock's time and lasts an hour
	 * (3600000 ms). Its id is the channel code joined to the formatted start time.
	 */
	static Program program(String wikiId, String title, String channelCode) {
		Program program = new Program();
		long start = ShadowSystem.currentTimeMillis() + 86400000;
		program.name = title;
		program.start_time = RemindTest.TIME.format(new Date(start));
		program.end_time = RemindTest.TIME.format(new Date(start + 3600000));
		program.startDate = program.start_time;
		program.id = channelCode + program.start_time;
		program.wiki = new Wiki();
		program.wiki.id = wikiId;
		program.wiki.title = title;
		program.channel = new Channel();
		program.channel.code = channelCode;
		program.channel.name = channelCode;
		return program;
	}

	@Test
	public void programCommentsLoadTenAndTheRestWhenScrolledToTheEnd() {
		// Only create() runs, because the activity is needed just as a context for login and for
		// sending the comments.
		BaseActivity any = Robolectric.buildActivity(RemindActivity.class).create().get();
		login(any);
		// The comments go in oldest first, so the first page of ten runs from 第12条 down to 第3条.
		for (int i = 1; i <= 12; i++) {
			CommentBusiness.sendMsg(any, "第" + i + "条", "w11", "u1", "");
		}
		// background work waits until the screen is laid out, as it would over a real network
		List<Runnable> background = new ArrayList<Runnable>();
		// Tasks are collected rather than executed, so nothing runs until run() drains the list.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramInfoActivity.class)
				.putExtra("program", program("w11", "海上传奇", "cctv6"));
		ProgramInfoActivity activity = Robolectric.buildActivity(ProgramInfoActivity.class, intent).setup().get();

		ListView list = (ListView) activity.findViewById(R.id.time_list);
		// Draining after the list view is found puts the first page in the adapter, which sits
		// wrapped inside a HeaderViewListAdapter.
		run(background);
		DetailCommentAdapter comments = (DetailCommentAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertEquals(10, comments.getCount());
		assertEquals("第12条", ((DetailComment) comments.getItem(0)).comment);

		// Selecting the last row is what the screen takes as scrolling to the end. Idling lets it
		// queue the next page's task, and draining adds the remaining two comments.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		run(background);
		assertEquals(12, comments.getCount());
		assertEquals("第1条", ((DetailComment) comments.getItem(11)).comment);
		// The oldest comment's nickname comes from the user that login(any) set up, so the rows
		// carry the sender's name.
		assertEquals("演示用户", ((DetailComment) comments.getItem(11)).nickName);
	}

	/**
	 * Runs the queue in order, including tasks added while it runs. Idling after each task lets
	 * its main-thread results land before the next task starts.
	 */
	static void run(List<Runnable> background) {
		while (!background.isEmpty()) {
			background.remove(0).run();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
