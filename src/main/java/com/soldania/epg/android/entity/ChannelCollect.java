/*
 * A favourite channel, as carried by the data classes, with its code, number, type, live config
 * and live-play ids.
 */
package com.soldania.epg.android.entity;

/**
 * A favourite channel; live_config is a JSON string.
 */
public class ChannelCollect {
	public String channel_code;
	public String channel_num;
	public String channel_type;
	public String live_config;
	public ChannelTv ctv;
}
