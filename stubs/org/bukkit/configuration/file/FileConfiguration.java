// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	Map<String, Object> defaults;

	static Map<String, Object> load(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	public FileConfiguration options() {
		return this;
	}

	public void setDefaults(InputStream in) {
		defaults = load(in);
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(root::putIfAbsent);
		}
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		Object value = get(path);
		return value instanceof List ? new ArrayList<>((List<String>) value) : new ArrayList<>();
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		if (value == null) {
			map.remove(keys[keys.length - 1]);
		} else {
			map.put(keys[keys.length - 1], value);
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(root).getBytes(StandardCharsets.UTF_8));
	}
}
