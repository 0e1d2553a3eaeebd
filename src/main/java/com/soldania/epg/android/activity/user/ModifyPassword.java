/*
 * Password change screen that checks the form locally and then calls
 * UserBusiness.UpdateUesrPassWdAsy. Which field is asked for depends on UserState.itv from the
 * app. When it is true, the old password is required and the email is hidden; otherwise the email
 * is required and the old password is hidden. The HeaderBar is created before initViews, which
 * attaches the listener to it. initViews runs before initData, which toggles the fields that
 * initViews looked up.
 */
package com.soldania.epg.android.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.business.UserBusiness;
import com.soldania.epg.android.entity.UserState;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.AccountUtil;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

public class ModifyPassword extends BaseActivity implements OnClickListener {
	private HeaderBar titleBar;
	private Button submitButton;

	String userId;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private EditText oldPasswordEdit;
	private EditText emailEdit;

	private UserState userState;

	ActionListener titleBarListener = new ModifyPasswordClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		titleBar = new HeaderBar(this);
		titleBar.setTitle("修改密码");
		titleBar.showRightIcon();
		initViews();
		initData();
	}

	@Override
	public void initData() {
		userState = getApp().getUserState();
		// Hidden fields use GONE, and onClick relies on this visibility so that only the visible
		// one of the two is validated.
		if (userState.itv) {
			emailEdit.setVisibility(View.GONE);
			oldPasswordEdit.setVisibility(View.VISIBLE);
		} else {
			emailEdit.setVisibility(View.VISIBLE);
			oldPasswordEdit.setVisibility(View.GONE);
		}
		super.initData();
	}

	@Override
	public void initViews() {

		emailEdit = (EditText) findViewById(R.id.modify_password_et_email);
		newPasswordEdit = (EditText) findViewById(R.id.modify_password_et_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.modify_password_et_password_confirm);
		oldPasswordEdit = (EditText) findViewById(R.id.modify_password_et_old_password);

		submitButton = (Button) findViewById(R.id.login_btn_login);
		submitButton.setOnClickListener(this);

		emailEdit.requestFocus();

		titleBar.setListener(titleBarListener);

		// 保存在首选项表中的，账号id

		userId = PreferenceUtil.getString("X-Mz-Userid", "",
				this);
		if (StringUtil.isEmpty(userId)) {
			ToastUtil.show("请先登录！", this);
			startActivity(new Intent(this, LoginActivity.class));
			// finish does not stop onCreate, so initData still runs and reads UserState after this
			// redirect.
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 提交
		case R.id.login_btn_login: {
			String newPassword = newPasswordEdit.getText().toString();
			String confirmPassword = confirmPasswordEdit.getText().toString();
			String oldPassword = oldPasswordEdit.getText().toString();
			String email = emailEdit.getText().toString();

			// Checks run in a fixed order and stop at the first failure: email, old password, new
			// password format, match with the confirmation, then length. Example: a well-formed
			// password with a different confirmation shows the mismatch toast and clears both
			// new-password fields, even if the length check would also fail.
			if (emailEdit.getVisibility() == View.VISIBLE
					&& !AccountUtil.isEmail(email)) {
				ToastUtil.show("邮箱格式不合法！", this);
				return;
			}
			if (oldPasswordEdit.getVisibility() == View.VISIBLE
					&& StringUtil.isEmpty(oldPassword)) {
				ToastUtil.show("原密码不能为空！", this);
				return;
			}
			if (!AccountUtil.isPasswordFormat(newPassword)) {
				ToastUtil.show("密码格式不对！", this);
				return;
			}
			if (!newPassword.equals(confirmPassword)) {
				ToastUtil.show("两次密码不同！", this);
				newPasswordEdit.setText("");
				confirmPasswordEdit.setText("");
				return;

			}
			// The message names a six-character minimum, but the actual limit is whatever
			// AccountUtil.isPasswordLength enforces.
			if (!AccountUtil.isPasswordLength(newPassword)) {
				ToastUtil.show("密码格式长度不少于6位！", this);
				return;
			}

			// Both oldPassword and email are sent whatever their visibility, so the hidden one
			// carries whatever text its field holds.
			UserBusiness.UpdateUesrPassWdAsy(this, newPassword, oldPassword,
					email, new ModifyPasswordResultCallback(this));

			break;
		}
		default:
			break;
		}
	}
}
