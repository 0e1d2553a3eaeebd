/*
 * Loads the channel list for the remote home's operator as soon as the screen is built. The work
 * runs in LoadChannelTask, with this activity passed as both of its first two arguments. If the
 * home has no operator id, onLoadFailed shows a toast and returns to SettingChannelActivity with
 * the same edit flag. The over_button case leads to SettingRemoteAutoActivity.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

public class SettingLoadChannelActivity extends BaseActivity implements View.OnClickListener {

    private Button loadingTitle;
    boolean editMode;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting_loading);
        // editMode must be set before initViews, because initViews uses it to choose the cached
        // home and onLoadFailed passes it on.
        editMode=this.getIntent().getBooleanExtra("edit", false);
        initViews();
    }

    @Override
    public void initViews(){
        SettingTitleBar titleBar = new SettingTitleBar(this);
        titleBar.setTitle("载入频道");
        titleBar.setBackVisibility(View.GONE);
        titleBar.show();
        
        RemoteHome home = this.getApp().getCachedRemoteHome(editMode);
        String operatorId = home.operator_id;
        // An empty operator_id skips the task entirely and goes straight to the failure path.
        if(StringUtil.isEmpty(operatorId)){
            this.onLoadFailed();
        }else{
            new LoadChannelTask(this, this, operatorId).execute();
        }
        
    }
    
    final void onLoadFailed(){
        ToastUtil.show("加载失败，请重新选择运营商");
        Intent intent = new Intent(this, SettingChannelActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing SettingChannelActivity, and the "edit"
        // extra carries this screen's mode over to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("edit", this.editMode);
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch(v.getId()){
            case R.id.over_button:
                intent = new Intent(this, SettingRemoteAutoActivity.class);
                break;
        }
        
        if(null!=intent){
            startActivity(intent);
        }
    }
}
