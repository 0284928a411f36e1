// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, DIRT, FARMLAND, SOUL_SAND, DIAMOND_HOE, WHEAT, WHEAT_SEEDS, CARROTS, CARROT, POTATOES, POTATO,
	NETHER_WART, BEETROOTS, BEETROOT, BEETROOT_SEEDS, SUGAR_CANE;

	public int getMaxStackSize() { return this == DIAMOND_HOE ? 1 : 64; }

	/**
	 * Only the constants listed here exist, so any other name, such as STONE, gives null, though
	 * Bukkit resolves it.
	 */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) return material;
		}
		return null;
	}
}
