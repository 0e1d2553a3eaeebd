/*
 * Maps a channel code to the channel's ids on the outside live players. The code is the primary
 * key, so the table holds at most one row per channel code. The class is Serializable so it can
 * travel in bundles.
 */
package com.soldania.epg.android.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Live-play ids of a channel on the outside players, stored by channel code.
 */
@DatabaseTable
public class ChannelTv implements Serializable {
	private static final long serialVersionUID = 1L;
	@DatabaseField(id = true)
	public String code;
	@DatabaseField
	public String pptvId;
	@DatabaseField
	public String sohuId;
	@DatabaseField
	public String topwayId;
}
