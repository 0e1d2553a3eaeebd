/*
 * Shows a swipeable guide built from the three GUIDE_IMAGES drawables, with a CirclePageIndicator
 * tied to the ViewPager. Only the last page uses the beginner_item0 layout and wires its
 * loading_img view to startClickListener, and openOperatorSetting opens SettingOperatorActivity
 * and closes this screen. On first start (the fristStart preference, default true) initData also
 * starts a CityNameThread, and the back key is swallowed while AppConstants.isBackKeyLocked is
 * set.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingOperatorActivity;
import com.soldania.epg.android.adapter.ViewsPagerAdapter;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.callback.Refreshable;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.widget.CirclePageIndicator;
import com.soldania.epg.android.widget.PageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手导向
 */
public class BeginnerGuideActivity extends BaseActivity {

	ViewPager viewPager;
	PageIndicator pageIndicator;

	/** 引导图片 */
	private static final int[] GUIDE_IMAGES = { R.drawable.help00, R.drawable.help01, R.drawable.help02 };

	Refreshable dataListener = new BeginnerGuideCallback(this);
	View.OnClickListener startClickListener = new BeginnerGuideClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beginner_guide);
		findViewById(R.id.beginner_guide_root).setBackgroundColor(getResources().getColor(R.color.textGray));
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
	}

	@Override
	public void initData() {
		super.initData();
		if (PreferenceUtil.getBoolean("fristStart", true)) {
			CityNameThread t = new CityNameThread(this);
			t.start();
		}
		viewPager = (ViewPager) findViewById(R.id.pager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		int length = GUIDE_IMAGES.length;
		List<View> views = new ArrayList<View>();
		// Every page, of either layout, must contain a beginner_item_image view, because the loop
		// sets the guide drawable there for each index.
		for (int iter = 0; iter < length; iter++) {
			View item;
			// Only the final index gets the start layout; with three images that is iter 2, so
			// pages 0 and 1 are plain image pages.
			if (iter == length - 1) {
				item = getLayoutInflater().inflate(R.layout.beginner_item0, null);
				View ivBegin = item.findViewById(R.id.loading_img);
				ivBegin.setOnClickListener(startClickListener);
			} else {
				item = getLayoutInflater().inflate(R.layout.beginner_item, null);
			}
			((ImageView) item.findViewById(R.id.beginner_item_image)).setImageResource(GUIDE_IMAGES[iter]);
			views.add(item);
		}
		ViewsPagerAdapter viewPagerAdapter = new ViewsPagerAdapter(views);
		viewPager.setAdapter(viewPagerAdapter);
		// The indicator is attached after the adapter is set, so it sees the final page count.
		pageIndicator.setViewPager(viewPager);
	}

	final void openOperatorSetting() {
		startActivity(new Intent(this, SettingOperatorActivity.class));
		// finish takes the guide off the back stack, so back from the operator setting does not
		// return here.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key while the lock flag is set; every other key, and
		// back without the lock, goes to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && AppConstants.isBackKeyLocked) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
