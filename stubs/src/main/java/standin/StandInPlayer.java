// Stand-in server (stubs/), not a real Bukkit server: an online player and their 36 slots, slot 0 held.
package standin;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player, PlayerInventory {
	final ItemStack[] slots = new ItemStack[36];
	private final String name;
	private final PrintStream out;
	boolean op;

	StandInPlayer(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	@Override
	public String getName() { return name; }
	@Override
	public void sendMessage(String message) { out.println("[" + name + "] " + message); }
	/**
	 * Every permission follows op alone; Bukkit also grants permissions that default to true for
	 * non-ops.
	 */
	@Override
	public boolean hasPermission(String permission) { return op; }
	@Override
	public PlayerInventory getInventory() { return this; }
	/**
	 * Always slot 0; Bukkit returns the selected hotbar slot.
	 */
	@Override
	public ItemStack getItemInHand() { return slots[0] == null ? new ItemStack(Material.AIR) : slots[0]; }
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) { return move(items, true); }
	@Override
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) { return move(items, false); }

	// Adding fills similar stacks first (slots 0-35), then empty ones (36-71 stand for 0-35 again).
	private HashMap<Integer, ItemStack> move(ItemStack[] items, boolean add) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int slot = 0; slot < (add ? 72 : 36) && amount > 0; slot++) {
				ItemStack stack = slots[slot % 36];
				if (slot < 36 ? !items[i].isSimilar(stack) : stack != null) continue;
				if (stack == null) (slots[slot % 36] = stack = new ItemStack(items[i])).setAmount(0);
				int moved = Math.min(amount, add ? stack.getMaxStackSize() - stack.getAmount() : stack.getAmount());
				stack.setAmount(stack.getAmount() + (add ? moved : -moved));
				if (stack.getAmount() == 0) slots[slot % 36] = null;
				amount -= moved;
			}
			if (amount > 0) {
				leftover.put(i, new ItemStack(items[i]));
				leftover.get(i).setAmount(amount);
			}
		}
		return leftover;
	}

	@Override
	public int firstEmpty() { return Arrays.asList(slots).indexOf(null); }

	@Override
	public boolean contains(Material material) {
		for (ItemStack item : slots) {
			if (item != null && item.getType() == material) return true;
		}
		return false;
	}
}
