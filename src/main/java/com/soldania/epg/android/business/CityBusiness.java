/*
 * Lists a city's TV operators from the web API, and hands out a reflective handle to that lookup
 * so BaseActivity.executeMethod can run it off the UI thread.
 */
package com.soldania.epg.android.business;

import com.soldania.epg.android.entity.Operator;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Places and their TV operators.
 */
public class CityBusiness {

	/**
	 * The static method that lists a city's operators, for BaseActivity.executeMethod: it takes the
	 * city name and returns a List of Operator.
	 */
	public static Method getOperatorMethod() {
		try {
			// getMethod finds only public methods with this exact parameter list, so renaming
			// getOperators or changing its parameter makes this return null at run time.
			return CityBusiness.class.getMethod("getOperators", String.class);
		} catch (NoSuchMethodException e) {
			Logger.error(e);
		}
		return null;
	}

	/** The city's operators from the server (blocking); empty when none or on failure. */
	public static List<Operator> getOperators(String cityName) {
		List<Operator> list = new ArrayList<Operator>();
		try {
			// The response must be a JSON array; if it is not, or an item fails, the catch logs it
			// and the operators read so far are returned.
			JSONArray array = new JSONArray(ApiClient.get("location/operator",
					new Object[] { "city" }, new Object[] { cityName }));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Operator op = new Operator();
				// optString gives "" for a missing id or name rather than throwing.
				op.id = o.optString("id");
				op.name = o.optString("name");
				list.add(op);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		return list;
	}
}
