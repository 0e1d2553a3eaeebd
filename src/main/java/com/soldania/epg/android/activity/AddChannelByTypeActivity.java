/*
 * Lists the channels of one group fetched through the channel/list request. Everything comes from
 * the launching intent's extras: "name" becomes the heading and "type" picks the query, so the
 * intent must carry both. Replies go to LocalChannelCallback or NetworkChannelCallback, each built
 * with this activity; the public adapter and channels fields are not set in this class.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.adapter.AddChannelAdapter;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.dialog.MessageImageDialog;
import com.soldania.epg.android.entity.Channel;

import java.util.List;

public class AddChannelByTypeActivity extends BaseActivity {
	/**
	 * Request codes given to NetworkDataBusiness.getData so a local query can be told apart from
	 * every other type.
	 */
	public static final int REQUEST_TYPE_OTHER = 13;
	public static final int REQUEST_TYPE_LOCAL = 14;
	public static final String CHANNEL_LIST_URL = "channel/list";
	
	TextView titleView;
	ListView listView;
	public AddChannelAdapter adapter;
	public List<Channel> channels;
	MessageImageDialog messageDialog;
	Bundle extras;
	
	AdapterView.OnItemClickListener itemClickListener = new ChannelItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_channel_by_type_layout);
		initViews();
		initData();
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.channel_list);
		titleView = (TextView) findViewById(R.id.type_title);
	}

	@Override
	public void initData() {
		super.initData();
		SettingTitleBar titleBar = new SettingTitleBar(this);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setTitle(getString(R.string.back_text));
		titleBar.setListener(defaultCallback);
		extras = getIntent().getExtras();
		listView.setOnItemClickListener(itemClickListener);
		titleView.setText(extras.getString("name"));
		loadChannels(extras.getString("type"));
	}

	private void loadChannels(String type) {
		// type must not be null, since equals is called on it. For "local" three parameters go out
		// in the order type, province, city; any other type sends only itself, e.g. "sports" sends
		// {"sports"}.
		if (type.equals("local")) {
			String city = extras.getString("city");
			NetworkDataBusiness.getData(this, CHANNEL_LIST_URL,
					REQUEST_TYPE_LOCAL,
					new String[] { type, extras.getString("province"), city }, new LocalChannelCallback(this));
		} else {
			NetworkDataBusiness.getData(this, CHANNEL_LIST_URL,
					REQUEST_TYPE_OTHER, new String[] { type }, new NetworkChannelCallback(this));
		}
	}
}
