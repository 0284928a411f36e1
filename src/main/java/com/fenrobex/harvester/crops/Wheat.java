package com.fenrobex.harvester.crops;

import com.fenrobex.harvester.api.objects.Crop;
import com.cryptomorin.xseries.XMaterial;
import com.fenrobex.harvester.utils.VersionUtil;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class Wheat implements Crop {

	@Override
	public void checkAutoReplant(Block block, Player player) {
		//Validate player has the required materials.
		if (!player.getInventory().contains(XMaterial.WHEAT_SEEDS.parseMaterial())) return;
		
		//Check if there is farmland below the broken crop.
		Block belowBlock = block.getRelative(BlockFace.DOWN);
		if (belowBlock.getType() != XMaterial.FARMLAND.parseMaterial()) return;
		
		//Remove the item from the player's inventory.
		player.getInventory().removeItem(XMaterial.WHEAT_SEEDS.parseItem());
		
		//Replant the new block.
		block.setType(Material.valueOf(VersionUtil.getWheatCropName()));
	}

	@Override
	public String getCropType() {
		return VersionUtil.getWheatCropName();
	}

}
