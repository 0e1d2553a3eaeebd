/*
 * Shows four touchable rows that share one touch listener, and puts the city from the app's
 * remote-home record into the local row's title. Any activity result that carries data is
 * forwarded to AddChannelByTypeActivity as a local-channel query, so this screen acts as a relay
 * between a picker and the channel list.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.util.PreferenceUtil;

public class AddChannelActivity extends BaseActivity {
	private RelativeLayout localLayout;
	private RelativeLayout networkLayout;
	private RelativeLayout typeLayout;
	private RelativeLayout customLayout;
	private TextView titleText;

	ActionListener callback = new AddChannelClickListener(this);
	
	View.OnTouchListener touchListener = new AddChannelTouchListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_channel_layout);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	}

	@Override
	public void initViews() {
		super.initViews();
		localLayout = (RelativeLayout) findViewById(R.id.local_re);
		networkLayout = (RelativeLayout) findViewById(R.id.net_re);
		typeLayout = (RelativeLayout) findViewById(R.id.type_re);
		customLayout = (RelativeLayout) findViewById(R.id.custom_re);
		titleText = (TextView) findViewById(R.id.local_title);
	}

	@Override
	public void initData() {
		super.initData();
		localLayout.setOnTouchListener(touchListener);
		networkLayout.setOnTouchListener(touchListener);
		typeLayout.setOnTouchListener(touchListener);
		customLayout.setOnTouchListener(touchListener);
		titleText.setText("本地频道   -  " + getApp().getRemoteHome().getCity_name());
		SettingTitleBar titleBar = new SettingTitleBar(this);
		titleBar.setTitle(getString(R.string.back_text));
		titleBar.setListener(callback);
		// The bar shows only its back text, with the right control removed; callback receives its
		// clicks.
		titleBar.setRightVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This override does not call super, so BaseActivity's Bluetooth result handling never
		// runs here, and request and result codes are both ignored. AddChannelByTypeActivity reads
		// "province" and "city" from these extras for a local query.
		Intent intent = new Intent(this, AddChannelByTypeActivity.class);
		intent.putExtra("name", "其他地区");
		intent.putExtra("type", "local");
		// This runs before the null check, so the flag is cleared even when the result has no data
		// and nothing opens.
		PreferenceUtil.putBoolean("isNotSetValue", false, this);
		if (data != null) {
			// putExtras copies the returned keys over the two set above, so a returned "name" or
			// "type" would replace them.
			intent.putExtras(data.getExtras());
			startActivity(intent);
		}
	}
}
