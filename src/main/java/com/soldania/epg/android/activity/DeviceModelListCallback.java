/*
 * Fills the device model list once the model query returns.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.adapter.RemoteModelAdapter;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.callback.ResultCallback;

import java.util.List;

class DeviceModelListCallback implements ResultCallback<List<?>> {
  final DeviceModelActivity activity;

  DeviceModelListCallback(DeviceModelActivity activity) {this.activity = activity;}

  @Override
  public void onResult(List<?> data) {
    // A null or empty result shows a toast and leaves any current adapter in place. Otherwise a
    // new adapter is stored on the activity and attached, and the raw cast hands it the wildcard
    // list.
    if (data == null || data.size() == 0) {
      ToastUtil.show("没有获得数据", activity);
    } else {
      activity.adapter = new RemoteModelAdapter(activity, (List) data);
      activity.listView.setAdapter(activity.adapter);
    }
  }
}
