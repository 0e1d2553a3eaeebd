/*
 * Tests the profile screens for a user registered fresh in each test. loggedIn registers through
 * ApiClient and signs in with LoginBusiness, so each screen opens already logged in. The tests
 * then check results on the server, or in EpgApplication's user info and state. The Weibo bind
 * test reuses the web-login approach from AccountTest: it posts the passport form itself, hands
 * the cookie to CookieManager and fires onPageFinished.
 */
package com.soldania.epg.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.user.ActivityInformation;
import com.soldania.epg.android.activity.user.LoginActivity;
import com.soldania.epg.android.activity.user.LoginWEBActivity;
import com.soldania.epg.android.activity.user.ModifyPassword;
import com.soldania.epg.android.activity.user.WeiBoBind;
import com.soldania.epg.android.business.LoginBusiness;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.stub.StandInServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Password change, profile edit, avatar upload and Weibo bind for a freshly registered user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends TestSupport {

	/**
	 * JUnit creates a new instance for each test method, so every test gets its own user name.
	 */
	String name = "p" + System.nanoTime();

	/** Registers a user and logs in through LoginBusiness; returns the user id. */
	String loggedIn(String password) {
		// The register endpoint answers with the literal text true on success. Any other body
		// fails the test before the login is attempted.
		assertEquals("true", ApiClient.post("user/register", new Object[] { "username", "password", "nick_name" },
				new Object[] { name, password, "老王" }));
		LoginActivity any = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// LoginBusiness.login takes an activity as its context; an empty return is treated as a
		// failed login.
		String id = LoginBusiness.login(name, password, any);
		assertFalse(id.isEmpty());
		return id;
	}

	@Test
	public void changedPasswordLogsIn() throws Exception {
		loggedIn("secret1");
		final ModifyPassword screen = Robolectric.buildActivity(ModifyPassword.class).setup().get();
		AccountTest.type(screen, R.id.modify_password_et_email, "lw@example.com");
		AccountTest.type(screen, R.id.modify_password_et_password, "secret2");
		AccountTest.type(screen, R.id.modify_password_et_password_confirm, "secret3");
		screen.findViewById(R.id.login_btn_login).performClick();
		// Different new and confirm passwords are refused with a toast, and the screen stays open
		// for the corrected retry.
		assertEquals("两次密码不同！", ShadowToast.getTextOfLatestToast());

		AccountTest.type(screen, R.id.modify_password_et_password, "secret2");
		AccountTest.type(screen, R.id.modify_password_et_password_confirm, "secret2");
		screen.findViewById(R.id.login_btn_login).performClick();
		waitFor(screen::isFinishing);
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

		LoginActivity any = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// After the change, the old password must yield an empty id and the new one a non-empty
		// id.
		assertEquals("", LoginBusiness.login(name, "secret1", any));
		assertFalse(LoginBusiness.login(name, "secret2", any).isEmpty());
	}

	@Test
	public void editedProfileIsReloaded() throws Exception {
		loggedIn("secret1");
		final ActivityInformation info = Robolectric.buildActivity(ActivityInformation.class).setup().get();
		final EditText nick = info.findViewById(R.id.other_information_et_nickname);
		assertEquals("老王", nick.getText().toString());
		nick.setText("老李");
		AccountTest.type(info, R.id.other_information_et_city, "杭州");
		info.findViewById(R.id.header_right_icon).performClick();
		// The wait is on the city because both edits are saved together. Once the city shows up in
		// userInfo, the nickname checks below can run.
		waitFor(() -> "杭州".equals(EpgApplication.userInfo.city));
		assertEquals("老李", EpgApplication.userInfo.nick_name);
		// The field itself also shows the new nickname, so the screen refreshes its fields from
		// the reloaded profile.
		assertEquals("老李", nick.getText().toString());
	}

	@Test
	public void croppedAvatarIsUploaded() throws Exception {
		final String id = loggedIn("secret1");
		ActivityInformation info = Robolectric.buildActivity(ActivityInformation.class).setup().get();
		// The crop result is passed as a 100 by 100 bitmap under the data extra, which is where
		// the screen reads it.
		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		// onActivityResult is called directly with REQUEST_CROP, skipping the camera and crop
		// activities.
		info.onActivityResult(ActivityInformation.REQUEST_CROP, Activity.RESULT_OK, cropped);
		waitFor(() -> "头像修改成功！".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, Object> user = null;
		// The loop scans every kept user record and keeps the one whose id matches; a later match
		// would replace an earlier one.
		for (Map<String, Object> u : sent("users")) {
			if (id.equals(u.get("id"))) {
				user = u;
			}
		}
		assertNotNull(user.get("avatar_data"));
	}

	@Test
	public void weiboBindWithoutLoginGoesToLoginAndCloses() {
		WeiBoBind bind = Robolectric.buildActivity(WeiBoBind.class).setup().get();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
		assertTrue(bind.isFinishing());
	}

	@Test
	public void weiboBindGoesThroughTheWebLogin() throws Exception {
		String id = loggedIn("secret1");
		WeiBoBind bind = Robolectric.buildActivity(WeiBoBind.class).setup().get();
		// Before binding, the Sina status marker is INVISIBLE, which is the value the bind test
		// later flips.
		assertEquals(View.INVISIBLE, bind.findViewById(R.id.weibo_bind_status_sina).getVisibility());
		bind.findViewById(R.id.sina_bind_layout).performClick();
		Intent web = shadowOf(bind).getNextStartedActivity();
		assertEquals("bind", web.getStringExtra("type"));

		final LoginWEBActivity activity = Robolectric.buildActivity(LoginWEBActivity.class, web).setup().get();
		WebView webView = activity.findViewById(R.id.webView_sinaLogin);
		String page = shadowOf(webView).getLastLoadedUrl();
		// In bind mode the page URL adds the logged-in user's id to the passport query, unlike the
		// login flow.
		assertEquals(StandInServer.start() + "user/passport?site=sina&do=bind&user_id=" + id, page);
		HttpURLConnection conn = (HttpURLConnection) new URL(StandInServer.start() + "user/passport").openConnection();
		conn.setDoOutput(true);
		try (OutputStream out = conn.getOutputStream()) {
			out.write(("site=sina&do=bind&user_id=" + id).getBytes("UTF-8"));
		}
		// The cookie header is read first, so it is captured before the response stream is closed.
		CookieManager.getInstance().setCookie(page, conn.getHeaderField("Set-Cookie"));
		conn.getInputStream().close();
		shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
		waitFor(activity::isFinishing);
		assertTrue(EpgApplication.userState.sina);

		// A second screen built after the bind shows Sina as bound but QQ still unbound.
		WeiBoBind again = Robolectric.buildActivity(WeiBoBind.class).setup().get();
		assertEquals(View.VISIBLE, again.findViewById(R.id.weibo_bind_status_sina).getVisibility());
		assertEquals(View.INVISIBLE, again.findViewById(R.id.weibo_bind_status_qq).getVisibility());
	}
}
