/*
 * Builds a RemoteModelAdapter from a fetched model list, clears the long list's child views and
 * binds the adapter to it. A null or empty list instead gives a toast and leaves the list as it
 * was. The unchecked cast is not checked at runtime, so a non-RemoteModel element fails only when
 * the adapter reads it.
 */
package com.soldania.epg.android.activity.setting;

import com.soldania.epg.android.adapter.RemoteModelAdapter;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.callback.ResultCallback;

import java.util.List;

/**
 * 获得型号列表后刷新长列表
  */
class ManualRemoteListCallback implements ResultCallback<List<?>> {
    final SettingRemoteManual activity;

    ManualRemoteListCallback(SettingRemoteManual activity) {
        this.activity = activity;
    }

    /**
     * 获得型号数据后，生成相应的Adapter并显示在长列表中
     *
     * @param models 型号数据
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onResult(List<?> models) {
        if (models == null || models.size() == 0) {
            // 没有获得数据，给出提示并返回
            ToastUtil.show("没有获得数据", this.activity);
            return;
        }
        // 根据获得的数据生成Adapter
        this.activity.modelAdapter = new RemoteModelAdapter(this.activity,
                (List<RemoteModel>) models);
        // 显示控件始终显示在长列表，所以要在初始化前清空
        this.activity.modelListView.removeAllViews();
        // 将生成的Adapter放到长列表中显示
        this.activity.modelListView.bindAdapter(this.activity.modelAdapter);
    }
}
