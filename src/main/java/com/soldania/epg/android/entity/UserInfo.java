/*
 * The user's profile, stored in its own ORMLite table with a generated key. The fields are
 * nickname, avatar, location, birthday and description.
 */
package com.soldania.epg.android.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class UserInfo {
	@DatabaseField(generatedId = true)
	public long _id;
	@DatabaseField
	public String nick_name;
	@DatabaseField
	public String avatar;
	@DatabaseField
	public String province;
	@DatabaseField
	public String city;
	@DatabaseField
	public String birthday;
	@DatabaseField
	public String description;
}
