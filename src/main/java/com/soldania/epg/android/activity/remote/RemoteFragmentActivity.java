/*
 * Hosts the fragment-based remote. It sets up the title bar with the left control visible, the
 * right control hidden and a fixed title. It then gives the ViewPager a RemotePagerAdapter holding
 * the three pad fragments and links the circle page indicator to that pager.
 */
package com.soldania.epg.android.activity.remote;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.business.SensorBusiness;
import com.soldania.epg.android.widget.CirclePageIndicator;
import com.soldania.epg.android.widget.PageIndicator;

public class RemoteFragmentActivity extends FragmentActivity {

	ViewPager pager;
	PageIndicator pageIndicator;
	
	private SettingTitleBar settingsController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_remote_fragemnt);
		
		settingsController = new SettingTitleBar(this);
		settingsController.setLeftVisibility(View.VISIBLE);
		settingsController.setTitle("遥控器");
		settingsController.setRightVisibility(View.GONE);
		settingsController.apply();

		pager = (ViewPager) findViewById(R.id.pager_remote2);
		// The field is typed as PageIndicator but the view is cast to CirclePageIndicator, so the
		// layout must hold that widget at this id.
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator_remote);

		// The support fragment manager is needed because this is a support FragmentActivity and
		// the pad fragments are support fragments.
		pager.setAdapter(new RemotePagerAdapter(this,
				getSupportFragmentManager()));
		// The indicator is linked after the adapter is set, so the pager already holds its three
		// pages when the indicator attaches.
		pageIndicator.setViewPager(pager);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
		// Orientation is set again on every resume, not only at creation.
		SensorBusiness.setOrientation(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	}

}
