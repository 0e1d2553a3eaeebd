/*
 * Comment-entry screen for the item named by the "wikiId" extra. onCreate reads the stored user
 * id, asks for the soft keyboard, binds the input and two share check boxes in initViews, then
 * builds the header in initData. Header actions, including the send icon, go to
 * CommentClickListener. If a share box is checked for an account that UserState does not mark as
 * bound, the box is unchecked again and LoginWEBActivity opens in "bind" mode for that account,
 * with the user id added to the "url" extra.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.activity.user.LoginWEBActivity;
import com.soldania.epg.android.entity.UserState;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.util.PreferenceUtil;

public class CommentActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	String wikiId;
	EditText commentInput;
	CheckBox sinaBox,qqBox;
    private String userId;
	/**
	 * Created during field initialisation, so it exists before onCreate; initData attaches it to
	 * the header.
	 */
	ActionListener clickListener = new CommentClickListener(this);
	String note;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
        // If no id is stored this is an empty string, and the bind URL then ends in "user_id=".
        userId = PreferenceUtil.getString("X-Mz-Userid", "", this);
		// getExtras() returns null when the starting intent carries no extras, so this line throws
		// unless the opener supplied them.
		wikiId = this.getIntent().getExtras().getString("wikiId");
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.onPause(this);
	}

	@Override
	public void initViews() {
		super.initViews();
		commentInput = (EditText) findViewById(R.id.commentInput);
		sinaBox = (CheckBox) findViewById(R.id.sinaBox);
		qqBox = (CheckBox) findViewById(R.id.qqBox);
		qqBox.setOnCheckedChangeListener(this);
		sinaBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		HeaderBar header = new HeaderBar(this);
		header.setTitle("评论");
		header.showRightIcon();
		header.getRightIcon().setBackgroundResource(R.drawable.icon_send);
		header.setListener(clickListener);
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		UserState state = getApp().getUserState();
		switch (buttonView.getId()) {
			case R.id.qqBox:
				if(isChecked && !state.qq){
					// Unchecking here fires onCheckedChanged again with isChecked false. That call
					// matches no action, so the handler does not loop.
					qqBox.setChecked(false);
					Intent intent = new Intent(this,LoginWEBActivity.class);
					intent.putExtra("url","qq&do=bind&user_id="+userId);
					intent.putExtra("type", "bind");
					startActivity(intent);
				}
				break;
			case R.id.sinaBox:
				if(isChecked && !state.sina){
					sinaBox.setChecked(false);
					Intent intent = new Intent(this,LoginWEBActivity.class);
					intent.putExtra("url","sina&do=bind&user_id="+userId);
					intent.putExtra("type", "bind");
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}
}
