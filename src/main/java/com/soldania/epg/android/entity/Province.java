/*
 * Plain holder for a province's id and display name.
 */
package com.soldania.epg.android.entity;

public class Province {
	public String id;
	public String name;
}
