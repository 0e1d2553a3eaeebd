package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK's API handle (outside app's sharing SDK); only the members the
 * app uses.
 */
public interface IWXAPI {

	boolean registerApp(String appId);

	boolean sendReq(SendMessageToWX.Req req);
}
