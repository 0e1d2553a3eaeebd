/*
 * Serializable programme record; ORMLite maps the fields marked DatabaseField, and every other
 * field is runtime state filled by callers. Equality and hash use only the String id, not _id or
 * code. The listeners read channel, wiki, wiki_id and play_status to decide which dialog actions
 * apply.
 */
package com.soldania.epg.android.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Program implements Serializable{

	private static final long serialVersionUID = 9061763616172233382L;

	@DatabaseField(generatedId = true)
	public long _id;
	/**
	 * Runtime flag, defaults to true and is not stored.
	 */
	public boolean isVisible = true;
	@DatabaseField
	public String name;
	@DatabaseField
	public String code;
	@DatabaseField
	public String wiki_id;
	@DatabaseField
	public String wiki_title;
	@DatabaseField
	public String start_time;
	@DatabaseField
	public String end_time;
	public String startDate;
	public String endDate;
	@DatabaseField
	public String comment_count;
	@DatabaseField
	public String play_count;
	@DatabaseField
	public String track_count;
	@DatabaseField
	public String logo_url;
	
	/**
	 * Stored explicitly as a LONG column; the channel object itself is not persisted.
	 */
	@DatabaseField(dataType = DataType.LONG)
	public long channelId;
	
	
	public Wiki wiki;
	/**
	 * Defaults to "", so two freshly built Programs compare equal and both hash to 31 * 1 + 0 =
	 * 31.
	 */
	public String id = "";
	// 节目时长
	public String runtime;
	public String play_status;
	// 进度
	public int progress;
	// 主演名单
	public String starring;
	// 简介
	public String content;
	
	public String date;
	
	public String tags;
	
	public String director;
	
	public long startMilis;
	// 频道信息
	public Channel channel;
	
	public String topway;
	public String sohuId;
	
	public boolean showNext;
	
	//是否显示分组
	public boolean isShowGroup = false;
	

	public String country;
	
	public String slogan;
	
	public String model;
	
	public ChannelTv ctv;
	
	public String release;

	public String episodes;
	
	public String writer;
	/**
	 * Built from id only, matching equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Program other = (Program) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Joins the three counters with "[]": play_count "5", comment_count "2" and track_count null
	 * give "5[]2[]null".
	 */
	@Override
	public String toString() {
		return play_count + "[]" + comment_count + "[]" + track_count;
	}

}
