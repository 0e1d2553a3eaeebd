/*
 * Shows the channels of one type in a grid. When no list was restored, it loads them from
 * ChannelBusiness for the app's current remote home. The type and the loaded list go into the
 * saved state and are read back in onCreate, so a recreated fragment shows the same list without
 * loading again. An empty or missing result shows the empty placeholder instead of the grid.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.entity.Channel;

import java.io.Serializable;
import java.util.List;

public class ChannelListFragment extends Fragment {
	
	List<Channel> channels;
	private String type;
	EpgApplication app;
	
	/**
	 * The type is set on the field directly, not put in the fragment arguments; the saved state
	 * keeps it for a recreated fragment.
	 */
	public static ChannelListFragment newInstance(String type){
		ChannelListFragment channelListFragment=new ChannelListFragment();
		channelListFragment.type=type;
		return channelListFragment;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState!=null) {
			channels=(List<Channel>)savedInstanceState.getSerializable("list");
			type=savedInstanceState.getString("type");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_affiche, null);
		GridView gridView=(GridView) rootView.findViewById(R.id.fragment_list);
		// The app field is set here, before the adapter is created, because ChannelAdapter reads
		// fragment.app to load logos.
		app=(EpgApplication) getActivity().getApplication();
		String homeId=app.getRemoteHome().getId();
		if (channels==null) {
			// The type "other" uses its own query. Any other value, including null, is passed to
			// getDateByType.
			if ("other".equals(type)){
				channels = ChannelBusiness.getDateByTypeOther(homeId);
			}else{
				channels = ChannelBusiness.getDateByType(type,homeId);
			}
		}
		
		if (channels!=null&&channels.size()>0) {
			gridView.setAdapter(new ChannelAdapter(this, getActivity(), channels));
		} else {
			rootView.findViewById(R.id.list_holder).setVisibility(View.VISIBLE);
			TextView t=(TextView) rootView.findViewById(R.id.text_empty_holder);
			t.setText("没有频道数据");
		}
		return rootView;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The cast requires the list from ChannelBusiness to be Serializable. A null list is
		// stored as null.
		outState.putSerializable("list", (Serializable) channels);
		outState.putString("type", type);
	}
	
}
