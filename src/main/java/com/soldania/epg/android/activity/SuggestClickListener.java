/*
 * Handles the feedback screen's actions. Done submits the typed text through
 * NetworkDataBusiness.feedback, closes the screen, then shows a success or failure toast based on
 * the returned flag. Back only closes the screen.
 */
package com.soldania.epg.android.activity;

import android.view.View;
import android.widget.Toast;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.callback.ActionListener;

class SuggestClickListener implements ActionListener {

	final SuggestActivity activity;
	SuggestClickListener(SuggestActivity a){
		activity=a;
	}
	public void onAction(View v, int id) {
		boolean flag = false;
		switch (id) {
		case R.id.action_done:
			flag = NetworkDataBusiness.feedback(activity,
					activity.feedbackInput.getText().toString());
			// The toast is shown after finish, using the closing activity as its context.
			activity.finish();
			if (flag) {
				Toast.makeText(activity, "提交反馈成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "提交反馈失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.action_back:
			activity.finish();
			break;
		}
	}

}
