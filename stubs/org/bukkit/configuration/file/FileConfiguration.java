// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	Map<String, Object> defaults;

	public FileConfiguration options() { return this; }
	public void setDefaults(InputStream in) { defaults = new Yaml().load(in); }
	public void copyDefaults(boolean copy) { if (copy) { defaults.forEach(root::putIfAbsent); } }
	/**
	 * Reads only root, so defaults count only after copyDefaults(true) and a missing path gives
	 * null; Bukkit also falls back to defaults, and its getInt returns 0 there.
	 */
	private <T> T get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return (T) value;
	}
	public String getString(String path) { return get(path); }
	public int getInt(String path) { return this.<Number>get(path).intValue(); }
	public List<String> getStringList(String path) {
		List<String> value = get(path);
		return value == null ? new ArrayList<>() : value;
	}
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		map.put(keys[keys.length - 1], value);
	}
	public void save(File file) throws IOException { Files.write(file.toPath(), new Yaml().dump(root).getBytes("UTF-8")); }
}
