/*
 * Plain holder for a device brand's id and display name.
 */
package com.soldania.epg.android.entity;

public class DeviceBrand {
	public String id;
	public String name;
}
