package com.soldania.epg.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.Map;

import com.soldania.epg.android.logging.Logger;

/**
 * SharedPreferenModel is a mirror of the shared preferences settings, which provides
 * an easy way to deal with various settings without calling .getString() and
 * .putString() every time.
 */
@SuppressLint("DefaultLocale")
public class SharedPrefsModel {

	/** The Constant PREFS_NAME. */
	private static final String PREFS_NAME = "setting";

	/** The related shared preferences. */
	private SharedPreferences sharedPreferences;

	// private values linked to shared preference values
	/** The province_name. */
	private String provinceName;

	/** The province_id. */
	private String provinceId;

	/** The city_name. */
	private String cityName;

	/** The city_id. */
	private String cityId;

	/** The is the first time to start app. */
	private boolean fristStart;

	/** The operator_name. */
	private String operatorName;

	/** The operator_id. */
	private String operatorId;

	/** The flush_date. */
	private String flushDate;

	/** The temp_operator_name. */
	private String tempOperatorName;

	/** The temp_operator_id. */
	private String tempOperatorId;

	/** The show_tips. */
	private String showTips;

	/** The flush_channel_data. */
	private boolean flushChannelData;

	/** The download. */
	private String download;

	/** The download_length. */
	private String downloadLength;

	/** The unimote_name. */
	private String unimoteName;

	/** The stb_name. */
	private String stbName;

	/** The stb_brand_name. */
	private String stbBrandName;

	/** The stb_id. */
	private String stbId;

	/** The user is first use setting. */
	private String isFrist;
	private boolean isVidrate;
	/** The speed. */
	private String speed;
	private boolean screenReverse;
	private boolean isplayer;
	private boolean player;
	/**
	 * Stays false while loading, so setters called by the loader only fill fields.
	 */
	private boolean initialized;
	private boolean notSetValue;

	/**
	 * Public field: writing it directly skips savePreference and is not persisted.
	 */
	public String stbRemote;

	/**
	 * SharedPreferenModel constructor. It loads all of the existing values and
	 * applies them to the private fields through their setters
	 */
	public SharedPrefsModel() {

		this.sharedPreferences = EpgApplication.getAppContext()
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Map<String, ?> allPrefs = sharedPreferences.getAll();
		// Loading must come before initialized is set; otherwise every loaded value would be
		// written straight back, one commit per setter.
		loadFromPreferences(allPrefs);
		// Prints every field, the shared preferences object included, to standard output.
		System.out.println(this);
		this.initialized = true;

	}

	/**
	 * Calls each public setter whose derived key is present in the map; a null or empty map loads
	 * nothing and fields keep their defaults, null or false.
	 */
	private void loadFromPreferences(Map<String, ?> allPrefs) {
		if (allPrefs != null && allPrefs.size() != 0) {
			Method[] methods = this.getClass().getMethods();
			for (Method mth : methods) {
				if (mth.getName().startsWith("set")) {
					// The key is the setter name without set, first letter lowercased:
					// setIsVidrate looks up isVidrate, setScreenReverse looks up screenReverse.
					// Where that key is absent its snake_case form is looked up, the key most
					// setters save under: setProvinceName looks up province_name.
					String methodName = mth.getName().substring(4,
							mth.getName().length());
					String str = mth.getName().substring(3, 4);
					str = str.toLowerCase() + methodName;
					str = allPrefs.containsKey(str) ? str : str.replaceAll("([A-Z])", "_$1").toLowerCase();
					if (allPrefs.containsKey(str)) {
						// The parameter type decides the conversion; setters taking other types,
						// such as setSharedPreferences, are never called here.
						if ((mth.getParameterTypes())[0]
								.isAssignableFrom(String.class)) {
							// Whatever type was stored arrives as its toString text.
							String value = allPrefs.get(str).toString();
							try {
								mth.invoke(this, new Object[] { value });
							} catch (Exception e) {
								Logger.printStackTrace(e);
							}
						} else if ((mth.getParameterTypes())[0]
								.isAssignableFrom(Boolean.class)) {
							// Boolean setters must take the Boolean wrapper, since boolean.class
							// is not assignable from Boolean.class. Boolean.valueOf gives true
							// only for the text true in any case.
							try {
								mth.invoke(this,
										Boolean.valueOf(allPrefs.get(str)
												.toString()));
							} catch (Exception e) {
								Logger.printStackTrace(e);
							}
						}
					}

				}
			}
		}
	}

