/*
 * Contract each crop kind implements: replanting after a break, and its block type name.
 */
package com.fenrobex.harvester.api.objects;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public interface Crop {
	
	public void checkAutoReplant(Block block, Player player);
	public String getCropType();
}
