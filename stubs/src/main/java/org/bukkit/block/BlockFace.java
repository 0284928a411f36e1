// Bukkit API stand-in.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Only UP and DOWN exist, unlike Bukkit's full set of faces.
	 */
	UP(1), DOWN(-1);

	private final int modY;

	BlockFace(int modY) { this.modY = modY; }

	public int getModY() { return modY; }
}
