/*
 * Edits the app's current remote home. The name field is saved when the back header action runs, a
 * list opens the operator, channel, remote and auto-remote screens in edit mode, and the bottom
 * button asks before deleting the home. The list adapter is rebuilt on each onStart with the
 * home's channel count, so counts reflect changes made on the screens it opens. Deletion is
 * carried out by HomeDeleteClickListener, and the negative button by HomeEmptyClickListener.
 */
package com.soldania.epg.android.activity.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.adapter.SettingHomeEditAdapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.util.StringUtil;

public class SettingHomeEditActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ActionListener {

    private EditText nameEdit;
    private ListView itemList;
    private Button deleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting_room_edit);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        RemoteHome home = this.getApp().getRemoteHome();
        // The channel count is looked up by the home id converted to a string, for example id 3
        // becomes "3".
        itemList.setAdapter(new SettingHomeEditAdapter(this,home,
                ChannelBusiness.getChannelNum(home._id+""))
                );
    }

    @Override
    public void initViews() {
        SettingTitleBar titleBar = new SettingTitleBar(this);
        titleBar.setTitle(this.getString(R.string.app_name));
        titleBar.setTitle("编辑");
        titleBar.setListener(this);
        itemList = (ListView) findViewById(R.id.setting_room_list);
        nameEdit = (EditText) findViewById(R.id.room_name_edit);
        nameEdit.setText(this.getApp().getRemoteHome().name);
        itemList.setOnItemClickListener(this);
        deleteButton = (Button) findViewById(R.id.over_button);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onAction(View view, int viewId) {
        switch (view.getId()) {
            case R.id.header_back_layout:
                // An empty name keeps the screen open and shows a toast. Otherwise the name is
                // written to the current home, persisted through the app, and the screen closes.
                String name = nameEdit.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    ToastUtil.show("请输入名称");
                } else {
                    RemoteHome home = this.getApp().getRemoteHome();
                    home.name = name;
                    this.getApp().saveRemoteHome(home);
                    this.finish();
                }

                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.over_button:
                // Nothing is deleted here; the dialog only asks, and deletion happens in the
                // positive button's listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定删除房间吗？");
                builder.setPositiveButton("确定", new HomeDeleteClickListener(this));
                builder.setNegativeButton("取消", new HomeEmptyClickListener(this));
                builder.create();
                builder.show();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        
        // Row positions map to screens in a fixed order: 0 operator, 1 channels, 2 remote choice,
        // 3 auto remote setup. Any other position starts nothing.
        switch(position){
            case 0:
                intent = new Intent(this, SettingOperatorActivity.class);
                break; 
            case 1:
                intent = new Intent(this, SettingChannelActivity.class);
                break;
            case 2:
                intent = new Intent(this, SettingUnimoteChoose.class);
                break;
            case 3:
                intent = new Intent(this, SettingRemoteAutoActivity.class);
                break;
        }
        if(null!=intent){
            // The "edit" extra tells the target screen it was opened for editing rather than as
            // part of first-time setup.
            intent.putExtra("edit", true);
            startActivity(intent);
        }
    }
    
    /**
     * Sizes the ListView to show every row without scrolling. For example, 4 rows of 50 px and a 1
     * px divider give 200 + 1 × 3 = 203 px.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {// listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度
                                                                                                   // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

}
