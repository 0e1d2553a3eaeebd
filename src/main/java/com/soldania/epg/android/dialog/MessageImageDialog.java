/*
 * Shows a layout chosen by the caller with a title, an image loaded from a URL and three image
 * buttons (close, left and right), and passes each button press to the listener by view id without
 * closing itself. The layout must contain all five ids looked up in findViews, or bindListeners
 * fails on a null button. setContent needs those views, so it must be called after show(). The
 * payload it stores and the separate extra value are only kept for the caller to read back.
 */
package com.soldania.epg.android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.DialogActionListener;
import com.soldania.epg.android.logging.Logger;

import java.io.Serializable;

public class MessageImageDialog extends AlertDialog implements View.OnClickListener {

	private Context context;
	// 视图
	public ImageButton leftButton;
	public ImageButton rightButton;
	public ImageButton closeButton;
	private TextView messageView;
	private ImageView imageView;
	private DialogActionListener clickListener;
	private Serializable payload;
	/**
	 * The dialog never reads extra itself; callers attach a value and read it back with getExtra.
	 */
	private Serializable extra;
	private int layoutId;

	public MessageImageDialog(Context context, int layoutId, int theme) {
		super(context, theme);
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		findViews();
		bindListeners();
	}

	private void findViews() {
		closeButton = (ImageButton) findViewById(R.id.closeImageButton);
		leftButton = (ImageButton) findViewById(R.id.leftImageButton);
		rightButton = (ImageButton) findViewById(R.id.rightImageButton);
		// The title passed to setContent goes to the view with id titleTextView.
		messageView = (TextView) findViewById(R.id.titleTextView);
		imageView = (ImageView) findViewById(R.id.imageImageView);
	}

	private void bindListeners() {
		closeButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	/**
	 * 设置标题内容
	 */
	public void setContent(String title, String url, Serializable payload) {
		messageView.setText(title);
		// A failed image load is only logged, so the payload below is still stored.
		try {
			// 加载图片
			EpgApplication.getInstance().getImageLoader(0).displayImage(url, imageView);
		} catch (Exception e) {
			Logger.error(e);
		}
		this.payload = payload;
	}

	public void setButtonListener(DialogActionListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View view) {
		// Closing the dialog is left to the listener; with no listener set, a click does nothing.
		if (clickListener != null)
			clickListener.onAction(view.getId());
	}

	public Serializable getPayload() {
		return payload;
	}

	public void setExtra(Serializable extra) {
		this.extra = extra;
	}

	public Serializable getExtra() {
		return extra;
	}
}
