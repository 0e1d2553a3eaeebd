/*
 * Plain data for one tracked-program row, with program, channel, time and count fields, all as
 * strings except the group flag.
 */
package com.soldania.epg.android.entity;

/**
 * A tracked program row; isShowGroup marks the first row of a group, which shows the summary.
 */
public class ProgramTrack {
	public boolean isShowGroup;
	public String name;
	public String cover;
	public String wiki_id;
	public String wiki_title;
	public String wikiInfo;
	public String channel_code;
	public String channel_name;
	public String channel_logo;
	public String channel_num;
	public String start_time;
	public String end_time;
	public String play_status;
	public String comment_count;
	public String track_count;
	public String play_count;
}
