/*
 * Shows the about screen: a title bar with a back control, and two tappable entries, one that
 * opens a web page and one that opens the phone dialer. onCreate sets the layout and the two click
 * handlers, then runs initViews and initData; every click comes back through onClick, which
 * switches on the view id.
 */
package com.soldania.epg.android.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.logging.Logger;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Created along with the activity and handed to the title bar in initData as its action
	 * listener.
	 */
	ActionListener callback = new AboutBackClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		findViewById(R.id.tel).setOnClickListener(this);
		findViewById(R.id.weibo).setOnClickListener(this);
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
	}

	@Override
	public void initData() {
		super.initData();
		SettingTitleBar titleBar = new SettingTitleBar(this);
		titleBar.setTitle(getString(R.string.about_text));
		titleBar.setActionListener(callback);
		titleBar.setLeftVisibility(View.VISIBLE);
		// Only the left control stays visible; GONE removes the right one from the layout instead
		// of just hiding it.
		titleBar.setRightVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weibo:
			// An ACTION_VIEW intent with an http URI lets whichever installed app handles web
			// links open the page; if none can, startActivity throws, the error is only logged,
			// and the screen stays put.
			Intent intent = new Intent();        
		    intent.setAction("android.intent.action.VIEW");    
		    Uri content_url = Uri.parse("http://e.weibo.com/u/1234567890");   
		    intent.setData(content_url);  
		    try {
		    	startActivity(intent);
			} catch (Exception e) {
				Logger.error(e);
			}
			break;
		case R.id.tel:
			// ACTION_DIAL only opens the dialer with the number filled in; it places no call. Without a
			// dialer (a tablet) nothing opens and the screen stays.
			try {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000-000-000")));
			} catch (ActivityNotFoundException e) {
			}
			break;
		default:
			break;
		}
	}
}
