/*
 * Account settings screen that sends the user to the password, profile or binding screens, or logs
 * out. onCreate creates the HeaderBar before initViews because initViews attaches the
 * AccountManageListener to it. initViews also reads the stored user id under "X-Mz-Userid". If
 * that id is empty, the user is sent to LoginActivity and this screen closes. Logout writes an
 * empty string to the same key, which is the value the other account screens test for before
 * redirecting to login.
 */
package com.soldania.epg.android.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

public class AccountManage extends BaseActivity implements
		android.view.View.OnClickListener {

	private HeaderBar titleBar;
	private Button logoutButton;
	private RelativeLayout modifyPasswordLayout;
	private RelativeLayout informationLayout;
	private RelativeLayout weiboBindLayout;
	String accountId;

	/**
	 * Created during field initialisation, so it already exists when initViews hands it to the
	 * title bar.
	 */
	ActionListener titleBarListener = new AccountManageListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accountmange);

		titleBar = new HeaderBar(this);
		titleBar.setTitle("账号管理");
		initViews();
		initData();
	}

	@Override
	public void initViews() {
		modifyPasswordLayout = (RelativeLayout) findViewById(R.id.modify_password_layout);
		informationLayout = (RelativeLayout) findViewById(R.id.information_layout);
		weiboBindLayout = (RelativeLayout) findViewById(R.id.weibo_bind_layout);
		logoutButton = (Button) findViewById(R.id.logout_button);
		logoutButton.setOnClickListener(this);
		modifyPasswordLayout.setOnClickListener(this);
		informationLayout.setOnClickListener(this);
		weiboBindLayout.setOnClickListener(this);
		titleBar.setListener(titleBarListener);
		// 已储存属性表中的userid
		accountId = PreferenceUtil.getString("X-Mz-Userid", "",
				this);
		// 判断用户ID，没有则转到登录界面
		if (StringUtil.isEmpty(accountId)) {
			ToastUtil.show("请先登录！", this);
			startActivity(new Intent(this, LoginActivity.class));
			// finish only schedules closing, so onCreate still goes on to call initData after this
			// redirect.
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.modify_password_layout:
			// 转到修改密码界面
			startActivity(new Intent(this, ModifyPassword.class));
			break;
		case R.id.information_layout:
			// 转到个人信息界面
			startActivity(new Intent(this, ActivityInformation.class));
			break;

		case R.id.weibo_bind_layout:
			// 转到微博绑定界面
			startActivity(new Intent(this, WeiBoBind.class));
			break;
		
		case R.id.logout_button:
			// Writing an empty value is enough to log out, because every account screen here reads
			// this key with "" as the default and tests it with StringUtil.isEmpty.
			PreferenceUtil.putString("X-Mz-Userid", "",
					this);
			finish();
			break;
		default:
			break;
		}
	}

}
