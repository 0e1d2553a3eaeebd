/*
 * Wraps an activity's shared top bar views, found once by id in the constructor, with setters to
 * show, hide and label them. Clicks on the back layout and on the action view both go through one
 * ActionListener field, along with the clicked view's id. The constructor installs
 * HeaderFinishListener; setActionListener or setListener replaces it for both buttons at once.
 * Several methods act on the same view; for example, getActionView, getRightButton and
 * getRightIcon all return the action view.
 */
package com.soldania.epg.android.activity.setting;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

/**
 * 顶部工具条组件
 */
public class SettingTitleBar {

	private View actionView;
	private TextView subtitleText;
	private TextView titleText;
	private View rootView;
	private LinearLayout extraLayout;
	private LinearLayout backLayout;
	Activity activity;

	/**
	 * Read at click time by both click listeners, so replacing it changes both buttons without
	 * registering the click listeners again.
	 */
	ActionListener listener;

	public SettingTitleBar(Activity activity) {
		this.activity = activity;
		// Construct only after setContentView with a layout that holds these ids; findViewById
		// returns null otherwise and the setOnClickListener calls below throw
		// NullPointerException.
		rootView = activity.findViewById(R.id.topbar);
		backLayout = (LinearLayout) activity
				.findViewById(R.id.header_back_layout);
		titleText = (TextView) activity.findViewById(R.id.header_title_text);
		subtitleText = (TextView) activity
				.findViewById(R.id.header_subtitle_text);
		actionView = activity.findViewById(R.id.header_button_view);
		extraLayout = (LinearLayout) activity.findViewById(R.id.header_extra);
		// Both header clicks go through the single listener field. Until setActionListener
		// replaces it, back closes the activity and the action button does nothing.
		backLayout.setOnClickListener(new HeaderBackClickListener(this));
		actionView.setOnClickListener(new HeaderButtonClickListener(this));
		setFinishOnBack();
	}

	public View getActionView() {
		return actionView;
	}

	public void showActionView() {
		actionView.setVisibility(View.VISIBLE);
	}

	public void hideTopBar() {
		rootView.setVisibility(View.GONE);
	}

	public void setTitle(String text) {
		titleText.setText(text);
	}

	public void setSubtitle(String text) {
		subtitleText.setText(text);
	}

	public void hideBack() {
		backLayout.setVisibility(View.GONE);
	}

	public void setExtraVisibility(int visibility) {
		extraLayout.setVisibility(visibility);
	}

	public void setActionListener(ActionListener listener) {
		this.listener = listener;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * 设置返回按钮的可见性，同时隐藏topbar视图
	 */
	public void setBackVisibility(int visibility) {
		backLayout.setVisibility(visibility);
		// Because the whole bar goes GONE, the back button stays hidden until show or apply is
		// called.
		rootView.setVisibility(View.GONE);
	}

	public void setActionViewVisibility(int visibility) {
		actionView.setVisibility(visibility);
	}

	public void applyActionBackground() {
		actionView.setBackgroundResource(R.drawable.title_action_bg);
		subtitleText.setVisibility(View.GONE);
	}

	public View getSubtitleView() {
		return subtitleText;
	}

	/**
	 * 点击返回时关闭所在的Activity
	 */
	public void setFinishOnBack() {
		setActionListener(new HeaderFinishListener(this));
	}

	public void setListener(ActionListener listener) {
		setActionListener(listener);
	}

	public void setLeftVisibility(int visibility) {
		backLayout.setVisibility(visibility);
	}

	public void setRightVisibility(int visibility) {
		actionView.setVisibility(visibility);
	}

	public void show() {
		rootView.setVisibility(View.VISIBLE);
	}

	public void showBackButton() {
		backLayout.setVisibility(View.VISIBLE);
	}

	public void showRightButton() {
		actionView.setVisibility(View.VISIBLE);
	}

	public View getRightButton() {
		return actionView;
	}

	/**
	 * The action view must be a TextView here, or the cast throws ClassCastException.
	 */
	public void setRightText(String text) {
		((TextView) actionView).setText(text);
		actionView.setVisibility(View.VISIBLE);
	}

	public void showBack() {
		showBackButton();
	}

	/** Shows the bar once its setters have run. */
	public void apply() {
		show();
	}

	public View getRightIcon() {
		return actionView;
	}

	public void showRightIcon() {
		showRightButton();
	}
}
