/*
 * Hosts the main activity's channel-group pages: a view pager over the five channel types, with a
 * circle indicator. onCreateView builds the pager and binds the indicator to it. onActivityCreated
 * then attaches the page listener to that indicator, which updates the activity's title and
 * sliding state.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.FragmentAdapter;
import com.soldania.epg.android.widget.CirclePageIndicator;
import com.soldania.epg.android.widget.PageIndicator;

/**
 * 主activity里面的频道fragment
 */
public class MainChannelFragment extends Fragment {

	MainActivity mainActivity;
	EpgApplication app;

	ViewPager viewPager;
	PageIndicator indicator;
	View rootView;

	/**
	 * Sets the page order; ChannelGroups.names and the last-page check in
	 * ChannelFragmentPageListener rely on this order and length.
	 */
	static String[] channelTypes = { "cctv", "tv", "hd", "digital", "other" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The host must be a MainActivity or this cast throws.
		mainActivity = (MainActivity) getActivity();
		app = (EpgApplication) getActivity().getApplication();
		rootView = inflater.inflate(R.layout.fragment_main_screen_channel,
				container, false);

		viewPager = (ViewPager) rootView.findViewById(R.id.pager);
		indicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);

		// Uses the child fragment manager because the pages are fragments nested inside this
		// fragment.
		viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(),
				channelTypes));
		indicator.setViewPager(viewPager);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		indicator.setOnPageChangeListener(new ChannelFragmentPageListener(this));
	}

}
