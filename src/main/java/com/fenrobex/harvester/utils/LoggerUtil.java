/*
 * Writes info-level messages to the server logger obtained through Bukkit.
 */
package com.fenrobex.harvester.utils;

import org.bukkit.Bukkit;

public class LoggerUtil {

	public void info(String message) {
		Bukkit.getLogger().info(message);
	}
}
