/*
 * Tests the sign-in flows end to end. The login and register screens send requests to the server
 * ApiClient is pointed at. Each test waits for the screen to finish before checking the stored
 * user id, EpgApplication.userInfo and UserStateBusiness's state. The web login test plays the
 * user's part itself: it posts the passport form with HttpURLConnection, copies the returned
 * cookie into CookieManager, and fires onPageFinished by hand. Logout and the account screen
 * without a login are checked with no request at all.
 */
package com.soldania.epg.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.user.AccountManage;
import com.soldania.epg.android.activity.user.LoginActivity;
import com.soldania.epg.android.activity.user.LoginWEBActivity;
import com.soldania.epg.android.activity.user.RegisterActivity;
import com.soldania.epg.android.business.UserBusiness;
import com.soldania.epg.android.business.UserStateBusiness;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.stub.StandInServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login, web login, register and logout through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestSupport {

	/**
	 * Used by the other test classes too. A ClassCastException follows if the view with that id is
	 * not an EditText.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void loginStoresUserIdInfoAndState() throws Exception {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_et_username, "demo");
		type(login, R.id.login_et_password, "demo");
		login.findViewById(R.id.login_btn_login).performClick();
		// The click does not finish the activity at once, so the checks below run only after
		// isFinishing turns true.
		waitFor(login::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// One successful login is expected to fill all four stores at once: the user id, the
		// static userInfo, UserBusiness's copy, and a user state whose _id is 1.
		assertEquals("u1", userId());
		assertEquals("演示用户", EpgApplication.userInfo.nick_name);
		assertEquals("演示用户", UserBusiness.getUserInfo().nick_name);
		assertEquals(1L, UserStateBusiness.getUserState()._id);
	}

	@Test
	public void wrongPasswordKeepsTheScreen() throws Exception {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_et_username, "demo");
		type(login, R.id.login_et_password, "wrong");
		login.findViewById(R.id.login_btn_login).performClick();
		// A wrong password never finishes the screen, so the wait is on the failure toast instead.
		waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		// An empty user id is what the asserts treat as no login.
		assertEquals("", userId());
	}

	@Test
	public void webLoginTakesTheUserIdFromTheCookie() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_tv_sina).performClick();
		Intent web = shadowOf(login).getNextStartedActivity();
		// The type extra selects the flow in LoginWEBActivity; ProfileTest's bind test sends the
		// value bind through the same screen.
		assertEquals("login", web.getStringExtra("type"));

		final LoginWEBActivity activity = Robolectric.buildActivity(LoginWEBActivity.class, web).setup().get();
		WebView webView = activity.findViewById(R.id.webView_sinaLogin);
		String page = shadowOf(webView).getLastLoadedUrl();
		// start() is called after the page URL was read and must return the same base the activity
		// used. The expected URL is that base plus the passport path and the site and do query.
		String base = StandInServer.start();
		assertEquals(base + "user/passport?site=sina&do=login", page);

		// The passport page's form, as the user would send it.
		HttpURLConnection conn = (HttpURLConnection) new URL(base + "user/passport").openConnection();
		conn.setDoOutput(true);
		try (OutputStream out = conn.getOutputStream()) {
			// The form body repeats the page's site and do values plus the demo credentials. The
			// response's Set-Cookie header then carries the login.
			out.write("site=sina&do=login&username=demo&password=demo".getBytes("UTF-8"));
		}
		String cookie = conn.getHeaderField("Set-Cookie");
		conn.getInputStream().close();
		// The cookie is stored for the page URL itself, which is the URL the activity's
		// page-finished handler is given.
		CookieManager.getInstance().setCookie(page, cookie);

		// Robolectric's WebView loads nothing, so the client's page-finished callback is invoked
		// directly with the same URL.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("u1", userId());
		assertEquals("演示用户", EpgApplication.userInfo.nick_name);
		assertTrue(EpgApplication.userState.sina);

		// without a setting the page, with its token headers, is asked for over https
		ApiClient.setBaseUrl(ApiClient.DEFAULT_BASE_URL);
		LoginWEBActivity plain = Robolectric.buildActivity(LoginWEBActivity.class, web).setup().get();
		assertTrue(shadowOf((WebView) plain.findViewById(R.id.webView_sinaLogin)).getLastLoadedUrl().startsWith("https://"));
	}

	@Test
	public void registerThenLogsIn() throws Exception {
		final RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// nanoTime makes the user name differ on every run, so registering never collides with a
		// user the server kept from an earlier run.
		String name = "new" + System.nanoTime();
		type(reg, R.id.login_et_username, name);
		type(reg, R.id.login_et_password, "secret1");
		reg.findViewById(R.id.login_btn_login).performClick();
		// The missing-nickname check shows its toast straight away on the click, before any wait.
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

		type(reg, R.id.reg_et_nickname, "小新");
		reg.findViewById(R.id.login_btn_login).performClick();
		waitFor(reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		assertFalse(userId().isEmpty());
		assertEquals("小新", EpgApplication.userInfo.nick_name);
	}

	@Test
	public void loginScreenHeaderOpensRegister() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.header_right_icon).performClick();
		assertEquals(RegisterActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logoutClearsTheUserId() {
		// The user id is set directly, so the account screen opens as logged in without any
		// request.
		setUserId("u1");
		AccountManage manage = Robolectric.buildActivity(AccountManage.class).setup().get();
		manage.findViewById(R.id.logout_button).performClick();
		assertEquals("", userId());
		assertTrue(manage.isFinishing());
	}

	@Test
	public void accountScreenWithoutLoginGoesToLogin() {
		// With no stored user id, the screen starts LoginActivity and finishes during its own
		// setup, before any click.
		AccountManage manage = Robolectric.buildActivity(AccountManage.class).setup().get();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
		assertTrue(manage.isFinishing());
	}
}
