/*
 * Subcommand that sells a harvester hoe for the configured COST. It charges through the economy
 * manager, then adds the hoe and reports the outcome with Lang messages.
 */
package com.fenrobex.harvester.cmds.subcommands;

import com.fenrobex.harvester.HarvesterPlus;
import com.fenrobex.harvester.api.enums.Lang;
import com.fenrobex.harvester.cmds.rootcommand.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Buy extends SubCommand {

	public Buy(HarvesterPlus instance) {
		super(instance, false);
		this.addAlias("buy");
	}

	@Override
	public boolean performCommand(CommandSender sender, String[] args) {
		Player player = (Player) sender;
		
		long harvesterCost = HarvesterPlus.getInstance().getConfig().getLong("COST");
		// Checked before charging, so no money is taken when the hoe has nowhere to go.
		if (player.getInventory().firstEmpty() == -1) {
			Lang.sendMessage(player, Lang.INVENTORY_FULL.toString());
		} else if (HarvesterPlus.getInstance().getEconomyManager().charge(harvesterCost, player)) {
			// With COST 500, the text shows "$500". replaceAll treats "%amount%" as a regex, which
			// matches it literally.
			Lang.sendMessage(player, Lang.SUCCESSFUL_PURCHASE.toString().replaceAll("%amount%", harvesterCost + ""));
			player.getInventory().addItem(HarvesterPlus.getInstance().getHarvestManager().getHoe());
		} else {
			Lang.sendMessage(player, Lang.NOT_ENOUGH_MONEY.toString().replaceAll("%amount%", harvesterCost + ""));
		}
		
		return true;
	}

	@Override
	public boolean validArgumentLength(int length) {
		// Accepts exactly one argument.
		if (length == 1) {
			return true;
		}
		return false;
	}

	@Override
	public String getHelp() {
		return "/harvest buy";
	}

	@Override
	public String getPermission() {
		return "HARVEST.BUY";
	}

	@Override
	public String getDescription() {
		return "Buy a harvester hoe.";
	}

}
