/*
 * Plain holder for a TV operator's id and display name.
 */
package com.soldania.epg.android.entity;

public class Operator {
	public String id;
	public String name;
}
