/*
 * Calls the guide's business classes, which answer through ResultCallback, and checks the maps and
 * lists they build from the server's data. Result turns each asynchronous callback into a blocking
 * await(), so each test starts a call, waits, then inspects the answer.
 */
package com.soldania.epg.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.business.ProgramBusiness;
import com.soldania.epg.android.business.WikiBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.RemoteModel;

/** The guide's business classes against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GuideDataTest extends TestSupport {

	/** A callback that keeps its result; await() waits until it arrives. */
	static class Result<T> implements ResultCallback<T> {
		/**
		 * Null here means no answer yet, so a null result is stored as the string "null" and
		 * turned back into null by await().
		 */
		final AtomicReference<Object> value = new AtomicReference<Object>();

		public void onResult(T result) {
			value.set(result == null ? "null" : result);
		}

		@SuppressWarnings("unchecked")
		T await() {
			waitFor(() -> value.get() != null);
			return "null".equals(value.get()) ? null : (T) value.get();
		}
	}

	/**
	 * Maps Calendar's Sunday-first numbering onto 1 = Monday through 7 = Sunday: Monday is 2 and
	 * gives 1, Saturday is 7 and gives 6, and Sunday is 1 and gives 7.
	 */
	private static int today() {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		return day == Calendar.SUNDAY ? 7 : day - 1;
	}

	@Test
	public void weekGuideDayMarksTheProgramOnAir() {
		Channel channel = new Channel();
		channel.code = "cctv1";
		Result<HashMap<String, Object>> result = new Result<HashMap<String, Object>>();
		// The parameter array holds the channel code, today's day number and the Channel object;
		// today() is also passed as the page, which comes back under "page".
		NetworkDataBusiness.getWeekData(null, "channel/show", 1, new Object[] { "cctv1", String.valueOf(today()), channel },
				today(), result);
		HashMap<String, Object> map = result.await();
		assertEquals(today(), map.get("page"));
		@SuppressWarnings("unchecked")
		List<Program> programs = (List<Program>) map.get("date");
		// getWeekData leaves AppConstants.currentProgramIndex pointing at the day's program that
		// is marked as playing.
		Program onAir = programs.get(AppConstants.currentProgramIndex);
		assertEquals("playing", onAir.play_status);
		assertEquals("cctv1" + onAir.start_time, onAir.id);
		assertTrue(onAir.channel == channel);
	}

	@Test
	public void anOperatorWithoutModelsGivesNull() {
		Result<ArrayList<RemoteModel>> none = new Result<ArrayList<RemoteModel>>();
		NetworkDataBusiness.getOperatorBoxModels(null, "no-such-operator", none);
		assertEquals(null, none.await());
	}

	@Test
	public void aTagWithoutProgramsGivesAPlaceholderInBothGroups() {
		Result<HashMap<String, Object>> tab = new Result<HashMap<String, Object>>();
		ProgramBusiness.getTagDataAndNext("没有这个分类", 3, tab);
		HashMap<String, Object> map = tab.await();
		assertEquals(3, map.get("page"));
		@SuppressWarnings("unchecked")
		List<List<Program>> groups = (List<List<Program>>) map.get("date");
		// An unknown tag still yields two groups, each holding one placeholder Program with an
		// empty id instead of an empty list.
		assertEquals(2, groups.size());
		assertEquals("", groups.get(0).get(0).id);
		assertEquals("", groups.get(1).get(0).id);
	}

	@Test
	public void wikiWeekHasEveryDay() {
		Result<HashMap<Integer, ArrayList<Program>>> result = new Result<HashMap<Integer, ArrayList<Program>>>();
		WikiBusiness.getWikiData("w1", result);
		HashMap<Integer, ArrayList<Program>> week = result.await();
		// Day keys run 1 to 7, and every day's first entry must be the wiki's program, flagged as
		// a group header and with a play status set.
		for (int day = 1; day < 8; day++) {
			Program first = week.get(day).get(0);
			assertEquals("山海情缘", first.name);
			assertTrue(first.isShowGroup);
			assertNotNull(first.play_status);
		}
	}
}
