/*
 * A serializable user comment on a program, with author and time.
 */
package com.soldania.epg.android.entity;

public class DetailComment implements java.io.Serializable {
	public String comment;
	public String cover;
	public String headUrl;
	public String nickName;
	public String time;
	public String wiki_name;
}
