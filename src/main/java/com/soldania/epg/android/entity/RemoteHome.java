/*
 * A stored home setup in its own ORMLite table. It holds the chosen place and operator, the
 * connection kind and the remote's model data. Most fields are public and are set directly; only a
 * few have getters or setters.
 */
package com.soldania.epg.android.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One set-up "home": place, operator and the remote used there. The row with the latest
 * updatetime is the current one.
 */
@DatabaseTable
public class RemoteHome {
	@DatabaseField(generatedId = true)
	public long _id;
	@DatabaseField
	public long updatetime;
	@DatabaseField
	public String name;
	@DatabaseField
	public String city_id;
	@DatabaseField
	public String city_name;
	@DatabaseField
	public String province_id;
	@DatabaseField
	public String province_name;
	@DatabaseField
	public String operator_id;
	@DatabaseField
	public String operator_name;
	@DatabaseField
	public String tmpopId;
	@DatabaseField
	public String tmpopName;
	/** "0" none, "1" code/headset, "2" Bluetooth. */
	@DatabaseField
	public String connectType;
	@DatabaseField
	public String deviceAddress;
	/** The remote's JSON. */
	@DatabaseField
	public String device_model;
	@DatabaseField
	public String device_name;
	@DatabaseField
	public String accomplishState;

	public String getId() {
		// Gives the numeric key as text. A home that has not been saved yet gives "0".
		return String.valueOf(_id);
	}

	public String getName() {
		return name;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getProvince_name() {
		return province_name;
	}

	public String getOperator_id() {
		return operator_id;
	}

	public void setOperator_id(String operator_id) {
		this.operator_id = operator_id;
	}

	public String getOperator_name() {
		return operator_name;
	}

	public void setOperator_name(String operator_name) {
		this.operator_name = operator_name;
	}

	public String getTempOpId() {
		return tmpopId;
	}

	public void setConnectType(String connectType) {
		this.connectType = connectType;
	}

	/** True when the remote is driven through the headset jack (connectType "1"). */
	public boolean headPayer() {
		// The comparison is written "1".equals(...), so a null connectType gives false rather than
		// an exception.
		return "1".equals(connectType);
	}
}
