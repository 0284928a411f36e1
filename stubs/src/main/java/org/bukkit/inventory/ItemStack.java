// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.List;
import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private Meta meta = new Meta();

	public ItemStack(Material type) { this(type, 1); }
	/**
	 * The damage value is dropped, unlike Bukkit, which keeps it.
	 */
	public ItemStack(Material type, int amount, short damage) { this(type, amount); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		setItemMeta(stack.meta);
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public int getMaxStackSize() { return type.getMaxStackSize(); }
	public boolean hasItemMeta() { return !meta.equals(new Meta()); }
	public ItemMeta getItemMeta() { return meta.copy(); }

	public boolean setItemMeta(ItemMeta itemMeta) {
		// A null meta throws here, while Bukkit accepts it and clears the meta.
		meta = ((Meta) itemMeta).copy();
		return true;
	}

	public boolean isSimilar(ItemStack stack) { return stack != null && type == stack.type && meta.equals(stack.meta); }

	@Override
	public boolean equals(Object obj) { return obj instanceof ItemStack && isSimilar((ItemStack) obj) && amount == ((ItemStack) obj).amount; }

	@Override
	public int hashCode() { return Objects.hash(type, amount, meta); }

	private static final class Meta implements ItemMeta {
		private String name;
		private List<String> lore;

		Meta copy() {
			Meta copy = new Meta();
			copy.name = name;
			// The lore list is shared, whereas Bukkit's meta clone copies it.
			copy.lore = lore;
			return copy;
		}

		@Override
		public String getDisplayName() { return name; }
		@Override
		public void setDisplayName(String name) { this.name = name; }
		@Override
		public void setLore(List<String> lore) { this.lore = lore; }
		@Override
		public boolean equals(Object obj) { return Objects.equals(name, ((Meta) obj).name) && Objects.equals(lore, ((Meta) obj).lore); }
		@Override
		public int hashCode() { return Objects.hash(name, lore); }
	}
}
