/*
 * A remote model of a brand, as returned by the data sources, with id, name and brand.
 */
package com.soldania.epg.android.entity;

/**
 * A remote model of a brand; model_remote holds the remote's JSON.
 */
public class RemoteModel {
	public String id;
	public String name;
	public String brand;
	public String model_remote;
}
