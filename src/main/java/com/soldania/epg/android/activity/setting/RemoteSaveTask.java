/*
 * Downloads the remote code for the model chosen on the manual page, stores it in the
 * application's RemoteHome and in the default preferences, then opens the home edit page or the
 * main page. doInBackground delegates to fetchAndSave, and onPostExecute passes its String result
 * to onSaved. The activity's running flag is cleared in onPreExecute and set again in onSaved or
 * onCancelled, so it is false only while the task is in flight.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.util.StringUtil;

/**
 * 获取选定型号的遥控器数据并保存到本地配置，完成后跳转页面
  */
class RemoteSaveTask extends AsyncTaskBase {
    final SettingRemoteManual activity;

    RemoteSaveTask(SettingRemoteManual activity, Context context,
            String dialogMessage) {
        super(context, dialogMessage);
        this.activity = activity;
    }

	@Override
	protected Object doInBackground(Object... params) {
		return fetchAndSave();
	}

	@Override
	protected void onPostExecute(Object result) {
		onSaved((String) result);
	}

	@Override
	protected void onCancelled() {
		this.activity.running = true;
	}

	@Override
	protected void onPreExecute() {
		this.activity.running = false;
		super.onPreExecute();
	}
	
	
    /**
     * 获取选定型号的遥控器代码并保存
     *
     * @return 遥控器代码，没有选定型号时为空字符串
     */
    protected String fetchAndSave(Void... params) {
        // 持有用户选定的遥控器数据，如果非空，则进入保存的逻辑
        String newremote = "";
        if (activity.selectedModel != null) {
            // 请求所选型号的遥控器代码
            newremote = NetworkDataBusiness.getRemote(activity,
                    activity.selectedModel.id);
            // An empty code means the request failed; the saved remote is kept.
            if (StringUtil.isEmpty(newremote)) {
                return newremote;
            }
            // 生成用户配置的编辑器
            SharedPreferences.Editor editor = activity
                    .getDefaultPreferences().edit();
            // 获得EpgApplication中保存的RemoteHome
            RemoteHome home = activity.getApp()
                    .getRemoteHome();
            // The application copy is saved before the preferences are committed.
            home.device_model = newremote;
            home.device_name = activity.selectedModel.name;
            // 保存到应用中
            activity.getApp().saveRemoteHome(home);
            // 保存设备名
            editor.putString("stb_name", activity.selectedModel.name);
            // 设备ID
            editor.putString("stb_id", activity.selectedModel.id);
            // 模型号
            editor.putString("stb_remote", newremote);
            // When the model has no brand and brandName is empty, stb_brand_name keeps whatever
            // value was stored before.
            if (activity.selectedModel.brand != null) {
                editor.putString("stb_brand_name", activity.selectedModel.brand);
            }
            // 页面持有品牌名时，以其覆盖型号中的品牌名
            if (StringUtil.isNotEmpty(activity.brandName)) {
                editor.putString("stb_brand_name", activity.brandName);
            }
            // 提交所有做过的对自定义偏好配置的修改
            editor.commit();
        }
        // 返回远程代码
        return newremote;
    }

    /**
     * 数据获取完成后跳转到对应页面，失败时给出提示
     *
     * @param result 获取到的遥控器代码
     */
    protected void onSaved(String result) {
        // The base onPostExecute is called from here because the override above routes to onSaved
        // instead of calling it.
        super.onPostExecute(result);
        // 激活选择型号的逻辑
        activity.running = true;
        // 假如已经获得了遥控器代码，跳转到对应的Activity
        if (StringUtil.isNotEmpty(result)) {
            Intent intent = null;
            if (activity.edit) {
                intent = new Intent(activity, SettingHomeEditActivity.class);
            } else {
                intent = new Intent(activity, MainActivity.class);
            }
            // CLEAR_TOP closes the activities above an existing instance of the target page rather
            // than stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else {
            // An empty result covers both a missing selection and a failed request, and both end
            // with this same toast.
            ToastUtil.show("没有获得遥控器数据",
                    activity);
        }
    }
}
