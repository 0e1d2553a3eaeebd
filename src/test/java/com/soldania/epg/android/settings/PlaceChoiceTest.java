/*
 * Covers the two-step place choice. The province list, opened with edit true, starts the city list
 * for a result. The city list returns the chosen city, and the province screen writes it onto the
 * current home when the result arrives. The second test sets isNotSetValue, under which the city
 * is returned but the home keeps its place.
 */
package com.soldania.epg.android.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.CityChooseActivity;
import com.soldania.epg.android.activity.ProvinceChooseActivity;
import com.soldania.epg.android.business.RemoteHomeBusiness;
import com.soldania.epg.android.entity.RemoteHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Province, then city: the choice is stored on the home being edited. */
@RunWith(RobolectricTestRunner.class)
public class PlaceChoiceTest extends TestSupport {

	@Test
	public void provinceThenCityIsSavedOnTheHome() throws Exception {
		home("客厅", "上海");
		Intent start = new Intent().putExtra("edit", true);
		ProvinceChooseActivity provinces = Robolectric.buildActivity(ProvinceChooseActivity.class, start).setup().get();
		final ListView provinceList = (ListView) provinces.findViewById(R.id.province_list);
		waitFor(() -> provinceList.getAdapter() != null);
		// Three provinces load asynchronously; row 2 is the one passed on as 广东.
		assertEquals(3, provinceList.getAdapter().getCount());

		tapRow(provinceList, 2);
		// The city screen is started for a result, so its intent, carrying province_name, comes
		// from the for-result record.
		ShadowActivity.IntentForResult toCity = shadowOf(provinces).getNextStartedActivityForResult();
		assertEquals(CityChooseActivity.class.getName(), toCity.intent.getComponent().getClassName());
		assertEquals("广东", toCity.intent.getStringExtra("province_name"));

		// Building from the same intent gives the city screen the province extras it lists cities
		// for.
		CityChooseActivity cities = Robolectric.buildActivity(CityChooseActivity.class, toCity.intent).setup().get();
		final ListView cityList = (ListView) cities.findViewById(R.id.province_list);
		waitFor(() -> cityList.getAdapter() != null);
		assertEquals(2, cityList.getAdapter().getCount());
		tapRow(cityList, 1);
		// Tapping a city sets RESULT_OK with the name under "city".
		assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
		Intent result = shadowOf(cities).getResultIntent();
		assertEquals("深圳", result.getStringExtra("city"));

		// Delivering the result to the province screen saves city name, city id and province on
		// the current home, and sets the province screen's own result with "province".
		shadowOf(provinces).receiveResult(toCity.intent, Activity.RESULT_OK, result);
		RemoteHome saved = RemoteHomeBusiness.getCurrenRemoteHome();
		assertEquals("深圳", saved.city_name);
		assertEquals("4403", saved.city_id);
		assertEquals("广东", saved.province_name);
		assertEquals("广东", shadowOf(provinces).getResultIntent().getStringExtra("province"));
	}

	@Test
	public void aChoiceForChannelsOnlyLeavesTheHomeAlone() throws Exception {
		home("客厅", "上海");
		// With this flag set, a city choice must not reach the home.
		com.soldania.epg.android.util.PreferenceUtil.putBoolean("isNotSetValue", true);
		Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CityChooseActivity.class)
				.putExtra("edit", true).putExtra("province_id", "11").putExtra("province_name", "北京");
		CityChooseActivity cities = Robolectric.buildActivity(CityChooseActivity.class, start).setup().get();
		final ListView cityList = (ListView) cities.findViewById(R.id.province_list);
		waitFor(() -> cityList.getAdapter() != null);
		tapRow(cityList, 0);
		assertEquals("北京", shadowOf(cities).getResultIntent().getStringExtra("city"));
		// The home still has the city it was created with.
		assertEquals("上海", RemoteHomeBusiness.getCurrenRemoteHome().city_name);
	}
}
