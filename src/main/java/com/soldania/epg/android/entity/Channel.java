/*
 * Channel is an ORMLite table row for one TV channel. Only fields marked DatabaseField are stored;
 * ctv, isLocal, bg, focusFlag and programs live in memory only. Equality and hash depend on code
 * alone, so two Channel objects with the same code but different _id values are equal. The two
 * program accessors treat programs as ordered, with the entry now airing first.
 */
package com.soldania.epg.android.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable
public class Channel implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * ORMLite generates _id when the row is inserted, so a Channel that has not been stored yet
	 * keeps the default 0.
	 */
	@DatabaseField(generatedId = true)
    public long _id;
    @DatabaseField
    public String shortName;
    @DatabaseField
    public String name;
    @DatabaseField
    public String logo;
    @DatabaseField
    public String code;
    @DatabaseField
    public String channelNum;
    @DatabaseField
    public String channelType;
    @DatabaseField
    public String remoteHomeId;
    @DatabaseField
    public boolean isMyChannel;
    
	//电视直播
	public ChannelTv ctv;
	
	//是否是本地频道
	public boolean isLocal;
	
	//channel background
	public int bg=0;

	//focus flag
	public boolean focusFlag = false;
	/**
	 * Not persisted. Index 0 is read as the current program and index 1 as the next one, so
	 * callers must fill the list in airing order.
	 */
	public List<Program> programs = new ArrayList<Program>();

	/**
	 * Uses only code, which keeps it consistent with equals. A null code gives 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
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
		Channel other = (Channel) obj;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		return true;
	}

	/**
	 * Returns null when the list is null or empty, so callers must check before reading fields.
	 */
	public Program getCurrentProgram(){
		if(programs!=null && programs.size()>0){
			return programs.get(0);
		}
		return null;
	}
	
	/**
	 * Needs at least two entries: with one program this returns null, and the returned name may
	 * itself be null.
	 */
	public String getNextProgramName(){
		if(programs!=null && programs.size()>1){
			return programs.get(1).name;
		}
		return null;
	}
	

}
