/*
 * Clickable text span that, on tap, opens RemoteEnviromentSettingStep3 with device_type 1 and then
 * finishes the activity that hosts it.
 */
package com.soldania.epg.android.entity;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.RemoteEnviromentSettingStep3;

public class NoLineClickSpan extends ClickableSpan {
	
	BaseActivity act;
	
	public NoLineClickSpan(BaseActivity act){
		this.act=act;
	}

	@Override  
	public void onClick(View widget) {
		Intent i = new Intent(act,RemoteEnviromentSettingStep3.class);
		i.putExtra("device_type", 1);
		Bundle bundle = new Bundle();
		// Passes on the launching activity's goactivity int extra, with 1 used when that extra is
		// absent.
		bundle.putInt("goactivity", act.getIntent().getIntExtra("goactivity",1));
		i.putExtras(bundle);
		act.startActivity(i);
		// Finishing after startActivity removes the host from the back stack, so Back from step 3
		// does not return to it.
		act.finish();
	}
}
