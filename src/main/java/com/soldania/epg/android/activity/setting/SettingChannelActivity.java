/*
 * Shows the channels stored for the current remote home, with a count line, and can scroll to a
 * channel passed in as the "channel" extra. Views, data and the adapter are rebuilt on every
 * onResume, so returning to this screen reloads channels from storage. The bottom button either
 * finishes when in edit mode or moves on to SettingInitialActivity. Row callbacks go to
 * ChannelDeleteCallback, and title bar actions go to ChannelActionListener.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.adapter.ListView_MyChannel_Adapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.dialog.MessageImageDialog;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.callback.ChannelClickListener;

import java.util.List;

public class SettingChannelActivity extends BaseActivity implements View.OnClickListener {

    ListView channelList;
    public ListView_MyChannel_Adapter channelAdapter;
    TextView countText;
    public List<Channel> channels;
    private Button addButton;
    private boolean editMode;
    /**
     * Passed to the adapter in initData; it receives row clicks from the list.
     */
    ChannelClickListener adapterListener = new ChannelDeleteCallback(this);

    ActionListener titleBarListener = new ChannelActionListener(this);

    
    MessageImageDialog messageDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting_channel);        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        StatsTracker.onResume(this);
        // Both init steps run here instead of in onCreate, so the list reflects changes made on
        // other screens when the user comes back.
        initViews();
        initData();
    };
    
    @Override
    protected void onPause() {
        super.onPause();
        StatsTracker.onPause(this);
    };
    
    @Override
    public void initViews() {
        super.initViews();
        // On failure, the error is printed and channels keeps whatever it held before.
        try {
            channels = ChannelBusiness.getAllByRemoteHomeId(this.getApp().getRemoteHome()._id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        channelList = (ListView) findViewById(R.id.listView_mychanler);
        countText = (TextView) this.findViewById(R.id.channel_count_text);
        // With 12 stored channels the text becomes "全部12个频道".
        countText.setText("全部" + channels.size() + "个频道");
        addButton = (Button) this.findViewById(R.id.over_button);
        addButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        SettingTitleBar titleBar = new SettingTitleBar(this);
        titleBar.setTitle("频道列表");
        titleBar.setRightText("添加频道");
        titleBar.setListener(titleBarListener);
        channelAdapter = new ListView_MyChannel_Adapter(channels, this);
        channelAdapter.setOnListViewClickListener(adapterListener);
        channelList.setAdapter(channelAdapter);
        // The "channel" extra is matched with indexOf, which uses Channel.equals. If the lookup
        // throws, position stays 0 and the list scrolls to the top.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            Channel ch = (Channel) bundle.getSerializable("channel");
            if (ch != null) {
                if (channels != null) {
                    int position = 0;
                    try {
                        position = channels.indexOf(ch);
                    } catch (Exception e) {
                    }
                    channelList.setSelection(position);
                }
            }
        }
        // editMode is read on each onResume, after the list is set up; onClick depends on it.
        editMode=this.getIntent().getBooleanExtra("edit", false);
    }

    @Override
    public void onClick(View v) {
        Intent intent =null;
        switch (v.getId()) {
            case R.id.over_button:
                // In edit mode the button only closes this screen. Otherwise it continues the
                // setup flow to SettingInitialActivity.
                if(editMode){
                    this.finish();
                }else{
                    intent = new Intent(this, SettingInitialActivity.class);
                }
                
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    
}
