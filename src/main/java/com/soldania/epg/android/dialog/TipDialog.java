package com.soldania.epg.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.widget.TextView;

import com.soldania.epg.android.R;

public class TipDialog extends Dialog {
	private static TipDialog instance;
	private static Context instanceContext;

	/**
	 * Only the first call for a context creates the dialog. Later calls with the same context
	 * return that same dialog and ignore their theme and layoutId; another context (such as the
	 * activity created again) gets a new dialog.
	 */
	public static TipDialog getInstance(Context context, int theme,
			int layoutId) {
		if (instance == null || instanceContext != context) {
			instance = new TipDialog(context, theme, layoutId);
			instanceContext = context;
		}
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
