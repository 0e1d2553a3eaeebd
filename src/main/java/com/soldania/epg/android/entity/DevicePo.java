/*
 * Name and hardware address of a discovered Bluetooth device, readable through getters.
 */
package com.soldania.epg.android.entity;

/**
 * A Bluetooth device found by discovery.
 */
public class DevicePo {
	public String deviceName;
	public String deviceAddress;

	public DevicePo(String deviceName, String deviceAddress) {
		this.deviceName = deviceName;
		this.deviceAddress = deviceAddress;
	}

	public String getName() {
		return deviceName;
	}

	public String getAddress() {
		return deviceAddress;
	}
}
