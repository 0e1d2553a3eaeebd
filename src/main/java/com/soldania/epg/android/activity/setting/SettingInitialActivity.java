/*
 * Shows the last step of the setup flow, with two choices. Enter opens MainActivity with the
 * screens above it cleared, and continue opens SettingFirstActivity to go through the tips.
 * Building the screen also clears the first-start preference.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.util.PreferenceUtil;

public class SettingInitialActivity extends BaseActivity implements View.OnClickListener{
    
    private Button enterButton;
    private Button continueButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting_initial);
        initViews();
    }

    @Override
    public void initViews() {
        SettingTitleBar titleBar = new SettingTitleBar(this);
        titleBar.setTitle("进入/继续");
        titleBar.setRightVisibility(View.VISIBLE);
        // The back control is hidden, so leaving this screen is done through the two buttons.
        titleBar.setBackVisibility(View.GONE);
        titleBar.show();
        
        enterButton = (Button)this.findViewById(R.id.enter_button); 
        enterButton.setOnClickListener(this);
        continueButton = (Button)this.findViewById(R.id.over_button); 
        continueButton.setOnClickListener(this);
        // Cleared as soon as this screen is built, before either button is pressed. The key is spelled
        // "fristStart", so readers must use the same spelling.
        PreferenceUtil.setPreference("fristStart", false);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.enter_button:     
                Intent intentMain = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes the setup screens stacked above an existing
                // MainActivity.
                intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
                break;
            case R.id.over_button://继续 
                Intent first = new Intent(this, SettingFirstActivity.class);
                startActivity(first);
                 break;
        }
        
    }
}
