/*
 * Orders Program objects by ascending start_time through its compareTo; any other object type
 * fails the cast.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.entity.Program;

import java.util.Comparator;

class ProgramStartTimeComparator implements Comparator<Object> {
	@Override
	public int compare(Object o1, Object o2) {
		Program s1 = (Program) o1;
		Program s2 = (Program) o2;
		return s1.start_time.compareTo(s2.start_time);
	}
}
