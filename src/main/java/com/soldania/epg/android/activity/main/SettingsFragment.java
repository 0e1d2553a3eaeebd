/*
 * Settings screen built on an ExpandableListView backed by Setting_ExpandableListAdapter. Every
 * group is expanded, taps on groups are swallowed, and taps on children go to
 * SettingsChildClickListener. Each resume pushes the current RemoteHome's channel count into the
 * adapter.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.Setting_ExpandableListAdapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.entity.RemoteHome;

public class SettingsFragment extends Fragment
{
	View rootView;
    ExpandableListView settingsList;
    Setting_ExpandableListAdapter adapter;

    public SettingsFragment()
    {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.activity_setting, container, false);
        settingsList = (ExpandableListView)rootView.findViewById(R.id.exlv);
        setupSettingsList();
        return rootView;
    }

    public void onResume()
    {
        super.onResume();
        // The adapter is created in onCreateView, so this check skips the refresh when no view has
        // been built.
        if(adapter != null)
        {
            RemoteHome user = ((EpgApplication)getActivity().getApplication()).getRemoteHome();
            // The user's _id is turned into a decimal string for the lookup; for example, 7
            // becomes "7".
            int num = ChannelBusiness.getChannelNum(new StringBuilder(String.valueOf(user._id)).toString());
            adapter.setNum(num);
            adapter.notifyDataSetChanged();
        }
    }

    public void setupSettingsList()
    {
        adapter = new Setting_ExpandableListAdapter(getActivity());
        settingsList.setAdapter(adapter);
        // With every group still collapsed, the flat row count equals the number of groups, so the
        // loop below expands each group once.
        int count = settingsList.getCount();
        settingsList.setSelector(R.drawable.transparent);
        // This listener swallows header taps, so the groups expanded below cannot be collapsed by
        // the user.
        settingsList.setOnGroupClickListener(new SettingsGroupClickListener(this));
        for(int i = 0; i < count; i++)
        {
            settingsList.expandGroup(i);
        }
        settingsList.setOnChildClickListener(new SettingsChildClickListener(this));
    }

}
