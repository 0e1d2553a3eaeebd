/*
 * Plain holder for a program subject's title and cover image.
 */
package com.soldania.epg.android.entity;

public class ProgramSubject {
	public String title;
	public String cover;
}
