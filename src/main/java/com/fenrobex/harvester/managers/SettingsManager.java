/*
 * Loads lang.yml from the plugin's data folder and fills every Lang entry that has no value there
 * with its default. It then writes the file back and keeps the merged configuration for getLang.
 */
package com.fenrobex.harvester.managers;

import com.fenrobex.harvester.HarvesterPlus;
import com.fenrobex.harvester.api.enums.Lang;
import com.fenrobex.harvester.utils.LoggerUtil;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SettingsManager {

    private FileConfiguration lang;

    public void setup(HarvesterPlus instance) {
        File langFile = new File(instance.getDataFolder(), "lang.yml");
        lang = YamlConfiguration.loadConfiguration(langFile);

        //Add every entry missing from lang.yml with its default.
        for (Lang entry : Lang.values()) {
            // Values already present are kept, even an empty string, because only unset paths are
            // filled.
            if (!lang.isSet(entry.getPath())) {
                lang.set(entry.getPath(), entry.getDefault());
            }
        }

        try {
            lang.save(langFile);
        } catch (IOException e) {
            // A failed save is only logged; the merged values stay in memory.
            new LoggerUtil().info("Could not save lang.yml: " + e.getMessage());
        }
    }

    public FileConfiguration getLang() {
        return lang;
    }
}
