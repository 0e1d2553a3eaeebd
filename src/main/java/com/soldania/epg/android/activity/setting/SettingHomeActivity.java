/*
 * Lists all stored remote homes and lets the user switch the active one after a confirmation
 * dialog. The dialog's positive button is handled by HomeSaveClickListener, which receives the
 * chosen home. The title bar's back action finishes this screen, and its right action opens
 * SettingHomeNewActivity.
 */
package com.soldania.epg.android.activity.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.adapter.SettingHomeAdapter;
import com.soldania.epg.android.business.RemoteHomeBusiness;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.callback.ActionListener;

import java.util.List;

public class SettingHomeActivity extends BaseActivity implements AdapterView.OnItemClickListener, ActionListener {
    private ListView homeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting_room);
        initViews();
    }

    @Override
    public void initViews() {
        SettingTitleBar titleBar = new SettingTitleBar(this);
        titleBar.setTitle("房间");
        titleBar.setListener(this);
        titleBar.setRightText("编辑");
        homeList = (ListView) findViewById(R.id.setting_room_list);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list is reloaded on each onStart, so homes added on other screens appear when the
        // user returns. When getAll returns null, no adapter or click listener is set.
        List<RemoteHome> homes = RemoteHomeBusiness.getAll();
        if (null != homes) {
            SettingHomeAdapter adapter = new SettingHomeAdapter(homes, this, false);
            homeList.setAdapter(adapter);
            homeList.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RemoteHome home = (RemoteHome) parent.getItemAtPosition(position);
        // Tapping the home whose _id matches the app's current home does nothing; only a different
        // home opens the dialog.
        if (home._id != this.getApp().getRemoteHome()._id) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定切换房间吗？");
            builder.setPositiveButton("确定", new HomeSaveClickListener(this, home));
            builder.setNegativeButton("取消", new HomeCancelClickListener(this));
            builder.create();
            builder.show();
        }
    }

    @Override
    public void onAction(View view, int viewId) {
        Intent intent = null;
        // Dispatch uses the id of the view that was passed in, not the viewId argument.
        switch (view.getId()) {
            case R.id.header_back_layout:
                this.finish();
                break;
            case R.id.header_button_view:
                intent = new Intent(this, SettingHomeNewActivity.class);
                startActivity(intent);
                break;
        }
    }
}
