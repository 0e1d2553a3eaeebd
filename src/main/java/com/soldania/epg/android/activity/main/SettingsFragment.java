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

/**
 * Settings screen: an always-expanded list of setting groups, with each child opening a settings
 * activity.
 */
public class SettingsFragment extends Fragment
{
	View rootView;
    ExpandableListView channelList;
    Setting_ExpandableListAdapter adapter;

    public SettingsFragment()
    {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.activity_setting, container, false);
        channelList = (ExpandableListView)rootView.findViewById(R.id.exlv);
        setupChannelList();
        return rootView;
    }

    public void onResume()
    {
        super.onResume();
        // The adapter is created only in onCreateView. Before the first view exists there is
        // nothing to refresh.
        if(adapter != null)
        {
            RemoteHome user = ((EpgApplication)getActivity().getApplication()).getRemoteHome();
            // The channel count is looked up by the current RemoteHome id in string form.
            int num = ChannelBusiness.getChannelNum(new StringBuilder(String.valueOf(user._id)).toString());
            adapter.setNum(num);
            adapter.notifyDataSetChanged();
        }
    }

    public void setupChannelList()
    {
        adapter = new Setting_ExpandableListAdapter(getActivity());
        channelList.setAdapter(adapter);
        // Right after setAdapter every group is collapsed, so the visible count equals the group
        // count. The loop then expands each group once.
        int count = channelList.getCount();
        channelList.setSelector(R.drawable.transparent);
        // This listener consumes group clicks, so groups stay expanded.
        channelList.setOnGroupClickListener(new SettingsGroupClickListener(this));
        for(int i = 0; i < count; i++)
        {
            channelList.expandGroup(i);
        }
        channelList.setOnChildClickListener(new SettingsChildClickListener(this));
    }

}
