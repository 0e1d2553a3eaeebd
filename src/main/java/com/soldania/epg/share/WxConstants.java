/*
 * Holds one public constant, the WeChat app id string.
 */
package com.soldania.epg.share;

public class WxConstants {
    
	/**
	 * 微信 appId
	 */
    public static final String appId = "YOUR_WX_APP_ID";
}
