/*
 * Background task that fetches the remote control code for the chosen set-top box model, stores
 * it, then moves to the next screen. doInBackground calls fetchRemoteCode off the main thread, and
 * onPostExecute passes the string to handleRemoteResult. The activity's running flag is false
 * while the task runs and is set back to true when the task finishes or is cancelled.
 */
package com.soldania.epg.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.activity.setting.SettingHomeEditActivity;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.util.StringUtil;

/**
 * 保存当前选择的机顶盒，并进入主界面
 */
class SaveRemoteTask extends AsyncTaskBase {
  final DeviceModelActivity activity;
  private final RemoteModel rm;

  SaveRemoteTask(DeviceModelActivity activity, Context context, String message, RemoteModel rm) {
    super(context, message);
    this.activity = activity;
    this.rm = rm;
  }

  @Override
  protected Object doInBackground(Object... objects) {
    return fetchRemoteCode();
  }

  @Override
  protected void onPostExecute(Object o) {
    handleRemoteResult((String) o);
  }

  @Override
  protected void onCancelled() {
    activity.running = true;
  }

  @Override
  protected void onPreExecute() {
    activity.running = false;
    super.onPreExecute();
  }

  /**
   * 保存机顶盒、机顶盒遥控器：产商+id，code
   *
   * @param params 无
   * @return remoteCode 返回机顶盒code
   */
  protected String fetchRemoteCode(Void... params) {
    // Starting from an empty string means a null model returns "". handleRemoteResult treats that
    // as failure and shows a toast.
    String remoteCode = "";
    if (rm != null) {
      // 得到遥控器CODE
      remoteCode = NetworkDataBusiness.getRemote(activity, rm.id);
      // An empty code means the request failed; the saved remote is kept.
      if (StringUtil.isEmpty(remoteCode)) {
        return remoteCode;
      }
      // 保存到SharePreference，用于之后直接跳转到主界面

      SharedPreferences settings = activity.getDefaultPreferences();
      SharedPreferences.Editor editor = settings.edit();

      RemoteHome remoteHome = activity.getApp().getRemoteHome();
      remoteHome.device_model = remoteCode;
      remoteHome.device_name = rm.name;
      activity.getApp().saveRemoteHome(remoteHome);
      editor.putString("stb_name", rm.name);
      editor.putString("stb_id", rm.id);
      editor.putString("stb_remote", remoteCode);
      editor.putString("stb_brand_name", activity.brandName);
      // commit writes synchronously; this method runs from doInBackground, off the main thread.
      editor.commit();
    }
    return remoteCode;
  }

  protected void handleRemoteResult(String o) {
    // The base class's onPostExecute runs first, before the flag is reset or any screen is
    // started.
    super.onPostExecute(o);
    activity.running = true;
    if (StringUtil.isNotEmpty(o)) {
      Intent nextIntent;
      // In setting mode the next screen is the home-edit page, otherwise the main screen.
      // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of the target in
      // the task.
      if (activity.settingMode) {
        nextIntent = new Intent(activity, SettingHomeEditActivity.class);
      } else {
        nextIntent = new Intent(activity, MainActivity.class);
      }
      nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(nextIntent);
    } else {
      ToastUtil.show("没有获得遥控器数据", activity);
    }
  }
}
