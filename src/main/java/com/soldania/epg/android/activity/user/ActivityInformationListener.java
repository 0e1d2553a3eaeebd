/*
 * Title-bar callback for ActivityInformation. The right icon and the back container close the
 * screen. header_right_icon sends the nickname, city, province and birthday text to
 * UserBusiness.updateUesrInfoAsy, and ProfileUpdateCallback gets the outcome, reaching the
 * activity through this listener's field.
 */
package com.soldania.epg.android.activity.user;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.UserBusiness;
import com.soldania.epg.android.callback.ActionListener;

class ActivityInformationListener implements ActionListener {
	final ActivityInformation activity;

	ActivityInformationListener(ActivityInformation activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(View v, int id) {
		switch (id) {
		case R.id.headerbar_right_icon:
		case R.id.header_back_container: {
			activity.finish();
			break;

		}
		// 更新
		case R.id.header_right_icon: {
			UserBusiness.updateUesrInfoAsy(activity, activity.nickNameEdit
					.getText().toString(), activity.cityEdit
					.getText().toString(), activity.provinceEdit.getText()
					.toString(), activity.birthdayText.getText()
					.toString(), new ProfileUpdateCallback(this));
			
			break;
		}

		default:
			break;
		}

	}

	
}
