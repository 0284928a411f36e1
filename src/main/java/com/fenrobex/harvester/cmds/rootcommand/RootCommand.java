/*
 * Routes the plugin's command to its subcommands. With no arguments, or "help" as the first
 * argument, it prints a help page. Otherwise the first subcommand with a matching alias is checked
 * for permission, then console use, then argument count. Each failed check gets a message, and
 * only a command that passes all three runs. A first argument that matches no alias falls back to
 * help page 1.
 */
package com.fenrobex.harvester.cmds.rootcommand;

import com.fenrobex.harvester.HarvesterPlus;
import com.fenrobex.harvester.api.enums.Lang;
import com.fenrobex.harvester.cmds.subcommands.Buy;
import com.fenrobex.harvester.cmds.subcommands.Give;
import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RootCommand implements CommandExecutor {
	/**
	 * Help lines per page; with the two subcommands added below, everything fits on page 1.
	 */
	private static final int ENTRIES_PER_PAGE = 5;
	private final List<SubCommand> subCommands = Lists.newArrayList();

	public RootCommand(HarvesterPlus instance) {
		this.subCommands.add(new Buy(instance));
		this.subCommands.add(new Give(instance));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
			// "harvest help 2" asks for page 2, while a bare "harvest" or "harvest help" shows
			// page 1.
			sendHelp(sender, args.length > 1 ? args[1] : "1");
			return true;
		}

		for (SubCommand subCommand : this.subCommands) {
			// The first matching subcommand handles the command, and the method returns inside
			// this branch either way.
			if (!subCommand.hasAlias(args[0])) continue;

			if (!sender.hasPermission(subCommand.getPermission())) {
				Lang.sendMessage(sender, Lang.NO_PERMISSION.toString());
			} else if (!subCommand.isConsoleAllowed() && !(sender instanceof Player)) {
				Lang.sendMessage(sender, Lang.IN_GAME_ONLY.toString());
			} else if (!subCommand.validArgumentLength(args.length)) {
				Lang.sendMessage(sender, getEntry(subCommand));
			} else {
				return subCommand.performCommand(sender, args);
			}
			return true;
		}

		sendHelp(sender, "1");
		return true;
	}

	private void sendHelp(CommandSender sender, String page) {
		// Ceiling division: 2 subcommands give (2 + 4) / 5 = 1 page, and 6 would give 2.
		int maxPage = (this.subCommands.size() + ENTRIES_PER_PAGE - 1) / ENTRIES_PER_PAGE;
		int pageNumber;
		try {
			pageNumber = Integer.parseInt(page);
		} catch (NumberFormatException e) {
			// A page that is not a number becomes 0, so it gets the out-of-range reply below, e.g.
			// "help x".
			pageNumber = 0;
		}

		if (pageNumber < 1 || pageNumber > maxPage) {
			Lang.sendMessage(sender, Lang.NO_HELP_PAGE.toString().replaceAll("%maxpage%", maxPage + ""));
			return;
		}

		Lang.sendMessage(sender, Lang.HELP_PAGE_TITLE.toString().replaceAll("%page%", pageNumber + "").replaceAll("%maxpage%", maxPage + ""));
		int start = (pageNumber - 1) * ENTRIES_PER_PAGE;
		for (SubCommand subCommand : this.subCommands.subList(start, Math.min(start + ENTRIES_PER_PAGE, this.subCommands.size()))) {
			Lang.sendMessage(sender, getEntry(subCommand));
		}
	}

	private String getEntry(SubCommand subCommand) {
		return Lang.HELP_PAGE_ENTRY.toString().replace("%cmd%", subCommand.getHelp()).replace("%desc%", subCommand.getDescription());
	}
}
