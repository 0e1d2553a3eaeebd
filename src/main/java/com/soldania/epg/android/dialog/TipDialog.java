package com.soldania.epg.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.widget.TextView;

import com.soldania.epg.android.R;

public class TipDialog extends Dialog {
	private static TipDialog instance;

	/**
	 * Only the first call creates the dialog. Later calls return that same dialog and ignore their
	 * context, theme and layoutId.
	 */
	public static TipDialog getInstance(Context context, int theme,
			int layoutId) {
		if (instance == null)
			instance = new TipDialog(context, theme, layoutId);
		return instance;
	}

	private int layoutId;

	public TipDialog(Context context, int theme, int layoutId) {
		super(context, theme);
		this.layoutId = layoutId;
		// 获取屏幕宽、高用
		android.view.WindowManager m = (android.view.WindowManager) context
				.getApplicationContext().getSystemService(
						Context.WINDOW_SERVICE);
		Display d = m.getDefaultDisplay();
		android.view.WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值

		// The window is half the screen in each direction at offset 0,0, e.g. 1280x720 gives
		// 640x360.
		p.x = 0;
		p.y = 0;
		p.height = (int) (d.getHeight() * 0.5);
		p.width = (int) (d.getWidth() * 0.5);
		getWindow().setAttributes(p);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
	}

	/**
	 * Works only after onCreate has set the content view, that is after show(). The layout needs
	 * messageTextView.
	 */
	public void setTipText(String tip) {
		((TextView) findViewById(R.id.messageTextView)).setText(tip);
	}
}
