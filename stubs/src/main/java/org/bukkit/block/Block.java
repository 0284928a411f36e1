// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
	Material getType();
	void setType(Material type);
	@Deprecated
	byte getData();
	Block getRelative(BlockFace face);
	Location getLocation();
}
