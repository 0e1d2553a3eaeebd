/*
 * Shows the recommended programs under a "今日看点" title bar. The data is requested with type 1 and
 * an empty argument, and the reply goes to RecommendCallback. On each resume the activity
 * reapplies its screen orientation through SensorBusiness.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.business.NetWorkBusinesssNew;
import com.soldania.epg.android.business.SensorBusiness;

/**
 * 今日看点推荐界面
 */
public class RecommendActivity extends BaseActivity {
	SettingTitleBar titleBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_list);
		titleBar = new SettingTitleBar(this);
		titleBar.setLeftVisibility(View.VISIBLE);
		titleBar.setTitle("今日看点");
		titleBar.setRightVisibility(View.GONE);
		titleBar.show();
		reserved();
	}
	private void reserved(){
		NetWorkBusinesssNew.getDataNotDailog(this, 1,new RecommendCallback(this), "");
	}
	/**
	 * 手动设定屏幕方向
	 */
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
		// Runs on every resume, so the orientation is set again each time the screen comes back to
		// the foreground.
		SensorBusiness.setOrientation(this);
	}
}
