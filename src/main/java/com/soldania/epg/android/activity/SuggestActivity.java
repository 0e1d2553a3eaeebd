/*
 * Feedback screen with a text field and a header whose back and send actions go to a
 * SuggestClickListener built with this activity. The soft keyboard is requested visible when the
 * window opens, and the second header action is hidden.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

public class SuggestActivity extends BaseActivity {
	EditText feedbackInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_suggest);
		// Asks for the keyboard to show as the screen opens, so typing can start at once.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(SuggestActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(SuggestActivity.this);
	}
	/**
	 * Set during construction, before onCreate calls initData and hands it to the header.
	 */
	ActionListener listener = new SuggestClickListener(SuggestActivity.this);

	@Override
	public void initViews() {
		super.initViews();
		feedbackInput = (EditText) findViewById(R.id.suggest_context);
	}

	@Override
	public void initData() {
		super.initData();
		com.soldania.epg.android.activity.setting.SettingHeader comHeader = new com.soldania.epg.android.activity.setting.SettingHeader(this);
		comHeader.setTitle(getString(R.string.suggest));
		comHeader.setListener(listener);
		comHeader.setBackVisibility(View.VISIBLE);
		// The action button gets the send icon before it is made visible.
		comHeader.getActionButton().setBackgroundResource(R.drawable.icon_send);
		comHeader.setActionVisibility(View.VISIBLE);
		comHeader.getSecondActionView().setVisibility(View.GONE);
	}
}
