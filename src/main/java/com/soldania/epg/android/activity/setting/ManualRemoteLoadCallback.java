/*
 * Shows the first load of remote models on the manual-match page. A null or empty result gives a
 * toast and returns; otherwise a new RemoteModelAdapter replaces activity.modelAdapter and is
 * bound to modelListView. Unlike ManualRemoteListCallback, the list's existing child views are not
 * removed first.
 */
package com.soldania.epg.android.activity.setting;

import com.soldania.epg.android.adapter.RemoteModelAdapter;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.callback.ResultCallback;

import java.util.ArrayList;

/**
 * 加载手动匹配列表页的回调
  */
class ManualRemoteLoadCallback implements
        ResultCallback<ArrayList<RemoteModel>> {
    final SettingRemoteManual activity;

    ManualRemoteLoadCallback(SettingRemoteManual activity) {
        this.activity = activity;
    }

    /**
     * 获得数据后显示在长列表中
     *
     * @param models 得到的数据
     */
    @Override
    public void onResult(ArrayList<RemoteModel> models) {
        // 假如得到的模型是空的，那么给出提示并返回
        if (models == null || models.size() == 0) {
            ToastUtil.show("没有获得数据", this.activity);
            return;
        }
        // 得到数据后，更新数据到adapter中
        this.activity.modelAdapter = new RemoteModelAdapter(this.activity,
                models);
        // 并将adapter放到长列表中显示
        this.activity.modelListView
                .bindAdapter(this.activity.modelAdapter);
    }
}
