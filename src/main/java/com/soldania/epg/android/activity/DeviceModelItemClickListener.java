/*
 * Saves the set-top box model that the user taps in the device model list.
 */
package com.soldania.epg.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.RemoteModel;

//机顶盒列表点击事件
class DeviceModelItemClickListener implements AdapterView.OnItemClickListener {
  final DeviceModelActivity activity;

  DeviceModelItemClickListener(DeviceModelActivity activity) {this.activity = activity;}

  @Override
  public void onItemClick(AdapterView<?> adapter, View convertView,
                          int position, long id) {
    RemoteModel rm = (RemoteModel) adapter.getItemAtPosition(position);
    // Exceptions from saveModel are caught and dropped, so this handler shows nothing when saving
    // fails.
    try {
      activity.saveModel(rm);
    } catch (Exception e) {
    }
  }
}