	@Override
	public String toString() {
		return "SharedPreferenModel [province_name=" + provinceName
				+ ", province_id=" + provinceId + ", city_name=" + cityName
				+ ", city_id=" + cityId + ", fristStart=" + fristStart
				+ ", operator_name=" + operatorName + ", operator_id="
				+ operatorId + ", flush_date=" + flushDate
				+ ", temp_operator_name=" + tempOperatorName
				+ ", temp_operator_id=" + tempOperatorId + ", show_tips="
				+ showTips + ", flush_channel_data=" + flushChannelData
				+ ", download=" + download + ", download_length="
				+ downloadLength + ", unimote_name=" + unimoteName
				+ ", stb_name=" + stbName + ", stb_brand_name=" + stbBrandName
				+ ", stb_id=" + stbId + ", isFrist=" + isFrist + ", isVidrate="
				+ isVidrate + ", speed=" + speed + ", screenReverse="
				+ screenReverse + ", isplayer=" + isplayer + ", player="
				+ player + ", sharedPreferences=" + sharedPreferences + "]"
				+ ", stb_remote=" + stbRemote + "]";
	}

	/**
	 * Gets the province_name.
	 * 
	 * @return the province_name
	 */
	public String getProvinceName() {
		return provinceName;
	}

	/**
	 * Sets the province_name.
	 * 
	 * @param province_name
	 *            the new province_name
	 */
	public void setProvinceName(String province_name) {
		this.provinceName = province_name;
		savePreference("province_name", province_name);
	}

	/**
	 * Gets the province_id.
	 * 
	 * @return the province_id
	 */
	public String getProvinceId() {
		return provinceId;
	}

	/**
	 * Sets the province_id.
	 * 
	 * @param province_id
	 *            the new province_id
	 */
	public void setProvinceId(String province_id) {
		this.provinceId = province_id;
		savePreference("province_id", province_id);
	}

	/**
	 * Gets the city_name.
	 * 
	 * @return the city_name
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * Sets the city_name.
	 * 
	 * @param city_name
	 *            the new city_name
	 */
	public void setCityName(String city_name) {
		this.cityName = city_name;
		savePreference("city_name", city_name);
	}

	/**
	 * Gets the city_id.
	 * 
	 * @return the city_id
	 */
	public String getCityId() {
		return cityId;
	}

	/**
	 * Sets the city_id.
	 * 
	 * @param city_id
	 *            the new city_id
	 */
	public void setCityId(String city_id) {
		this.cityId = city_id;
		savePreference("city_id", city_id);
	}

	/**
	 * is the first time loading apk.
	 * 
	 * @return the is the first time to start app
	 */
	public boolean isFristStart() {
		return fristStart;
	}

	/**
	 * Sets the fristStart.
	 * 
	 * @param fristStart
	 *            the new fristStart
	 */
	public void setFristStart(Boolean fristStart) {
		// A null argument throws NullPointerException on unboxing before anything is saved; the
		// same holds for every Boolean setter.
		this.fristStart = fristStart;
		savePreference("fristStart", fristStart);
	}

	/**
	 * Gets the operator_name.
	 * 
	 * @return the operator_name
	 */
	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * Sets the operator_name.
	 * 
	 * @param operator_name
	 *            the new operator_name
	 */
	public void setOperatorName(String operator_name) {
		this.operatorName = operator_name;
		savePreference("operator_name", operator_name);
	}

	/**
	 * Gets the operator_id.
	 * 
	 * @return the operator_id
	 */
	public String getOperatorId() {
		return operatorId;
	}

	/**
	 * Sets the operator_id.
	 * 
	 * @param operator_id
	 *            the new operator_id
	 */
	public void setOperatorId(String operator_id) {
		this.operatorId = operator_id;
		savePreference("operator_id", operator_id);
	}

	/**
	 * Gets the flush_date.
	 * 
	 * @return the flush_date
	 */
	public String getFlushDate() {
		return flushDate;
	}

	/**
	 * Sets the flush_date.
	 * 
	 * @param flushDate
	 *            the new flush_date
	 */
	public void setFlushDate(String flushDate) {
		this.flushDate = flushDate;
		savePreference("flush_date", flushDate);
	}

	/**
	 * Gets the temp_operator_name.
	 * 
	 * @return the temp_operator_name
	 */
	public String getTempOperatorName() {
		return tempOperatorName;
	}

	/**
	 * Sets the temp_operator_name.
	 * 
	 * @param tempOperatorName
	 *            the new temp_operator_name
	 */
	public void setTempOperatorName(String tempOperatorName) {
		this.tempOperatorName = tempOperatorName;
		savePreference("temp_operator_name", tempOperatorName);
	}

	/**
	 * Gets the temp_operator_id.
	 * 
	 * @return the temp_operator_id
	 */
	public String getTempOperatorId() {
		return tempOperatorId;
	}

	/**
	 * Sets the temp_operator_id.
	 * 
	 * @param tempOperatorId
	 *            the new temp_operator_id
	 */
	public void setTempOperatorId(String tempOperatorId) {
		this.tempOperatorId = tempOperatorId;
		savePreference("temp_operator_id", tempOperatorId);
	}

	/**
	 * Gets the show_tips.
	 * 
	 * @return the show_tips
	 */
	public String getShowTips() {
		return showTips;
	}

	/**
	 * Sets the show_tips.
	 * 
	 * @param show_tips
	 *            the new show_tips
	 */
	public void setShowTips(String show_tips) {
		this.showTips = show_tips;
		savePreference("show_tips", show_tips);
	}

