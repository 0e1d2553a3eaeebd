/*
 * Explains the remote-code setup. Its button sets the application's RemoteHome to connect type "1"
 * and opens SettingRemoteAutoActivity to start matching.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.RemoteHome;

public class SettingTipActivity extends BaseActivity implements
        View.OnClickListener {
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_tip);
        initViews();
    }

    @Override
    public void initViews() {
        // header bar
        SettingTitleBar titleBar = new SettingTitleBar(this);
        titleBar.setTitle("机顶盒设置");
        titleBar.showBackButton();
        titleBar.setLeftVisibility(View.VISIBLE);
        titleBar.setRightVisibility(View.GONE);
        nextButton = (Button) findViewById(R.id.txt_positive);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.txt_positive:
                // This changes the in-memory home only; nothing is saved on this screen.
                RemoteHome remoteHome = getApp().getRemoteHome();
                remoteHome.setConnectType("1");
                intent = new Intent(this, SettingRemoteAutoActivity.class);
                break;
            default:
                break;
        }
        // Any view other than the positive button leaves intent null, so nothing starts.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
