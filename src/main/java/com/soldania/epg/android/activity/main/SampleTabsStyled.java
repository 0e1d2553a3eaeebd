/*
 * Sets up a three-tab pager: a TabPagerAdapter over the support fragment manager fills the
 * ViewPager, and the TabPageIndicator is bound to that pager so that the tabs follow the pages.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.soldania.epg.android.R;
import com.soldania.epg.android.widget.TabPageIndicator;

public class SampleTabsStyled extends FragmentActivity {

	/**
	 * Package-visible, so other classes in this package can read the three titles.
	 */
	static final String TAB_TITLES[] = new String[] { "Recent", "Artists",
			"Albums" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sp_fragment_tabs_pager);

		TabPagerAdapter adapter = new TabPagerAdapter(this,
				getSupportFragmentManager());

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);

		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		// The adapter is set first so that the indicator has pages when it is bound.
		indicator.setViewPager(pager);
	}
}
