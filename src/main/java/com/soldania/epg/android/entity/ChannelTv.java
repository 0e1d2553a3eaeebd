package com.soldania.epg.android.entity;

import java.io.Serializable;

/**
 * Live-play ids of a channel on the outside players.
 */
public class ChannelTv implements Serializable {
	private static final long serialVersionUID = 1L;
	public String pptvId;
	public String sohuId;
	public String topwayId;
}
