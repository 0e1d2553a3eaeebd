/*
 * ORMLite table row holding a referer string and three nullable Boolean flags named qq, sina and
 * itv, keyed by a generated _id.
 */
package com.soldania.epg.android.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class UserState {
	@DatabaseField(generatedId = true)
	public long _id;
	@DatabaseField
	public String referer;
	@DatabaseField
	public Boolean qq;
	@DatabaseField
	public Boolean sina;
	@DatabaseField
	public Boolean itv;
}
