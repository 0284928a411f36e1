// Stand-in server (stubs/), not a real Bukkit server: Vault's economy, balances per player starting at 0.
package standin;

import java.util.HashMap;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;
import org.bukkit.OfflinePlayer;

class StandInEconomy implements Economy {
	private final Map<String, Double> balances = new HashMap<>();

	@Override
	public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getName(), 0.0); }
	@Override
	public boolean has(OfflinePlayer player, double amount) { return getBalance(player) >= amount; }

	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		// A failed withdrawal leaves the balance untouched and reports zero moved alongside the
		// current balance.
		if (!has(player, amount)) return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "Insufficient funds");
		return depositPlayer(player, -amount);
	}

	@Override
	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		balances.put(player.getName(), getBalance(player) + amount);
		return new EconomyResponse(amount, getBalance(player), ResponseType.SUCCESS, null);
	}
}