	public boolean isFlushChannelData() {
		return flushChannelData;
	}

	public void setFlushChannelData(Boolean flushChannelData) {
		this.flushChannelData = flushChannelData;
		savePreference("flush_channel_data", flushChannelData);
	}

	public String getDownload() {
		return download;
	}

	public void setDownload(String download) {
		this.download = download;
		savePreference("download", download);
	}

	public String getDownloadLength() {
		return downloadLength;
	}

	public void setDownloadLength(String downloadLength) {
		this.downloadLength = downloadLength;
		savePreference("download_length", downloadLength);
	}

	public String getUnimoteName() {
		return unimoteName;
	}

	public void setUnimoteName(String unimoteName) {
		this.unimoteName = unimoteName;
		savePreference("unimote_name", unimoteName);
	}

	public String getStbName() {
		return stbName;
	}

	public void setStbName(String stbName) {
		this.stbName = stbName;
		savePreference("stb_name", stbName);
	}

	public String getStbBrandName() {
		return stbBrandName;
	}

	public void setStbBrandName(String stbBrandName) {
		this.stbBrandName = stbBrandName;
		savePreference("stb_brand_name", stbBrandName);
	}

	public String getStbId() {
		return stbId;
	}

	public void setStbId(String stbId) {
		this.stbId = stbId;
		savePreference("stb_id", stbId);
	}

	/**
	 * @return the isFrist
	 */
	public String getIsFrist() {
		return isFrist;
	}

	/**
	 * @param isFrist
	 *            the isFrist to set
	 */
	public void setIsFrist(String isFrist) {
		// This setter writes nothing to preferences; only the field changes.
		this.isFrist = isFrist;
	}

	/**
	 * @return the isVidrate
	 */
	public boolean isVidrate() {
		return isVidrate;
	}

	/**
	 * @param isVidrate
	 *            the isVidrate to set
	 */
	public void setIsVidrate(Boolean isVidrate) {
		this.isVidrate = isVidrate;
		savePreference("isVidrate", isVidrate);
	}

	/**
	 * @return the speed
	 */
	public String getSpeed() {
		return speed;
	}

	/**
	 * @param speed
	 *            the speed to set
	 */
	public void setSpeed(String speed) {
		this.speed = speed;
		savePreference("speed", speed);
	}

	/**
	 * @return the screenReverse
	 */
	public boolean isScreenReverse() {
		return screenReverse;
	}

	/**
	 * @param screenReverse
	 *            the screenReverse to set
	 */
	public void setScreenReverse(Boolean screenReverse) {
		this.screenReverse = screenReverse;
		savePreference("screenReverse", screenReverse);
	}

	/**
	 * @return the isplayer
	 */
	public boolean isIsplayer() {
		return isplayer;
	}

	/**
	 * @param isplayer
	 *            the isplayer to set
	 */
	public void setIsplayer(Boolean isplayer) {
		this.isplayer = isplayer;
		savePreference("isplayer", isplayer);
	}

	/**
	 * @return the player
	 */
	public boolean isPlayer() {
		return player;
	}

	/**
	 * @param player
	 *            the player to set
	 */
	public void setPlayer(Boolean player) {
		this.player = player;
		savePreference("player", player);
	}

	/**
	 * Gets the shared preferences.
	 * 
	 * @return the shared preferences
	 */
	public SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	public String getStbRemote() {
		return stbRemote;
	}

	public void setStbRemote(String stbRemote) {
		this.stbRemote = stbRemote;
		savePreference("stb_remote", stbRemote);
	}

	/**
	 * @return the notSetValue
	 */
	public boolean isNotSetValue() {
		return notSetValue;
	}

	/**
	 * @param notSetValue
	 *            the notSetValue to set
	 */
	public void setNotSetValue(Boolean notSetValue) {
		this.notSetValue = notSetValue;
		savePreference("isNotSetValue", notSetValue);
	}

	/**
	 * Sets the shared preferences.
	 * 
	 * @param sharedPreferences
	 *            the new shared preferences
	 */
	public void setSharedPreferences(SharedPreferences sharedPreferences) {
		// Replaces the store used by later saves; fields are not reloaded from it.
		this.sharedPreferences = sharedPreferences;
	}

	/**
	 * Save preference.
	 * 
	 * @param key
	 *            the key
	 * @param value
	 *            the value
	 */
	private void savePreference(String key, String value) {
		// Skipped until construction finishes. Each call commits synchronously on the caller's
		// thread and ignores the result; a null value removes the key.
		if (initialized) {
			sharedPreferences.edit().putString(key, value).commit();
		}
	}

	/**
	 * Same rule for booleans: skipped before initialization, committed synchronously one key at a
	 * time.
	 */
	private void savePreference(String key, Boolean value) {
		if (initialized) {
			sharedPreferences.edit().putBoolean(key, value).commit();
		}
	}

}
