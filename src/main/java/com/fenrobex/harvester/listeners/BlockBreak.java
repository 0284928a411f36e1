/*
 * Lets a player holding a harvesting tool harvest crops. When the harvest manager accepts the
 * broken block, the normal break is cancelled and the block is set to air, so the manager's
 * inventory drops replace the usual ones.
 */
package com.fenrobex.harvester.listeners;

import com.fenrobex.harvester.HarvesterPlus;
import com.fenrobex.harvester.utils.ColourUtil;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * getItemInHand is the deprecated single-hand accessor, hence the class-wide suppression.
 */
@SuppressWarnings("deprecation")
public class BlockBreak implements Listener {

     @EventHandler
     public void onBlockBreak(BlockBreakEvent e) {

          if (e.getPlayer().getItemInHand() != null) {

               //if ALL diamond hoes should be able to harvest.
               if (HarvesterPlus.getInstance().getConfig().getBoolean("ALL_DIAMOND_HOES") && e.getPlayer().getItemInHand().getType().equals(Material.DIAMOND_HOE)) {
                    // With ALL_DIAMOND_HOES on, any diamond hoe qualifies whatever its name.
                    // Otherwise the held item's display name must equal the colour-translated
                    // HARVEST_HOE.NAME, ignoring case.
                    if (HarvesterPlus.getInstance().getHarvestManager().checkMaterial(e.getBlock(), e.getPlayer())) {
                         // Cancelling suppresses the vanilla drops, so the block has to be cleared
                         // by hand or it would stay in place.
                         e.setCancelled(true);
                         e.getBlock().setType(Material.AIR);
                    }

               } else if (e.getPlayer().getItemInHand().hasItemMeta() && e.getPlayer().getItemInHand().getItemMeta().getDisplayName() != null && e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ColourUtil.replaceString(HarvesterPlus.getInstance().getConfig().getString("HARVEST_HOE.NAME"))))

                    if (HarvesterPlus.getInstance().getHarvestManager().checkMaterial(e.getBlock(), e.getPlayer())) {
                         e.setCancelled(true);
                         e.getBlock().setType(Material.AIR);
                    }
          }
     }
}
