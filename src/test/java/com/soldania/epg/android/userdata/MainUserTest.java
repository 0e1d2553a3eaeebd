package com.soldania.epg.android.userdata;

import android.support.v4.view.ViewPager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.MainUser;
import com.soldania.epg.android.adapter.RemindGroupAdapter;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.business.CollectChannelBusiness;
import com.soldania.epg.android.business.CommentBusiness;
import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.entity.ProgramTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystem;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainUserTest extends TestSupport {

	@Test
	public void tabsShowMyProgramsChannelsRemindersAndComments() {
		ActivityController<MainUser> controller = Robolectric.buildActivity(MainUser.class).create();
		MainUser activity = controller.get();
		login(activity);
		long start = ShadowSystem.currentTimeMillis() + 3 * 3600000;
		assertEquals("true", LoveBusiness.addTrack("w10", "u1", "cctv8", RemindTest.TIME.format(new Date(start)),
				RemindTest.TIME.format(new Date(start + 2700000)), "城市之光"));
		assertEquals("true", CollectChannelBusiness.addChannel(activity, "u1", "zhejiang"));
		String text = "我的评论 " + System.nanoTime();
		CommentBusiness.sendMsg(activity, text, "w10", "u1", "");
		Program remind = CommentPagingTest.program("w9", "新闻联播", "beijing");
		RemindBusiness.clickRemind(activity, remind, null, R.drawable.remind_on, R.drawable.remind_off);
		controller.start().resume().visible();

		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		ExpandableListView programs = (ExpandableListView) pager.getChildAt(0).findViewById(R.id.expandablelist);
		waitFor(() -> programs.getExpandableListAdapter() != null);
		assertTrue(contains(programs.getExpandableListAdapter(), "w10"));

		pager.setCurrentItem(1);
		ExpandableListView channels = (ExpandableListView) pager.getChildAt(1).findViewById(R.id.expandablelist);
		waitFor(() -> channels.getExpandableListAdapter() != null);
		assertTrue(contains(channels.getExpandableListAdapter(), "zhejiang"));

		pager.setCurrentItem(2);
		ExpandableListView reminds = null;
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).findViewById(R.id.expandablelist) instanceof ExpandableListView
					&& ((ExpandableListView) pager.getChildAt(i).findViewById(R.id.expandablelist)).getExpandableListAdapter() instanceof RemindGroupAdapter)
				reminds = (ExpandableListView) pager.getChildAt(i).findViewById(R.id.expandablelist);
		assertEquals(remind, reminds.getExpandableListAdapter().getChild(0, 0));

		pager.setCurrentItem(3);
		ListView list = null;
		for (int i = 0; i < pager.getChildCount(); i++)
			if (!(pager.getChildAt(i).findViewById(R.id.expandablelist) instanceof ExpandableListView))
				list = (ListView) pager.getChildAt(i).findViewById(R.id.expandablelist);
		ListView comments = list;
		waitFor(() -> comments.getAdapter() != null);
		assertEquals(text, ((DetailComment) comments.getAdapter().getItem(0)).comment);
	}

	static boolean contains(ExpandableListAdapter adapter, String key) {
		for (int g = 0; g < adapter.getGroupCount(); g++)
			for (int c = 0; c < adapter.getChildrenCount(g); c++) {
				Object child = adapter.getChild(g, c);
				if (child instanceof ProgramTrack && key.equals(((ProgramTrack) child).wiki_id)
						|| child instanceof Channel && key.equals(((Channel) child).code))
					return true;
			}
		return false;
	}
}
