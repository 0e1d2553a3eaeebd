/*
 * Click handler for a remind icon that needs the clicked view to be an ImageView tagged with its
 * Program. It passes both to RemindBusiness.clickRemind, together with the remind_del_icon and
 * remind_add_icon drawables.
 */
package com.soldania.epg.android.listener;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.entity.Program;

public class RemindClickListener implements View.OnClickListener {
	Activity activity;

	public RemindClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The view is used both as the tag's source and as the icon to update. A view that is not
		// an ImageView fails the cast with a ClassCastException.
		RemindBusiness.clickRemind(activity, (Program) v.getTag(),
				(ImageView) v, R.drawable.remind_del_icon, R.drawable.remind_add_icon);
	}
}
