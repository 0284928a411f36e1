package com.fenrobex.harvester.crops;

import com.fenrobex.harvester.api.objects.Crop;
import com.cryptomorin.xseries.XMaterial;
import com.fenrobex.harvester.utils.VersionUtil;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Sugarcane implements Crop {

	@Override
	public void checkAutoReplant(Block block, Player player) {
		//Validate player has the required materials.
		if (!player.getInventory().contains(XMaterial.SUGAR_CANE.parseMaterial())) return;
		
		//Remove the item from the player's inventory.
		player.getInventory().removeItem(XMaterial.SUGAR_CANE.parseItem());
		
		//Replant the new block.
		block.setType(Material.valueOf(VersionUtil.getSugarcaneCropName()));
	}

	@Override
	public String getCropType() {
		return VersionUtil.getSugarcaneCropName();
	}

}
