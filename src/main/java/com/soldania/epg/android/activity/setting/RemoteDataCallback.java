/*
 * Stores fetched remote models on the auto-match page. A non-null list is also copied into
 * EpgApplication; a null result shows a toast instead.
 */
package com.soldania.epg.android.activity.setting;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.callback.ResultCallback;

import java.util.ArrayList;

/**
 * 远程页面初开始时对获得数据的处理
  */
class RemoteDataCallback implements
        ResultCallback<ArrayList<RemoteModel>> {
    /**
     * 远程页面本身
     */
    final SettingRemoteAutoActivity activity;

    RemoteDataCallback(SettingRemoteAutoActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理请求得到的数据
     *
     * @param models 遥控器型号数据
     */
    @Override
    public void onResult(ArrayList<RemoteModel> models) {
        // The field is assigned even when null, which AutoMatchLongClickListener then treats as
        // data not yet loaded.
        activity.remoteModels = models;
        // 假如没有数据，给出提示
        if (activity.remoteModels == null) {
            ToastUtil.show("请重新进入，确保数据加载完全");
        } else {
            ((EpgApplication) activity.getApplicationContext())
                    .setRemoteModels(models);
        }
    }
}
