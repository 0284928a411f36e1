/*
 * Builds the configured harvester hoe and decides what a harvest yields. checkMaterial maps the
 * broken block to a crop type, uses isFullyGrown to gate most crops, adds the drops straight to
 * the player's inventory and queues a replant record in HarvesterData. A true result tells the
 * block-break listener to cancel the vanilla break and clear the block; false leaves the break
 * alone.
 */
package com.fenrobex.harvester.managers;

import com.fenrobex.harvester.HarvesterPlus;
import com.cryptomorin.xseries.XMaterial;
import com.fenrobex.harvester.crops.Beetroot;
import com.fenrobex.harvester.crops.Carrot;
import com.fenrobex.harvester.crops.Netherwart;
import com.fenrobex.harvester.crops.Potato;
import com.fenrobex.harvester.crops.Sugarcane;
import com.fenrobex.harvester.crops.Wheat;
import com.fenrobex.harvester.data.HarvesterData;
import com.fenrobex.harvester.obj.ReplantedCrop;
import com.fenrobex.harvester.utils.ColourUtil;
import com.fenrobex.harvester.utils.RandomUtil;
import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HarvestManager {

    /**
     * A new stack is built on every call from HARVEST_HOE.TYPE, NAME and LORE, so config changes
     * show up at once and callers comparing against it see the current settings.
     */
    public ItemStack getHoe() {

        // matchXMaterial returns an Optional here, and get() throws if the configured type name
        // matches nothing.
        ItemStack item = new ItemStack(XMaterial.matchXMaterial(HarvesterPlus.getInstance().getConfig().getString("HARVEST_HOE.TYPE")).get().parseMaterial());

        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ColourUtil.replaceString(HarvesterPlus.getInstance().getConfig().getString("HARVEST_HOE.NAME")));

        List<String> lore = HarvesterPlus.getInstance().getConfig().getStringList("HARVEST_HOE.LORE");

        // An empty lore list leaves the item's default lore untouched instead of setting an empty
        // one.
        if (!lore.isEmpty()) {
            List<String> replacedLores = Lists.newArrayList();

            for (String s: lore) {
                replacedLores.add(ColourUtil.replaceString(s));
            }

            itemMeta.setLore(replacedLores);
        }

        item.setItemMeta(itemMeta);
        return item;
    }

    /**
     * Each recognised crop type has its own drop amounts. Crops other than sugar cane pay out only
     * at full growth. Any other block returns false.
     */
    public boolean checkMaterial(Block b, Player p) {

        // Air or a missing block can never be a crop, so these return before the material lookup.
        if (b == null || b.getType() == null || b.getType() == Material.AIR) {
            return false;
        }

        XMaterial xMaterial = XMaterial.matchXMaterial(b.getType());

        if (xMaterial == null) {
            return false;
        }

        if (xMaterial == XMaterial.WHEAT) {
            // Wheat and carrots and potatoes use the age-7 check; nether wart and beetroot use the
            // age-3 check.
            if (HarvesterPlus.getInstance().getHarvestManager().isFullyGrown(b, false)) {
                // Seed count comes from RandomUtil.randInt(1, 3), plus exactly one wheat item.
                p.getInventory().addItem(new ItemStack(XMaterial.WHEAT_SEEDS.parseMaterial(), RandomUtil.randInt(1, 3)));
                p.getInventory().addItem(new ItemStack(XMaterial.WHEAT.parseMaterial()));

                //Handle auto-replant...
                HarvesterData.getInstance().addReplantedCrop(b.getLocation(), new ReplantedCrop(new Wheat(), p.getName()));
                // Returning true is what makes BlockBreak cancel the event and set the block to
                // air.
                return true;
            }
        } else if (xMaterial == XMaterial.CARROTS) {
            if (HarvesterPlus.getInstance().getHarvestManager().isFullyGrown(b, false)) {
                p.getInventory().addItem(new ItemStack(XMaterial.CARROT.parseMaterial(), RandomUtil.randInt(2, 4)));
                b.setType(XMaterial.AIR.parseMaterial());

                //Handle auto-replant...
                HarvesterData.getInstance().addReplantedCrop(b.getLocation(), new ReplantedCrop(new Carrot(), p.getName()));
                return true;
            }
        } else if (xMaterial == XMaterial.POTATOES) {
            if (HarvesterPlus.getInstance().getHarvestManager().isFullyGrown(b, false)) {
                p.getInventory().addItem(new ItemStack(XMaterial.POTATO.parseMaterial(), RandomUtil.randInt(2, 4)));
                b.setType(XMaterial.AIR.parseMaterial());

                //Handle auto-replant...
                HarvesterData.getInstance().addReplantedCrop(b.getLocation(), new ReplantedCrop(new Potato(), p.getName()));
                return true;
            }
        } else if (xMaterial == XMaterial.NETHER_WART) {
            if (HarvesterPlus.getInstance().getHarvestManager().isFullyGrown(b, true)) {
                p.getInventory().addItem(new ItemStack(XMaterial.NETHER_WART.parseMaterial(), RandomUtil.randInt(2, 4)));
                b.setType(XMaterial.AIR.parseMaterial());

                //Handle auto-replant...
                HarvesterData.getInstance().addReplantedCrop(b.getLocation(), new ReplantedCrop(new Netherwart(), p.getName()));
                return true;
            }
        } else if (xMaterial == XMaterial.BEETROOTS) {
            if (HarvesterPlus.getInstance().getHarvestManager().isFullyGrown(b, true)) {
                p.getInventory().addItem(new ItemStack(XMaterial.BEETROOT_SEEDS.parseMaterial(), RandomUtil.randInt(2, 4)));
                p.getInventory().addItem(new ItemStack(XMaterial.BEETROOT.parseMaterial()));
                b.setType(XMaterial.AIR.parseMaterial());

                //Handle auto-replant...
                HarvesterData.getInstance().addReplantedCrop(b.getLocation(), new ReplantedCrop(new Beetroot(), p.getName()));
                return true;
            }
            //Sugarcane
        } else if (xMaterial.equals(XMaterial.SUGAR_CANE)) {
            // Sugar cane is handled as a column of up to three blocks: the two above are checked
            // top first and cleared if they are cane, each giving one item. For example, a
            // three-high column yields 3 cane.
            Block b1 = b.getRelative(BlockFace.UP);
            Block b2 = b1.getRelative(BlockFace.UP);

            if (XMaterial.matchXMaterial(b2.getType()) != null) {
                if (XMaterial.matchXMaterial(b2.getType()) == XMaterial.SUGAR_CANE) {
                    b2.setType(Material.AIR);
                    p.getInventory().addItem(new ItemStack(Material.SUGAR_CANE));
                }
            }

            if (XMaterial.matchXMaterial(b1.getType()) != null) {
                if (XMaterial.matchXMaterial(b1.getType()) == XMaterial.SUGAR_CANE) {
                    b1.setType(Material.AIR);
                    p.getInventory().addItem(new ItemStack(Material.SUGAR_CANE));
                }
            }

            // The broken block itself always gives one cane with no growth check, and the replant
            // is recorded at this bottom location.
            b.setType(Material.AIR);
            p.getInventory().addItem(new ItemStack(Material.SUGAR_CANE));

            //Handle auto-replant...
            HarvesterData.getInstance().addReplantedCrop(b.getLocation(), new ReplantedCrop(new Sugarcane(), p.getName()));
            return true;
        }
        // Reached for unrecognised blocks and for crops that are not fully grown, so the break
        // then proceeds normally.
        return false;
    }

    /**
     * Reads the legacy block data value as the crop age: 7 counts as ripe for the default case, 3
     * when maxAgeThree is set. Any other value, such as 6 on wheat, returns false.
     */
    public boolean isFullyGrown(Block block, boolean maxAgeThree) {
        if (!maxAgeThree) {
            if (block.getData() == 7) {
                return true;
            }
        } else {
            if (block.getData() == 3) {
                return true;
            }
        }
        return false;
    }
}
