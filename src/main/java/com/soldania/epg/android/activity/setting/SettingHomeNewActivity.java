/*
 * Lists stored remote homes, and tapping one makes it the current home and opens
 * SettingHomeEditActivity. The title bar's right action returns to SettingHomeActivity, clearing
 * the screens above it. The bottom button opens SettingNewActivity to create a home. The list is
 * reloaded on each onStart, so a newly created home shows up when the user comes back.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.adapter.SettingHomeAdapter;
import com.soldania.epg.android.business.RemoteHomeBusiness;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.task.DataRefresher;
import com.soldania.epg.android.util.TimeUtil;

import java.util.List;

public class SettingHomeNewActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,ActionListener {

    private Button doneButton;
    private ListView homeList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting_room_new);
        initViews(); 
    }

    @Override
    public void initViews(){
        SettingTitleBar titleBar = new SettingTitleBar(this);
        titleBar.setTitle("房间");
        titleBar.setRightText("完成");
        titleBar.setListener(this);        
        homeList = (ListView) findViewById(R.id.setting_room_list);
        doneButton=(Button)findViewById(R.id.over_button);
        doneButton.setOnClickListener(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        List<RemoteHome> homes = RemoteHomeBusiness.getAll();        
        if (null != homes) {
            // The third argument is true here, while SettingHomeActivity passes false for the same
            // adapter.
            SettingHomeAdapter adapter = new SettingHomeAdapter(homes, this,true);
            homeList.setAdapter(adapter);
            homeList.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RemoteHome home= (RemoteHome)parent.getItemAtPosition(position);
        // The tapped home is stamped, saved and data refreshed before the edit screen opens. That
        // screen reads getRemoteHome() when it is created.
        home.updatetime=TimeUtil.now();
        this.getApp().saveRemoteHome(home);
        // DataRefresher.refresh runs after the save, so the refresh works with the newly stamped
        // home.
        DataRefresher.refresh();
        Intent model=new Intent(this,SettingHomeEditActivity.class);
        startActivity(model);
    }
    @Override
    public void onAction(View view, int viewId) {
        switch(view.getId()){
            case R.id.header_back_layout:
                this.finish();
                break;
            case R.id.header_button_view:
                Intent settingList = new Intent(this,SettingHomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing SettingHomeActivity and removes
                // this screen and any screens above it from the stack.
                settingList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(settingList);
                break;
        }
        
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.over_button:
                // Creating a home is left to SettingNewActivity; this screen picks up the result
                // through the list reload in onStart.
                Intent add = new Intent(this,SettingNewActivity.class);
                startActivity(add);
                break;
        }        
    }
}
