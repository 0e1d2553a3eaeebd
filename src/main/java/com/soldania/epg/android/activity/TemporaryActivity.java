/*
 * Simple screen with a buy button and a header, both handled by listener classes built with this
 * activity. The Back key is caught in onKeyDown and closes the screen directly. It returns true so
 * the default handling does not also run.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.soldania.epg.android.R;

public class TemporaryActivity extends BaseActivity {
	private static final String BUY_URL = "http://www.store.example/buy";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.design_4_activity_tv_buy);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(TemporaryActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(TemporaryActivity.this);
	}

	ListView list;

	private Button buyButton;

	@Override
	public void initViews() {
		super.initViews();

		HeaderBar header = new HeaderBar(this);
		header.setTitle("Unimote");

		buyButton = (Button) findViewById(R.id.x3b7_is_yes);

		// clickListener is a field initialized at construction, so it already exists here even
		// though it is declared below.
		buyButton.setOnClickListener(clickListener);

		header.setListener(new TemporaryCloseListener(TemporaryActivity.this));
	}

	View.OnClickListener clickListener = new BuyLinkClickListener(TemporaryActivity.this);

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TemporaryActivity.this.finish();
			return true;
		}
		// Every key other than Back gets the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
