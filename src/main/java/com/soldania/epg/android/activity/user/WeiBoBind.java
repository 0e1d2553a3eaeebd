/*
 * Screen showing the two third-party account bindings, which opens LoginWEBActivity to bind either
 * one. Each status label is shown or hidden from the qq and sina flags of the app's UserState. The
 * bind page is started with startActivity rather than for a result, so onResume calls initData
 * again to re-read the labels when the user returns. On first start, initData therefore runs
 * twice: once from onCreate and once from onResume.
 */
package com.soldania.epg.android.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.entity.UserInfo;
import com.soldania.epg.android.entity.UserState;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

public class WeiBoBind extends BaseActivity implements
		android.view.View.OnClickListener {

	private HeaderBar titleBar;
	private RelativeLayout sinaBindLayout;
	private RelativeLayout qqBindLayout;
	String userId;

	private UserInfo userInfo;

	private TextView sinaStatusText;
	private TextView qqStatusText;

	private UserState userState;

	ActionListener titleBarListener = new WeiBoBindClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wei_bo_bind);
		titleBar = new HeaderBar(this);
		titleBar.setTitle("微博绑定");
		initViews();
		initData();

	}

	@Override
	public void initViews() {

		sinaBindLayout = (RelativeLayout) findViewById(R.id.sina_bind_layout);
		sinaStatusText = (TextView) findViewById(R.id.weibo_bind_status_sina);
		qqStatusText = (TextView) findViewById(R.id.weibo_bind_status_qq);
		qqBindLayout = (RelativeLayout) findViewById(R.id.qq_bind_layout);
		sinaBindLayout.setOnClickListener(this);
		qqBindLayout.setOnClickListener(this);
		titleBar.setListener(titleBarListener);

		// 保存在首选项表中的，账号id
		userId = PreferenceUtil.getString("X-Mz-Userid", "",
				this);
		// The user id must be non-empty or the user is sent to login, and the same id is embedded
		// in both bind URLs.
		if (StringUtil.isEmpty(userId)) {
			ToastUtil.show("请先登录！", this);
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}

	}

	@Override
	public void initData() {
		userState = super.getApp().getUserState();
		if (userState.qq) {
			qqStatusText.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the label's space in the row, so the layout does not shift when the
			// status changes.
			qqStatusText.setVisibility(View.INVISIBLE);
		}

		if (userState.sina) {
			sinaStatusText.setVisibility(View.VISIBLE);
		} else {
			sinaStatusText.setVisibility(View.INVISIBLE);
		}

		super.initData();
	}

	public void reserved() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.sina_bind_layout:
			Intent in = new Intent(this, LoginWEBActivity.class);
			// Example: a userId of "42" gives the extra "sina&do=bind&user_id=42", which
			// LoginWEBActivity appends after "site=".
			in.putExtra("url", "sina&do=bind&user_id=" + userId);
			in.putExtra("type", "bind");
			startActivity(in);
			break;

		case R.id.qq_bind_layout:
			Intent inter = new Intent(this, LoginWEBActivity.class);
			inter.putExtra("url", "qq&do=bind&user_id=" + userId);
			inter.putExtra("type", "bind");
			startActivity(inter);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		initData();
		super.onResume();
	}

}
