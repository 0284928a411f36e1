/*
 * Scheduler task that scans the pending replant map on each run. For every entry whose due time
 * has passed, it passes the block and the still-online player to the crop's checkAutoReplant, then
 * removes all due entries after the scan.
 */
package com.fenrobex.harvester.tasks;

import com.fenrobex.harvester.data.HarvesterData;
import com.fenrobex.harvester.obj.ReplantedCrop;
import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

public class AutoReplantTask extends BukkitRunnable {

    @Override
    public void run() {

        List<Location> locationsToRemove = Lists.newArrayList();

        for (Location loc: HarvesterData.getInstance().getReplantedCrops().keySet()) {

            ReplantedCrop crop = HarvesterData.getInstance().getReplantedCrops().get(loc);

            if (System.currentTimeMillis() >= crop.getReplantTime()) {

                // Due entries are marked for removal whether or not replanting happens, so each
                // record is tried at most once.
                locationsToRemove.add(loc);

                // If the harvesting player is offline, the replant for that entry is dropped
                // rather than retried.
                if (Bukkit.getPlayer(crop.getPlayerName()) == null) {
                 continue;
                }

                crop.getCrop().checkAutoReplant(loc.getBlock(), Bukkit.getPlayer(crop.getPlayerName()));
            }
        }

        //prevent concurrent exception...
        locationsToRemove.stream().forEach(loc -> HarvesterData.getInstance().removeReplantedCrop(loc));
    }
}
