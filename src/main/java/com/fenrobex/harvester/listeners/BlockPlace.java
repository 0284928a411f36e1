/*
 * Cancels placing farmland while the player's held item equals the hoe the harvest manager builds
 * from config.
 */
package com.fenrobex.harvester.listeners;

import com.fenrobex.harvester.HarvesterPlus;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Prevents players from placing down farmland while holding the harvester hoe.
 */
public class BlockPlace implements Listener {

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        // ItemStack.equals also compares amount and meta, so a stack whose name, lore or size
        // differs from the freshly built hoe does not block placement.
        if (e.getBlockPlaced().getType() == XMaterial.FARMLAND.parseMaterial() && e.getPlayer().getItemInHand().equals(HarvesterPlus.getInstance().getHarvestManager().getHoe())) {
            e.setCancelled(true);
        }
    }
}
