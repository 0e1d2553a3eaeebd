/*
 * Plain holder for a city's id and its display name.
 */
package com.soldania.epg.android.entity;

public class City {
	public String id;
	public String name;
}
