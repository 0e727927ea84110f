// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			// Failures leave the config empty without logging, whereas Bukkit logs them.
			config.root.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
		} catch (Exception e) {
		}
		return config;
	}
}
