/*
 * Pairs a crop with the name of the player who harvested it and the wall-clock millisecond time at
 * which replanting becomes due.
 */
package com.fenrobex.harvester.obj;

import com.fenrobex.harvester.HarvesterPlus;
import com.fenrobex.harvester.api.objects.Crop;

public class ReplantedCrop {

    private final Crop crop;
    private final long replantTime;

    private final String playerName;

    public ReplantedCrop(Crop crop, String playerName) {
        this.crop = crop;
        this.playerName = playerName;

        // AUTO_REPLANT.DELAY is read once, in seconds, when the record is built. For example, 2.5
        // gives a due time 2500 ms after now.
        double addedSeconds = HarvesterPlus.getInstance().getConfig().getDouble("AUTO_REPLANT.DELAY");
        long delayMillis = (long) (addedSeconds * 1000L);
        this.replantTime = System.currentTimeMillis() + delayMillis;

    }

    public String getPlayerName() {
        return this.playerName;
    }

    public Crop getCrop() {return this.crop;}

    public long getReplantTime() {return this.replantTime;}
}
