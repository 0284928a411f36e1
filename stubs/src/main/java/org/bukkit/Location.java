// Bukkit API stand-in.
package org.bukkit;

import java.util.Objects;
import org.bukkit.block.Block;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public Block getBlock() { return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Location)) return false;
		Location other = (Location) obj;
		// Equality here is by world and block, unlike Bukkit, which compares exact coordinates,
		// yaw and pitch.
		return world == other.world && getBlockX() == other.getBlockX() && getBlockY() == other.getBlockY() && getBlockZ() == other.getBlockZ();
	}

	@Override
	public int hashCode() { return Objects.hash(getBlockX(), getBlockY(), getBlockZ()); }
}
