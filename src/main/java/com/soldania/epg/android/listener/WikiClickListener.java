package com.soldania.epg.android.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.main.ProgramDirecActivity;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

public class WikiClickListener implements View.OnClickListener {
	String wikiId;
	String wikiTitle;
	public BaseActivity activity;

	public WikiClickListener(BaseActivity activity,String wikiId,String wikiTitle) {
		this.activity = activity;
		this.wikiId = wikiId;
		this.wikiTitle = wikiTitle;
	}

	/**
	 * The "no details" toast appears only when StringUtil.isNotEmpty rejects wikiId. With an id,
	 * the click opens the wiki's week (ProgramDirecActivity) without a toast.
	 */
	@Override
	public void onClick(View v) {
		if(StringUtil.isNotEmpty(wikiId)){
			Bundle bundle = new Bundle();
			bundle.putString("wikiId", wikiId);
			bundle.putString("wikiTitle", wikiTitle);
			activity.startActivity(new Intent(activity, ProgramDirecActivity.class).putExtras(bundle));
			return;
		}
		ToastUtil.show("暂无详情", activity);
	}
}
