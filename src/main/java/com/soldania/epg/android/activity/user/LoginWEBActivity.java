/*
 * Hosts the server's passport page in a WebView for web login or account binding. The "url" extra
 * is appended to the base passport URL, and the "type" extra is kept in loginType.
 * LoginWebViewClient receives this activity, so it can reach loginType and saveCookie. The first
 * page load carries the account token and the device code as request headers.
 */
package com.soldania.epg.android.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.util.AccountUtil;
import com.soldania.epg.android.util.DeviceUtil;

import java.util.HashMap;

import org.apache.http.impl.client.DefaultHttpClient;

public class LoginWEBActivity extends BaseActivity {

	WebView webView;

	protected String loginType;
	CookieManager cookieManager;

	String userIdCookieName = "mz_userid";

	/**
	 * Example: the extra "qq&do=login" gives ApiClient.getBaseUrl() +
	 * "user/passport?site=qq&do=login".
	 */
	String url = ApiClient.getBaseUrl() + "user/passport?site=";

	DefaultHttpClient httpClient = new DefaultHttpClient();

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sina_login);
		webView = (WebView) this.findViewById(R.id.webView_sinaLogin);
		// CookieSyncManager.createInstance has to run before getInstance, otherwise getInstance
		// throws.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance();
		HeaderBar headerBar = new HeaderBar(this);

		headerBar.setTitle("登录");
		headerBar.setListener(defaultCallback);

		this.url += getIntent().getStringExtra("url");
		loginType = getIntent().getStringExtra("type");

		cookieManager = CookieManager.getInstance();

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new LoginWebViewClient(this));

		HashMap<String, String> referHeader = new HashMap<String, String>();
		referHeader
				.put("ACCEPT", "text/html"); // 声明接收的类型

		String token = AccountUtil.getToken();
		String code = DeviceUtil.getDeviceCode();
		referHeader.put("Mz-Token", token);
		referHeader.put("Mz-Code", code);
		// The header map applies to this load call only.
		webView.loadUrl(url, referHeader);
	}

	/**
	 * Stores name=value as a cookie for the full passport URL, then syncs so the WebView cookie
	 * store is written out.
	 */
	public void saveCookie(String cookieName, String cookieValue) {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.setCookie(url, cookieName + "=" + cookieValue);
		CookieSyncManager.getInstance().sync();
	}

}
