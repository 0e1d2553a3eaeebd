/*
 * Tests a chosen remote model by sending three keys (volume up, channel 1 and channel up) and
 * asking the user whether the TV reacted. The model index comes from the "index" extra and the
 * model list from EpgApplication. Each test button sends its key through SendRemoteBusiness with
 * the activity's bluetoothHelper, then opens a yes/no dialog whose listeners receive the matching
 * image. showFinishIfAllPassed shows the finish button once all three images hold emptyDrawable.
 * Tapping finish writes the model into the RemoteHome, saves it, refreshes data and returns to the
 * edit screen or MainActivity. showFailure and restoreButtons switch test buttons between a
 * failed, unclickable look and the normal clickable one.
 */
package com.soldania.epg.android.activity.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.task.DataRefresher;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.logging.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机顶盒测试界面
 * 
 */
public class SettingRomoteTestActivity extends BaseActivity implements
		View.OnClickListener {
	
	/**
	 * Compared by reference in showFinishIfAllPassed, so an image counts only if it holds this
	 * same Drawable object.
	 */
	Drawable emptyDrawable;
	Button volumeUpButton;
	Button channel1Button;
	Button channelUpButton;
	ImageView volumeUpImage;
	ImageView channel1Image;
	ImageView channelUpImage;
	private Button finishButton;
	boolean edit;
	/**
	 * Position in remoteModels of the model under test; a negative value makes onClick ignore
	 * every button.
	 */
	int index;
	List<RemoteModel> remoteModels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		emptyDrawable=getResources().getDrawable(R.drawable.ic_empty_filter);
		setContentView(R.layout.activity_setting_romote_test);
		// Bundle.getInt returns 0 when the "index" key is missing.
		index = getIntent().getExtras().getInt("index");
		remoteModels = ((EpgApplication) getApplication()).getRemoteModels();
		initViews();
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

	ScrollView scrollView;

	@Override
	public void initViews() {
		super.initViews();

		scrollView = (ScrollView) findViewById(R.id.scrollView);
		edit = getIntent().getBooleanExtra("edit", false);
		resultText = (TextView) findViewById(R.id.txt_footer);
		prevButton = (Button) findViewById(R.id.txt_back);
		volumeUpButton = (Button) findViewById(R.id.layout_button_volup);
		volumeUpButton.setOnClickListener(this);
		channel1Button = (Button) findViewById(R.id.layout_button_num1);
		channelUpButton = (Button) findViewById(R.id.layout_button_chup);
		channel1Button.setOnClickListener(this);
		channelUpButton.setOnClickListener(this);

		volumeUpImage = (ImageView) findViewById(R.id.layout_imageView_volup);
		channelUpImage = (ImageView) findViewById(R.id.layout_imageView_chup);
		channel1Image = (ImageView) findViewById(R.id.layout_imageView_num1);

		finishButton = (Button) findViewById(R.id.btn_finished);
		finishButton.setOnClickListener(this);

		SettingTitleBar titleBar = new SettingTitleBar(this);
		titleBar.setTitle("机顶盒测试");
		titleBar.setRightText("放弃匹配");
		titleBar.showRightIcon();
		titleBar.setListener(titleBarListener);
		prevButton.setOnClickListener(prevListener);
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 发送对应的测试按键，并询问电视机是否有反应；点击完成时保存型号
	 * 
	 */
	@Override
	public void onClick(View v) {
		String key = "";

		ImageView imageView = null;
		String titleText = "";
		// With a negative index no key is sent, no dialog opens and the finish button does
		// nothing.
		if (index >= 0) {
			switch (v.getId()) {
			case R.id.layout_button_volup:
				key = "volup";
				imageView = volumeUpImage;
				titleText = "电视机音量是否增加？";
				break;
			case R.id.layout_button_num1:
				key = "num1";

				imageView = channel1Image;
				titleText = "电视机是否切换到‘1’频道？";
				break;
			case R.id.layout_button_chup:
				key = "chup";
				imageView = channelUpImage;
				titleText = "电视机是否切换频道？";
				break;
			case R.id.btn_finished:
				if (index < 0) {
					index = 0;
				}
				try {
					// model_remote is a JSON string whose "name" field becomes device_name. A
					// parse error is logged and leaves the home unsaved, but the navigation below
					// still runs.
					JSONObject jSONModel = new JSONObject(remoteModels.get(index).model_remote);
					String name = jSONModel.getString("name");
					RemoteHome remoteHome = getApp().getRemoteHome();
					remoteHome.device_model = remoteModels.get(index).model_remote;
					remoteHome.accomplishState = "1";
					remoteHome.device_name = name;
					getApp().saveRemoteHome(remoteHome);
					DataRefresher.refresh();
				} catch (JSONException e) {
					Logger.error(e);
				}
				Intent intent = null;
				if (edit) {
					intent = new Intent(
							this,
							SettingHomeEditActivity.class);
				} else {
					intent = new Intent(this, MainActivity.class);
				}
				// CLEAR_TOP returns to an existing instance of the target if one is on the stack
				// and closes the activities above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				return;
			}
			// Any error from sending is logged, and the confirm dialog still opens.
			try {
				SendRemoteBusiness.sendRemoteKey(key, bluetoothHelper, this,
						remoteModels.get(index));
			} catch (Throwable e) {
				Logger.printStackTrace(e);
			}
			showConfirmDialog(imageView, titleText);
		}
	}

	private void showConfirmDialog(final ImageView imageView, String titleText) {
		// Only the three test buttons set an image, so other ids show no dialog.
		if (imageView != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(titleText);

			// The positive slot carries "否" and the negative slot "是", so the fail listener sits
			// on the positive button.
			builder.setPositiveButton("否", new RemoteTestFailListener(this, imageView));

			builder.setNegativeButton("是", new RemoteTestPassListener(this, imageView));

			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	private Button prevButton;
	TextView resultText;
	View.OnClickListener prevListener = new RemoteTestPrevClickListener(this);
	ActionListener titleBarListener = new RemoteTestToolbarListener(this);

	/**
	 * Marks the given buttons as failed and unclickable, and hides the finish button so that a
	 * failed test cannot be saved.
	 */
	void showFailure(Button... buttons) {
		resultText.setText("测试有误");
		resultText.setTextColor(Color.RED);
		for (Button b : buttons) {
			b.setBackgroundResource(R.drawable.icon_no);
			b.setClickable(false);
		}
		finishButton.setVisibility(View.GONE);
		// Posting delays fullScroll until after the pending layout, so the scroll reaches the
		// updated bottom.
		scrollView.post(new ScrollToBottomRunnable());
	}

	class ScrollToBottomRunnable implements Runnable {
		@Override
		public void run() {
			scrollView.fullScroll(ScrollView.FOCUS_DOWN);
		}
	}

	void restoreButtons(Button... buttons) {
		for (Button b : buttons) {
			b.setBackgroundResource(R.drawable.selector_remote_test_button);
			b.setClickable(true);
		}
	}

	/**
	 * The finish button appears only when all three images hold the exact emptyDrawable instance.
	 */
	final void showFinishIfAllPassed() {
		if (volumeUpImage.getDrawable() == emptyDrawable
				&& channel1Image.getDrawable() == emptyDrawable
				&& channelUpImage.getDrawable() == emptyDrawable) {
			finishButton.setVisibility(View.VISIBLE);
		}
	}
}
