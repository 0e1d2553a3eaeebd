package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK's text message object.
 */
public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;
}
