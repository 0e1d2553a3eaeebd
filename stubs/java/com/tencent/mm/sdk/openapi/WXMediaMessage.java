package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK's message holder.
 */
public class WXMediaMessage {

	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
	public String description;
}
