/*
 * Drives login through a WebView: links load inside the same view, and each finished page's
 * cookies are searched for the cookie named by the activity's userIdCookieName. When one with a
 * value appears, the id is saved to preferences under X-Mz-Userid. Then loginType picks either the
 * login chain (user info, then state) or the bind chain (state only).
 */
package com.soldania.epg.android.activity.user;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldania.epg.android.business.UserBusiness;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

class LoginWebViewClient extends WebViewClient {

	final LoginWEBActivity activity;
	/**
	 * Stays false until a cookie value is stored and is never reset, so one client instance starts
	 * follow-up requests on at most one page load.
	 */
	boolean userIdFound;
	
	LoginWebViewClient(LoginWEBActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView the URL was handled; loading it here keeps navigation
		// in this view.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// After every page load the cookies for that URL are scanned for the user id cookie, until
		// one is found: the follow-up requests start once.
		String cookieString = activity.cookieManager.getCookie(url);
		if (!userIdFound && StringUtil.isNotEmpty(cookieString)) {
			String[] cookies = cookieString.split(";");
			for (String cookie : cookies) {
				if (cookie.contains(activity.userIdCookieName)) {
					// Example: a cookie piece such as " uid=42" splits into " uid" and "42", and
					// "42" is stored; a piece with nothing after '=' gives one item and is
					// skipped.
					String[] items = cookie.split("=");
					if(items != null && items.length>1){
						userIdFound = true;
						PreferenceUtil.putString("X-Mz-Userid", items[1], activity);
						if(activity.loginType.equals("login")){
							UserBusiness.getUesrInfoAsy(activity, new LoginWebUserInfoCallback(this));
						} else if (activity.loginType.equals("bind")) {
							UserBusiness.getUesrStateAsy(activity, new BindUserStateCallback(this));
						}
					}
				}
			}
		}
	}
}
