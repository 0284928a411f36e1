/*
 * Converts '&' colour codes to Bukkit's section-sign codes, e.g. "&aHi" becomes "§aHi".
 */
package com.fenrobex.harvester.utils;

import org.bukkit.ChatColor;

public class ColourUtil {

	public static String replaceString(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
