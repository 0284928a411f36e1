/*
 * Returns a random int from min to max; it adds 1 to max because nextInt excludes its upper bound.
 */
package com.fenrobex.harvester.utils;

import java.util.concurrent.ThreadLocalRandom;

public class RandomUtil {

	// Both ends included.
	public static int randInt(int min, int max) {
		return ThreadLocalRandom.current().nextInt(min, max + 1);
	}
}
