// Bukkit API stand-in.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) { super(name); }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Skips Bukkit's permission check and its usage reply on false.
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
