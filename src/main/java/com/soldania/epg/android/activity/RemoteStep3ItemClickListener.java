package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.entity.RemoteModel;

class RemoteStep3ItemClickListener implements View.OnClickListener {
	final RemoteEnviromentSettingStep3 step;
	RemoteStep3ItemClickListener(RemoteEnviromentSettingStep3 s){
		step=s;
	}
	
	/**
	 * Clears the choice mark on every child row, marks the tapped row, and takes the chosen
	 * model from the name view's tag.
	 */
	public void onClick(View v) {
		int count = step.listView.getChildCount();
		for(int i=0;i<count;i++){
			step.listView.getChildAt(i).findViewById(R.id.iv_choose).setVisibility(View.GONE);
		}
		v.findViewById(R.id.iv_choose).setVisibility(View.VISIBLE);
		step.selectedModel = (RemoteModel) v.findViewById(R.id.tv_subscribe_account).getTag();
		step.saveSelectedModel();
		
	}
}
