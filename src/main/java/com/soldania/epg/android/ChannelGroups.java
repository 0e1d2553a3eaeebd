/*
 * Holds the display titles of the channel group pages as one shared static array.
 */
package com.soldania.epg.android;

/**
 * Titles of the five channel groups, in the order the channel lists use: cctv, tv, hd, digital,
 * other.
 */
public class ChannelGroups {

	public static final String[] names = { "央视", "卫视", "高清", "数字", "其他" };
}
