// Stand-in server (stubs/), not a real Bukkit server: a block of its one world, AIR where unset.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

class StandInBlock implements Block {
	private final StandInServer world;
	private final Location location;

	StandInBlock(StandInServer world, int x, int y, int z) {
		this.world = world;
		this.location = new Location(world, x, y, z);
	}

	@Override
	public Material getType() { return world.types.getOrDefault(location, Material.AIR); }
	@Override
	public byte getData() { return world.data.getOrDefault(location, (byte) 0); }
	@Override
	public void setType(Material type) { set(type, 0); }
	@Override
	public Location getLocation() { return location; }

	void set(Material type, int data) {
		world.types.put(location, type);
		world.data.put(location, (byte) data);
	}

	@Override
	public Block getRelative(BlockFace face) {
		// Only the face's Y offset is applied; Bukkit's getRelative also moves along X and Z.
		return world.getBlockAt(location.getBlockX(), location.getBlockY() + face.getModY(), location.getBlockZ());
	}
}
