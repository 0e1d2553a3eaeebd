/*
 * Registration screen: the three fields are validated on click and, when all are filled, sent to
 * UserBusiness.register. RegisterResultCallback receives the activity together with the entered
 * username and password. The header uses the base class defaultCallback, and StatsTracker hears
 * each resume and pause.
 */
package com.soldania.epg.android.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.business.UserBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;
import com.stats.agent.StatsTracker;

public class RegisterActivity extends BaseActivity implements OnClickListener {

	EditText usernameEdit;
	EditText passwordEdit;
	EditText nicknameEdit;

	Button registerButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register);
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
		usernameEdit = (EditText) findViewById(R.id.login_et_username);
		passwordEdit = (EditText) findViewById(R.id.login_et_password);
		nicknameEdit = (EditText) findViewById(R.id.reg_et_nickname);
		registerButton = (Button) findViewById(R.id.login_btn_login);
		registerButton.setOnClickListener(this);

		HeaderBar headerBar = new HeaderBar(this);
		headerBar.setTitle("注册");
		headerBar.setListener(this.defaultCallback);
	}

	@Override
	public void onClick(View v) {
		String username = usernameEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		String nickname = nicknameEdit.getText().toString();

		// Validation runs before the id switch, so it applies to any view that reaches this
		// listener; only the register button is attached here.
		String errMsg = validateInput(username, password, nickname);

		if (StringUtil.isNotEmpty(errMsg)) {
			ToastUtil.show(errMsg, this);
			return;
		}

		switch (v.getId()) {
		case R.id.login_btn_login: {
			// 通过业务层来执行注册
			UserBusiness.register(this, username, password, nickname,
					new RegisterResultCallback(this, username, password));
			break;
		}

		default:
			break;
		}

	}

	/**
	 * Returns the message for the first empty field, checked in the order username, password,
	 * nickname, or an empty string when all three are filled. Example: "user", "", "" yields only
	 * the password message.
	 */
	private String validateInput(String username, String password,
			String nickname) {

		String errMsg = "";
		if (StringUtil.isEmpty(username)) {
			errMsg = "用户名不能为空";

		} else if (StringUtil.isEmpty(password)) {
			errMsg = "密码不能为空";
		} else if (StringUtil.isEmpty(nickname)) {
			errMsg = "昵称不能为空";
		}

		return errMsg;
	}

}
