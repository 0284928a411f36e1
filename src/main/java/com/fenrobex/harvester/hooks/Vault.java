/*
 * Finds the economy registered with Bukkit's services manager and keeps it in a static field for
 * the static balance check and withdrawal, so setupEconomy must run before either of them.
 */
package com.fenrobex.harvester.hooks;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Vault {
	private static Economy economy;

	public void setupEconomy() {
		RegisteredServiceProvider<Economy> provider = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
		if (provider != null) {
			economy = provider.getProvider();
		}
	}

	public static boolean hasAmount(Player player, long amount) {
		return economy.has(player, amount);
	}

	public static void withdrawPlayer(Player player, long amount) {
		economy.withdrawPlayer(player, amount);
	}
}
