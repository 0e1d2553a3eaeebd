/*
 * Shows a tips screen with a title bar, a shop button and a continue button. The shop button opens
 * a web address with an ACTION_VIEW intent, and the continue button opens SettingTipActivity.
 * Title bar actions come back through onAction: back finishes the screen, and the right button
 * jumps to MainActivity with the back stack above it cleared.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.logging.Logger;

public class SettingFirstActivity extends BaseActivity implements View.OnClickListener, ActionListener {
    Button shopButton;
    Button nextButton;
    Button helpButton;
    boolean editMode;
    private static final String BUY_URL = "http://www.shop.example/buy";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_easy);
        initViews();
    }

    @Override
    public void initViews() {
        SettingTitleBar titleBar = new SettingTitleBar(this);
        titleBar.setTitle("小贴士");
        titleBar.setRightText("跳过");

        // When "edit" is true, the right button itself is hidden while its area stays visible.
        // Both branches make the right area visible.
        boolean edit = this.getIntent().getBooleanExtra("edit", false);
        titleBar.setListener(this);
        if(edit){
           titleBar.getRightButton().setVisibility(View.GONE); 
           titleBar.setRightVisibility(View.VISIBLE);
        }else{
            titleBar.setRightVisibility(View.VISIBLE);
        }
        
        shopButton = (Button) this.findViewById(R.id.shopping_button);
        nextButton = (Button) this.findViewById(R.id.continue_button);

        nextButton.setOnClickListener(this);
        shopButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.shopping_button:
                // This implicit intent needs an installed app that can handle a view of an http
                // address.
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(BUY_URL));
                break;
            case R.id.continue_button:
                intent = new Intent(this, SettingTipActivity.class);
                break;
        }
        if (null != intent) {
            // startActivity throws when no app can handle the intent; the exception is logged and
            // the screen stays open.
            try {
                startActivity(intent);
            } catch (Exception e) {
                Logger.error(e);
            }

        }
    }

    @Override
    public void onAction(View view, int viewId) {
        switch (viewId) {
            case R.id.header_back_layout:
                finish();
                break;
            case R.id.header_button_view:
                Intent mainIntent = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and removes the
                // setup screens stacked above it.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                break;
        }
    }
}
