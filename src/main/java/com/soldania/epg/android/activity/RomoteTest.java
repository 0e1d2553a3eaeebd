/*
 * Test screen for one remote. It takes a name and an index from the starting intent, reads the
 * RemoteModel list cached on EpgApplication, and shows a key grid whose item clicks go to
 * RomoteTestKeyItemListener. The header is configured and then hidden. The previous button goes to
 * RomoteTestPrevListener.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.Grid_remote_Adapter;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.callback.ActionListener;

import java.util.List;

public class RomoteTest extends BaseActivity {
	private GridView gridView;
	List<RemoteModel> remoteModels;
	TextView titleView;
	private String remoteName;
	private Button previousButton;
	int index;

	View.OnClickListener previousListener = new RomoteTestPrevListener(RomoteTest.this);
	ActionListener headerListener = new RomoteTestActionListener(RomoteTest.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_test);
		// getExtras is null when the intent carries no extras, so callers must always supply them.
		// A missing index reads as 0.
		remoteName = getIntent().getExtras().getString("name");
		index = getIntent().getExtras().getInt("index");
		// May be null after the cache is cleared, as RemoteAutoActivity does on result code 44.
		remoteModels = ((EpgApplication) getApplication()).getRemoteModels();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(RomoteTest.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(RomoteTest.this);
	}

	@Override
	public void initViews() {
		super.initViews();
		gridView = (GridView) findViewById(R.id.remote_grid);
		titleView = (TextView) findViewById(R.id.remote_auto_title);
		previousButton = (Button) findViewById(R.id.button_remote_previous);

		HeaderBar header = new HeaderBar(this);
		header.setTitle("\u6d4b\u8bd5");
		header.getBackIcon().setBackgroundResource(R.drawable.icon_back);
		header.getRightIcon().setVisibility(View.VISIBLE);
		header.getRightIcon()
				.setBackgroundResource(R.drawable.remote_setting_btn);
		// The icons are styled first and then the whole header is hidden, though its listener is
		// still set below.
		header.hideHeader();

		titleView.setText(remoteName);
		header.setListener(headerListener);
		gridView.setAdapter(new Grid_remote_Adapter(RomoteTest.this));

		previousButton.setOnClickListener(previousListener);
		gridView.setOnItemClickListener(new RomoteTestKeyItemListener(RomoteTest.this));

	}

	@Override
	public void initData() {
		super.initData();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
