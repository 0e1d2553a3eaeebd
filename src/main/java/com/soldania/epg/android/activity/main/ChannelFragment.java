/*
 * Builds a paged grid of program subjects inside a ViewPager with a circle indicator. onCreate
 * restores the subject list from saved state when there is one. onCreateView picks six or eight
 * tiles per page from the screen width, then either shows the restored list directly or asks
 * NetWorkBusinesssNew for it, passing a SubjectListCallback that holds this fragment and the
 * inflater. showSubjectPages slices the list into pages, each a GridView with a
 * ProgramSubjectAdapter and the shared item click listener, and attaches a PageChangeListener that
 * reports sliding to MainActivity. playRandomProgram requests programs for the channel codes and
 * lets RandomProgramCallback open one.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.ViewsPagerAdapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.business.NetWorkBusinesssNew;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.ProgramSubject;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.util.AppInit;
import com.soldania.epg.android.widget.CirclePageIndicator;
import com.soldania.epg.android.widget.PageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows program subjects as pages of grids in a ViewPager, itemsPerPage subjects per page, with a
 * circle indicator.
 */
public class ChannelFragment extends Fragment {

	/**
	 * Screens whose AppInit width is below this get six tiles per page instead of eight.
	 */
	public static final int SCREEN_WIDTH_THRESHOLD = 960;
	private static final String STATE_CONTENT_KEY = "ChannelFragment:Content";

	/**
	 * Set in onCreateView before any paging runs; it decides both the page count and the slice
	 * bounds in showSubjectPages.
	 */
	private int itemsPerPage = 8;
	EpgApplication app;
	ArrayList<ProgramSubject> programSubjects;
	View rootView;
	/*
	 * 以下为viewpager支持部分
	 */
	ViewPager viewPager;
	PageIndicator pageIndicator;
	/**
	 * Cast from getActivity in onCreate, so the fragment must be hosted by MainActivity;
	 * PageChangeListener reaches the activity through this field.
	 */
	MainActivity activity;
	AdapterView.OnItemClickListener itemClickListener = new SubjectItemClickListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (MainActivity) getActivity();
		if (savedInstanceState != null) {
			// A restored non-null list makes onCreateView skip the network request.
			programSubjects = (ArrayList<ProgramSubject>) savedInstanceState
					.getSerializable(STATE_CONTENT_KEY);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater
				.inflate(R.layout.channel_fragment, container, false);
		app = ((EpgApplication) getActivity().getApplication());
		int w = AppInit.getScreenWidth(app);
		if (w < SCREEN_WIDTH_THRESHOLD) {
			itemsPerPage = 6;
		}
		if (programSubjects == null) {
			loadSubjects(inflater);
		} else {
			showSubjectPages(programSubjects, inflater);
		}
		return rootView;
	}

	private void loadSubjects(final LayoutInflater inflater) {
		NetWorkBusinesssNew.getDataDailog(getActivity(),
				4,
				new SubjectListCallback(this, inflater));
	}

	/**
	 * Needs itemsPerPage set and rootView inflated, because the pager and indicator are looked up
	 * in rootView.
	 */
	final void showSubjectPages(List<ProgramSubject> programSubjects,
			LayoutInflater inflater) {
		/*
		 * 以下为viewpager支持部分
		 */
		// 将viewpager的页view都加到这一个列表里，通过adapter加到viewpager上
		List<View> views = new ArrayList<View>();
		// 计算总共有多少页
		int totalPage = programSubjects.size() / itemsPerPage;
		// Rounds up: 14 subjects at 6 per page gives 14 / 6 = 2 full pages plus one for the
		// remaining 2, so 3 pages; an empty list gives zero pages.
		if (programSubjects.size() % itemsPerPage != 0) {
			totalPage++;
		}
		for (int i = 0; i < totalPage; i++) {
			View view = inflater.inflate(R.layout.channel_list_2, null);
			GridView grid = (GridView) view.findViewById(R.id.gridView1);
			// 通过i来获取每页中应有的数量
			int startIndex = i * itemsPerPage;
			int endIndex = i * itemsPerPage + itemsPerPage;
			// Clamps the last page: in the 14-subject example page 2 spans 12 to 18, cut to 12 to
			// 14.
			if (endIndex > programSubjects.size()) {
				endIndex = programSubjects.size();
			}
			// 通过subList方法获取每一页中的数据
			grid.setAdapter(new ProgramSubjectAdapter(this, programSubjects.subList(startIndex, endIndex), getActivity()));
			// Only the six-per-page layout gets the extra vertical spacing between grid rows.
			if (itemsPerPage == 6)
				grid.setVerticalSpacing(30);
			grid.setOnItemClickListener(itemClickListener);
			views.add(view);
		}
		viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
		pageIndicator = (CirclePageIndicator) rootView
				.findViewById(R.id.page_indicator);
		PagerAdapter pagerAdapter = new ViewsPagerAdapter(views);
		viewPager.setAdapter(pagerAdapter);
		// The pager is bound to the indicator before the indicator's page listener is set, so page
		// changes reach PageChangeListener through the indicator.
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setOnPageChangeListener(new PageChangeListener(this, views));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the current list, which is still null if loading has not finished, so a recreated
		// fragment can skip the request.
		outState.putSerializable(STATE_CONTENT_KEY, programSubjects);
	}

	/**
	 * Any exception from reading the channel codes or starting the request is shown as a toast and
	 * logged instead of being thrown.
	 */
	final void playRandomProgram() {
		try {
			String codes = ChannelBusiness.getChannelCodes();
			NetWorkBusinesssNew.getDataDailog(getActivity(),
					6,
					new RandomProgramCallback(this), codes);
		} catch (Exception e) {
			ToastUtil.show("没有获得数据");
			Logger.error(e);
		}
	}
}
