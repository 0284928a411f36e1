/*
 * Message catalogue: each constant's name is its key in the lang file, with a built-in default
 * used when that key is unset. toString resolves the text, colours it and adds the PREFIX entry
 * where allowed; sendMessage then delivers it line by line.
 */
package com.fenrobex.harvester.api.enums;

import com.fenrobex.harvester.HarvesterPlus;
import com.fenrobex.harvester.utils.ColourUtil;

import org.bukkit.command.CommandSender;

public enum Lang {
	
	PREFIX("&8[&cHarvesterPlus&8] ", false),
	HELP_PAGE_TITLE("&8========> &2HarvesterPlus Help %page%/%maxpage% &8<========", false),
	HELP_PAGE_ENTRY("&a%cmd% &7%desc%", false),
	HARVESTER_GIVEN("&aYou have given a harvester hoe to %player%.", true),
	HARVESTER_RECEIVED("&aYou have received a harvester hoe from %player%.", true),
	SUCCESSFUL_PURCHASE("&aYou have successfully purchased a harvester hoe for $%amount%.", true),
	NOT_ENOUGH_MONEY("&cYou need $%amount% to complete this transaction.", true),
	INVALID_PLAYER("&cThis player is currently offline.", true),
	INVENTORY_FULL("&cThere is no free slot for the harvester hoe.", true),
	IN_GAME_ONLY("&cThis command can only be used in-game.", true),
	NO_HELP_PAGE("&cThis number does not exist, the max help page is %maxpage%.", true),
	NO_PERMISSION("&cYou do not have permission to execute this command.", true);
	
	private String defaultValue;
	private boolean usePrefix;
	
	private Lang(String defaultValue, boolean usePrefix) {
		this.defaultValue = defaultValue;
		this.usePrefix = usePrefix;
	}
	
	public String getDefault() { return this.defaultValue; }
	public String getPath() { return this.name(); }
	public boolean usePrefix() { return this.usePrefix; }
	
	/**
	 * The prefix is added only when PREFIX is set and non-empty in the lang file and this
	 * constant's own flag is true. PREFIX, HELP_PAGE_TITLE and HELP_PAGE_ENTRY therefore never get
	 * one.
	 */
	@Override
	public String toString() {
		boolean usePrefix = false;
		String prefix = null;
		if (HarvesterPlus.getInstance().getSettingsManager().getLang().isSet(PREFIX.getPath()) &&
			!HarvesterPlus.getInstance().getSettingsManager().getLang().getString(PREFIX.getPath()).equalsIgnoreCase("") &&
			HarvesterPlus.getInstance().getSettingsManager().getLang().getString(PREFIX.getPath()) != null &&
			this.usePrefix()) {
			usePrefix = true;
			prefix = ColourUtil.replaceString(HarvesterPlus.getInstance().getSettingsManager().getLang().getString(PREFIX.getPath()));
		}
		
		// A key set to an empty string yields "", which sendMessage skips, so an entry can be
		// silenced by blanking it. Placeholders such as %amount% are left in the result for the
		// caller to replace.
		if (HarvesterPlus.getInstance().getSettingsManager().getLang().isSet(this.getPath())) {
			if (HarvesterPlus.getInstance().getSettingsManager().getLang().getString(this.getPath()).equalsIgnoreCase("") || HarvesterPlus.getInstance().getSettingsManager().getLang().getString(this.getPath()) == null) return "";
			return usePrefix ? (prefix + ColourUtil.replaceString(HarvesterPlus.getInstance().getSettingsManager().getLang().getString(this.getPath()))) : ColourUtil.replaceString(HarvesterPlus.getInstance().getSettingsManager().getLang().getString(this.getPath()));
		} else {
			return usePrefix ? (prefix + ColourUtil.replaceString(this.defaultValue)) : ColourUtil.replaceString(this.defaultValue);
		}
	}
	
	/**
	 * Splits on a literal backslash followed by n, so an entry like "A\nB" is sent as two chat
	 * lines, "A" and "B".
	 */
	public static void sendMessage(CommandSender sender, String replacedString) {
		// An empty text sends nothing; this pairs with toString returning "" for blanked entries.
		if (replacedString.equalsIgnoreCase("")) return;
	    String[] message = replacedString.split("\\\\n");
	    for (String msg : message)
	      sender.sendMessage(msg.replace("\\n", ""));
	}
}
