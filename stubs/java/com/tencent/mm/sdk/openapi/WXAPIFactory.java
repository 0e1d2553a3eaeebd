package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the WeChat open SDK's factory. As the SDK does, it answers false while WeChat
 * (package com.tencent.mm) is not installed; when it is, a request is handed to WeChat's entry
 * activity as an intent.
 */
public class WXAPIFactory {

	public static final String WX_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				return installed(context);
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				if (!installed(context) || req == null || req.message == null) {
					return false;
				}
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(WX_PACKAGE, WX_PACKAGE
						+ ".plugin.base.stub.WXEntryActivity"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("transaction", req.transaction);
				intent.putExtra("scene", req.scene);
				intent.putExtra("description", req.message.description);
				if (req.message.mediaObject instanceof WXTextObject) {
					intent.putExtra("text", ((WXTextObject) req.message.mediaObject).text);
				}
				try {
					context.startActivity(intent);
					return true;
				} catch (Exception e) {
					return false;
				}
			}
		};
	}

	static boolean installed(Context context) {
		try {
			return context != null
					&& context.getPackageManager().getPackageInfo(WX_PACKAGE, 0) != null;
		} catch (Exception e) {
			return false;
		}
	}
}
