/*
 * Base for each subcommand. It holds whether console senders may use it and its aliases, and
 * declares the permission, argument-count check, usage text, description and action that
 * RootCommand reads in that order before running it.
 */
package com.fenrobex.harvester.cmds.rootcommand;

import com.fenrobex.harvester.HarvesterPlus;
import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.command.CommandSender;

public abstract class SubCommand {
	private final boolean consoleAllowed;
	private final List<String> aliases = Lists.newArrayList();

	public SubCommand(HarvesterPlus instance, boolean consoleAllowed) {
		this.consoleAllowed = consoleAllowed;
	}

	public void addAlias(String alias) {
		this.aliases.add(alias);
	}

	public boolean hasAlias(String alias) {
		// Matching ignores case, so "GIVE" matches the alias "give".
		return this.aliases.stream().anyMatch(alias::equalsIgnoreCase);
	}

	public boolean isConsoleAllowed() {
		return this.consoleAllowed;
	}

	public abstract boolean performCommand(CommandSender sender, String[] args);

	public abstract boolean validArgumentLength(int length);

	public abstract String getHelp();

	public abstract String getPermission();

	public abstract String getDescription();
}
