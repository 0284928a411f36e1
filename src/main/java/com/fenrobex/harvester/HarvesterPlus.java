/*
 * Bukkit plugin entry point that builds the shared managers, loads settings, hooks Vault's economy
 * when that plugin is enabled, starts the auto-replant timer if configured, and binds the commands
 * and block listeners. Other classes reach the managers through the static instance and its
 * getters, so they are only usable after onEnable has run.
 */
package com.fenrobex.harvester;

import com.fenrobex.harvester.cmds.rootcommand.RootCommand;
import com.fenrobex.harvester.hooks.Vault;
import com.fenrobex.harvester.listeners.BlockBreak;
import com.fenrobex.harvester.listeners.BlockPlace;
import com.fenrobex.harvester.managers.EconomyManager;
import com.fenrobex.harvester.managers.HarvestManager;
import com.fenrobex.harvester.managers.SettingsManager;
import com.fenrobex.harvester.tasks.AutoReplantTask;
import com.fenrobex.harvester.utils.LoggerUtil;
import com.fenrobex.harvester.utils.TimeUtil;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class HarvesterPlus extends JavaPlugin {
	private static HarvesterPlus instance;
	private SettingsManager settingsManager;
	private EconomyManager economyManager;
	private HarvestManager harvestManager;
	
	public void onEnable() {
		
		// Assigned first because code reached later in this method may call
		// HarvesterPlus.getInstance().
		instance = this;
		
		new LoggerUtil().info("======== Enabling HarvesterPlus... ========");
		long startTime = System.currentTimeMillis();
		
		// Writes the bundled config.yml only if none exists, so the getConfig() reads below find
		// their keys.
		saveDefaultConfig();
		
		settingsManager = new SettingsManager();
		economyManager = new EconomyManager();
		harvestManager = new HarvestManager();
		
		// Runs after the managers exist; Lang.toString reads the lang file through this settings
		// manager.
		this.getSettingsManager().setup(this);
		
		if (Bukkit.getServer().getPluginManager().isPluginEnabled("Vault")) {
			new Vault().setupEconomy();
			new LoggerUtil().info("Successfully found Vault and loading hook...");
		}
		
		// The task first runs immediately (delay 0), then repeats every AUTO_REPLANT.DELAY server
		// ticks.
		if(getConfig().getBoolean("AUTO_REPLANT.ENABLED")) {
			AutoReplantTask replantTask = new AutoReplantTask();
			replantTask.runTaskTimer(this, 0, getConfig().getInt("AUTO_REPLANT.DELAY"));
		}
		
		// One RootCommand instance serves all three command names, so they behave identically.
		RootCommand rootCmd = new RootCommand(this);
		getCommand("harvester").setExecutor(rootCmd);
		getCommand("harvest").setExecutor(rootCmd);
		getCommand("harvesterplus").setExecutor(rootCmd);
		
		this.getServer().getPluginManager().registerEvents(new BlockBreak(), this);
		this.getServer().getPluginManager().registerEvents(new BlockPlace(), this);
		new LoggerUtil().info("======== ENABLED HarvesterPlus (" + TimeUtil.getTimeDifference(startTime) + "ms) ========");	
	}
	
	public HarvestManager getHarvestManager() {
		return this.harvestManager;
	}
	
	public SettingsManager getSettingsManager() {
		return this.settingsManager;
	}
	
	public EconomyManager getEconomyManager() {
		return this.economyManager;
	}
	
	public static HarvesterPlus getInstance() {
		return instance;
	}
}
