/*
 * Plain data for a channel's code, name, number, type, logo and tombile_code.
 */
package com.soldania.epg.android.entity;

public class ChannelNumPo {
	public String channel_code;
	public String channel_name;
	public String channel_num;
	public String channel_type;
	public String logo_url;
	public String tombile_code;
}
