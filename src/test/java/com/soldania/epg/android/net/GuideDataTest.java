package com.soldania.epg.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.business.MyProgramBusiness;
import com.soldania.epg.android.business.NetWorkBusinesssNew;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.business.ProgramBusiness;
import com.soldania.epg.android.business.WikiBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.City;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.ProgramSubject;
import com.soldania.epg.android.entity.ProgramTrack;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.stub.StandInServer;

/** The guide's business classes against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GuideDataTest {

	@Before
	public void startServer() {
		ApiClient.setBaseUrl(StandInServer.start());
	}

	/** A callback that keeps its result; await() runs the main looper until it arrives. */
	static class Result<T> implements ResultCallback<T> {
		final AtomicReference<Object> value = new AtomicReference<Object>();

		public void onResult(T result) {
			value.set(result == null ? "null" : result);
		}

		@SuppressWarnings("unchecked")
		T await() throws InterruptedException {
			for (int i = 0; i < 500 && value.get() == null; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertNotNull("no answer", value.get());
			return "null".equals(value.get()) ? null : (T) value.get();
		}
	}

	private static int today() {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		return day == Calendar.SUNDAY ? 7 : day - 1;
	}

	@Test
	public void weekGuideDayMarksTheProgramOnAir() throws Exception {
		Channel channel = new Channel();
		channel.code = "cctv1";
		Result<HashMap<String, Object>> result = new Result<HashMap<String, Object>>();
		NetworkDataBusiness.getWeekData(null, "channel/show", 1, new Object[] { "cctv1", String.valueOf(today()), channel },
				today(), result);
		HashMap<String, Object> map = result.await();
		assertEquals(today(), map.get("page"));
		@SuppressWarnings("unchecked")
		List<Program> programs = (List<Program>) map.get("date");
		Program onAir = programs.get(AppConstants.currentProgramIndex);
		assertEquals("playing", onAir.play_status);
		assertEquals("cctv1" + onAir.start_time, onAir.id);
		assertTrue(onAir.channel == channel);
	}

	@Test
	public void placeListsAndRemoteModels() throws Exception {
		Result<List<?>> cities = new Result<List<?>>();
		NetworkDataBusiness.getData(null, "location/province", 4, new String[] { "44" }, cities);
		assertEquals("深圳", ((City) cities.await().get(1)).name);

		Result<ArrayList<RemoteModel>> models = new Result<ArrayList<RemoteModel>>();
		NetworkDataBusiness.getOperator2(null, "op-gz", models);
		RemoteModel model = models.await().get(0);
		assertEquals("创维 E900", model.name);
		assertEquals(model.model_remote, NetworkDataBusiness.getRemote(null, model.id));
		assertTrue(new JSONObject(model.model_remote).has("power"));

		Result<ArrayList<RemoteModel>> none = new Result<ArrayList<RemoteModel>>();
		NetworkDataBusiness.getOperator2(null, "no-such-operator", none);
		assertEquals(null, none.await());
	}

	@Test
	public void feedbackIsKeptOnlyWithContent() {
		assertTrue(NetworkDataBusiness.feedback(null, "遥控器很好用"));
		assertFalse(NetworkDataBusiness.feedback(null, ""));
		List<Map<String, Object>> kept = StandInServer.kept("feedback");
		assertEquals("遥控器很好用", kept.get(kept.size() - 1).get("content"));
	}

	@Test
	public void subjectTilesAndTagTabs() throws Exception {
		Result<List<ProgramSubject>> subjects = new Result<List<ProgramSubject>>();
		NetWorkBusinesssNew.getDataNotDailog(null, 4, subjects, "");
		assertEquals("今日看点", subjects.await().get(0).title);

		Result<HashMap<String, Object>> tab = new Result<HashMap<String, Object>>();
		ProgramBusiness.getTagDataAndNext("没有这个分类", 3, tab);
		HashMap<String, Object> map = tab.await();
		assertEquals(3, map.get("page"));
		@SuppressWarnings("unchecked")
		List<List<Program>> groups = (List<List<Program>>) map.get("date");
		assertEquals(2, groups.size());
		assertEquals("", groups.get(0).get(0).id);
		assertEquals("", groups.get(1).get(0).id);
	}

	@Test
	public void wikiWeekHasEveryDay() throws Exception {
		Result<HashMap<Integer, ArrayList<Program>>> result = new Result<HashMap<Integer, ArrayList<Program>>>();
		WikiBusiness.getWikiData("w1", result);
		HashMap<Integer, ArrayList<Program>> week = result.await();
		for (int day = 1; day < 8; day++) {
			Program first = week.get(day).get(0);
			assertEquals("山海情缘", first.name);
			assertTrue(first.isShowGroup);
			assertNotNull(first.play_status);
		}
	}

	@Test
	public void trackedProgramShowsInMyPrograms() throws Exception {
		Program p = NetworkDataBusiness.parsePrograms(ApiClient.get("channel/show", new Object[] { "code", "day" },
				new Object[] { "cctv8", "7" })).get(3);
		assertEquals("true", LoveBusiness.addTrack(p.wiki_id, "u1", "cctv8", p.start_time, p.end_time, p.name));
		Result<HashMap<Integer, ArrayList<ProgramTrack>>> result = new Result<HashMap<Integer, ArrayList<ProgramTrack>>>();
		MyProgramBusiness.getProgramList(null, "u1", result);
		int key = Integer.parseInt(p.start_time.substring(0, 10).replace("-", ""));
		ProgramTrack track = result.await().get(key).get(0);
		assertEquals(p.start_time, track.start_time);
		assertEquals(p.play_status, track.play_status);
		assertEquals("CCTV-8 电视剧", track.channel_name);
	}
}
