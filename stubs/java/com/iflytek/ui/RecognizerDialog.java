package com.iflytek.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.speech.RecognizerResult;

import java.util.ArrayList;

/**
 * Stand-in for the iFlytek speech recognizer dialog (outside speech engine). There is no engine:
 * the dialog takes typed text as what was heard and, like the engine's dictation result, ends it
 * with a full stop. OK delivers one result and then onEnd(null).
 */
public class RecognizerDialog extends Dialog implements View.OnClickListener {

	private final EditText input;
	private RecognizerDialogListener listener;

	public RecognizerDialog(Activity activity, String params) {
		super(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		input = new EditText(activity);
		input.setId(android.R.id.input);
		Button ok = new Button(activity);
		ok.setId(android.R.id.button1);
		ok.setText("OK");
		ok.setOnClickListener(this);
		layout.addView(input);
		layout.addView(ok);
		setContentView(layout);
	}

	/**
	 * Its arguments are ignored here; the iFlytek dialog uses them to choose the recognition
	 * engine and grammar.
	 */
	public void setEngine(String engine, String params, String grammar) {
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (listener != null) {
			RecognizerResult result = new RecognizerResult();
			result.text = input.getText().toString() + "。";
			ArrayList<RecognizerResult> results = new ArrayList<RecognizerResult>();
			results.add(result);
			listener.onResults(results, true);
			listener.onEnd(null);
		}
	}
}
