/*
 * Pager adapter with one page per entry in SampleTabsStyled.TAB_TITLES, each titled with its entry
 * in upper case. Every page requested through getItem is a new, empty Fragment.
 */
package com.soldania.epg.android.activity.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter
{
    final SampleTabsStyled owner;

    public TabPagerAdapter(SampleTabsStyled styled, FragmentManager fm)
    {
        super(fm);
        owner = styled;
    }

    public Fragment getItem(int position)
    {
        return new Fragment();
    }

    public CharSequence getPageTitle(int position)
    {
        // The modulo keeps the index in range. For example, with 3 titles, position 4 uses title
        // 1.
        return SampleTabsStyled.TAB_TITLES[position % SampleTabsStyled.TAB_TITLES.length].toUpperCase();
    }

    public int getCount()
    {
        return SampleTabsStyled.TAB_TITLES.length;
    }
}
