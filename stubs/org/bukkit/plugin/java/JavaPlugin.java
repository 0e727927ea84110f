// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	public File dataFolder;
	FileConfiguration config;

	public void onEnable() { }
	public void onDisable() { }
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public File getDataFolder() { return dataFolder; }
	public Server getServer() { return Bukkit.getServer(); }
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			config.setDefaults(getClass().getResourceAsStream("/config.yml"));
		}
		return config;
	}
	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// Prints to standard error, where Bukkit logs the failure through the plugin logger.
			e.printStackTrace();
		}
	}
}
