/*
 * Returns the milliseconds elapsed since a start time taken from System.currentTimeMillis().
 */
package com.fenrobex.harvester.utils;

public class TimeUtil {

	public static long getTimeDifference(long start) {
		return System.currentTimeMillis() - start;
	}
}
