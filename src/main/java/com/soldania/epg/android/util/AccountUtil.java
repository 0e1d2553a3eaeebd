/*
 * Static input checks, plus a token built by Md5Util.md5 from DeviceUtil.getDeviceCode, so one
 * phone gets the same token on every call.
 */
package com.soldania.epg.android.util;

import com.soldania.epg.android.Md5Util;

import java.util.regex.Pattern;

/**
 * Account input checks and the token the web login sends as header Mz-Token.
 */
public class AccountUtil {

	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * Printable ASCII without spaces.
	 */
	private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7e]+$");

	public static String getToken() {
		return Md5Util.md5(DeviceUtil.getDeviceCode());
	}

	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	public static boolean isPasswordFormat(String password) {
		return password != null && PASSWORD.matcher(password).matches();
	}

	public static boolean isPasswordLength(String password) {
		// Checks length only; the characters are checked by isPasswordFormat.
		return password != null && password.length() >= 6;
	}
}
