/*
 * Reacts to the text returned by an ApplyActivity submission. Only the exact string "true" counts
 * as success, which shows a toast and closes the screen. Any other value, including null, shows a
 * failure toast and leaves the screen open.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.callback.ResultCallback;

class ApplyResultCallback implements ResultCallback<String> {
    final ApplyActivity activity;

    ApplyResultCallback(ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if ("true".equals(result)) {
            ToastUtil.show("提交成功", activity);
            activity.finish();
        } else {
            ToastUtil.show("提交失败", activity);
        }
    }
}
