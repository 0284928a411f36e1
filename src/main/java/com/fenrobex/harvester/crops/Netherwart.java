package com.fenrobex.harvester.crops;

import com.fenrobex.harvester.api.objects.Crop;
import com.cryptomorin.xseries.XMaterial;
import com.fenrobex.harvester.utils.VersionUtil;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class Netherwart implements Crop {

	@Override
	public void checkAutoReplant(Block block, Player player) {
		//Validate player has the required materials.
		if (!player.getInventory().contains(XMaterial.NETHER_WART.parseMaterial())) return;
		
		//Check if there is soulsand below the broken crop.
		Block belowBlock = block.getRelative(BlockFace.DOWN);
		if (belowBlock.getType() != XMaterial.SOUL_SAND.parseMaterial()) return;
		
		//Remove the item from the player's inventory.
		player.getInventory().removeItem(XMaterial.NETHER_WART.parseItem());
		
		//Replant the new block.
		block.setType(Material.valueOf(VersionUtil.getNetherwartCropName()));
	}

	@Override
	public String getCropType() {
		return VersionUtil.getNetherwartCropName();
	}

}
