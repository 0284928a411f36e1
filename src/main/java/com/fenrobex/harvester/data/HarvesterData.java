/*
 * Keeps one shared map from block location to a pending replant record. Harvest code adds entries
 * through addReplantedCrop, which ignores them unless AUTO_REPLANT.ENABLED is true. The repeating
 * replant task reads the map and removes entries once they fall due.
 */
package com.fenrobex.harvester.data;

import com.fenrobex.harvester.HarvesterPlus;
import com.fenrobex.harvester.obj.ReplantedCrop;
import com.google.common.collect.Maps;

import java.util.Map;

import org.bukkit.Location;

public class HarvesterData {

    private static final HarvesterData INSTANCE = new HarvesterData();

    private Map<Location, ReplantedCrop> replantedCrops = Maps.newHashMap();

    public Map<Location, ReplantedCrop> getReplantedCrops() {
        return replantedCrops;
    }

    public void addReplantedCrop(Location location, ReplantedCrop crop) {

        //Don't attempt if auto replant not enabled..
        if (!HarvesterPlus.getInstance().getConfig().getBoolean("AUTO_REPLANT.ENABLED")) {
            return;
        }

        // A second harvest at the same location replaces the earlier pending record, so only the
        // latest due time and player count.
        replantedCrops.put(location, crop);
    }

    public void removeReplantedCrop(Location location) {
        this.replantedCrops.remove(location);
    }

    public static HarvesterData getInstance() {return INSTANCE;}
}
