/*
 * Login screen offering username and password sign-in plus two web-based sign-in links. The form
 * goes to LoginBusiness.login with a LoginResultCallback. The links open LoginWEBActivity for a
 * result, with a site-specific "url" extra and the type "login". When a web or registration flow
 * comes back with RESULT_OK, this screen passes RESULT_OK on to its own caller and closes, so
 * whoever started it for a result learns that sign-in succeeded. StatsTracker is told about every
 * resume and pause.
 */
package com.soldania.epg.android.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.business.LoginBusiness;
import com.soldania.epg.android.callback.ActionListener;
import com.stats.agent.StatsTracker;

public class LoginActivity extends BaseActivity implements OnClickListener {

	public static final int REQUEST_LOGIN_WEB = 13;
	static final int REQUEST_REGISTER = 14;

	EditText usernameEdit;
	EditText passwordEdit;
	Button loginButton;

	TextView sinaLoginText;
	TextView qqLoginText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.onPause(this);
	}

	@Override
	public void initViews() {
		super.initViews();

		sinaLoginText = (TextView) findViewById(R.id.login_tv_sina);
		qqLoginText = (TextView) findViewById(R.id.login_tv_qq);

		usernameEdit = (EditText) findViewById(R.id.login_et_username);
		passwordEdit = (EditText) findViewById(R.id.login_et_password);

		loginButton = (Button) findViewById(R.id.login_btn_login);

		loginButton.setOnClickListener(this);

		sinaLoginText.setOnClickListener(this);
		qqLoginText.setOnClickListener(this);

	}

	@Override
	public void initData() {
		super.initData();
		HeaderBar headerBar = new HeaderBar(this);
		headerBar.setTitle("登录");
		// LoginClickListener, built with this activity, receives the header taps, including those
		// on the right icon shown here.
		headerBar.showRightIcon();
		headerBar.setListener(new LoginClickListener(this));
		headerBar.getRightIcon().setVisibility(View.VISIBLE);
		headerBar.getRightIcon().setBackgroundResource(R.drawable.btn_navbar);

	}

	@Override
	public void onClick(View v) {

		// Both fields are read on every click, including the web-login links, which do not use
		// them.
		String username = usernameEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		switch (v.getId()) {
		case R.id.login_btn_login: {
			LoginBusiness.login(this, username, password,
					new LoginResultCallback(this));
			break;
		}

		case R.id.login_tv_sina: {
			Intent in = new Intent(this, LoginWEBActivity.class);
			// LoginWEBActivity appends this to its passport URL, giving
			// "...user/passport?site=sina&do=login".
			in.putExtra("url", "sina&do=login");
			in.putExtra("type", "login");
			startActivityForResult(in, REQUEST_LOGIN_WEB);
			break;
		}

		case R.id.login_tv_qq: {
			Intent in = new Intent(this, LoginWEBActivity.class);
			in.putExtra("url", "qq&do=login");
			in.putExtra("type", "login");
			startActivityForResult(in, REQUEST_LOGIN_WEB);

			break;
		}

		default:
			break;

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes without calling setResult, so a caller that used startActivityForResult
		// receives RESULT_CANCELED.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public ActionListener backListener = new LoginBackClickListener(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_LOGIN_WEB: {
			if (resultCode == RESULT_OK) {

				setResult(RESULT_OK);
				finish();
			}
			break;
		}
		// Handled exactly like the web flow: success is forwarded to the caller and the screen
		// closes.
		case REQUEST_REGISTER: {
			if (RESULT_OK == resultCode) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		}
		}
	}
}
