/*
 * Handles "give <player>": it hands the plugin's harvester hoe to an online player named in the
 * command, tells both the sender and the receiver, and may be run from the console.
 */
package com.fenrobex.harvester.cmds.subcommands;

import com.fenrobex.harvester.HarvesterPlus;
import com.fenrobex.harvester.api.enums.Lang;
import com.fenrobex.harvester.cmds.rootcommand.SubCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Give extends SubCommand {

	public Give(HarvesterPlus instance) {
		super(instance, true);
		this.addAlias("give");
	}

	@Override
	public boolean performCommand(CommandSender sender, String[] args) {
		// args[0] is the alias itself, so the player name is the second argument;
		// validArgumentLength has already ensured that it exists.
		Player target = Bukkit.getPlayer(args[1]);
		
		if (target == null) {
			Lang.sendMessage(sender, Lang.INVALID_PLAYER.toString());
			return true;
		}
		// -1 means the inventory has no empty slot, so the hoe is refused rather than added.
		if (target.getInventory().firstEmpty() == -1) {
			Lang.sendMessage(sender, Lang.INVENTORY_FULL.toString());
			return true;
		}
		
		target.getInventory().addItem(HarvesterPlus.getInstance().getHarvestManager().getHoe());
		Lang.sendMessage(sender, Lang.HARVESTER_GIVEN.toString().replace("%player%", target.getName()));
		// The receiver sees the sender's name, which is CONSOLE when the command comes from the
		// console.
		Lang.sendMessage(target, Lang.HARVESTER_RECEIVED.toString().replace("%player%", sender.getName()));
		return true;
	}

	@Override
	public boolean validArgumentLength(int length) {
		if (length == 2) {
			return true;
		}
		return false;
	}

	@Override
	public String getHelp() {
		return "/harvest give <player>";
	}

	@Override
	public String getPermission() {
		return "HARVEST.GIVE";
	}

	@Override
	public String getDescription() {
		return "Give a harvester hoe to a player.";
	}

}
