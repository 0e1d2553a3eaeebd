package com.soldania.epg.android.activity.setting;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.entity.RemoteModel;

/**
 * 用户点击某一项遥控器时，执行的逻辑。
  */
class RemoteItemClickListener implements View.OnClickListener {
    final SettingRemoteManual activity;

    RemoteItemClickListener(SettingRemoteManual activity) {
        this.activity = activity;
    }

    /**
     * 点击遥控器中的某一项时，执行选中该项的逻辑
     *
     * @param view 被点击的组件
     */
    @Override
    public void onClick(View view) {
        // 刷新长列表变成全部不选中默认的状态（此处隐藏）
        int count = activity.modelListView.getChildCount();
        // Only the currently attached rows are reset. The highlight is cleared on all of them
        // before the tapped row is marked.
        for (int i = 0; i < count; i++) {
            View child = activity.modelListView.getChildAt(i);
            View chooseMark = child.findViewById(R.id.iv_choose);
            chooseMark.setVisibility(View.GONE);
        }
        // 当前点击对象选中（此处显示）
        View chooseMark = view.findViewById(R.id.iv_choose);
        chooseMark.setVisibility(View.VISIBLE);
        View textView = view.findViewById(R.id.tv_subscribe_account);
        // The model comes from the tag on the row's name view; if that tag is unset,
        // selectedModel becomes null.
        this.activity.selectedModel = (RemoteModel) textView.getTag();
        activity.startSaveTask();
    }
}
