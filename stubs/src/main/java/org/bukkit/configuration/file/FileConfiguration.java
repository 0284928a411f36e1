// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<>();

	// Dotted paths walk nested sections.
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			// A non-map value on the path makes this cast throw, where Bukkit replaces it with a
			// section.
			node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		// Null is stored as a value, whereas Bukkit's set removes the key.
		node.put(keys[keys.length - 1], value);
	}

	public boolean isSet(String path) { return get(path) != null; }
	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public int getInt(String path) { return getNumber(path).intValue(); }
	public long getLong(String path) { return getNumber(path).longValue(); }
	public double getDouble(String path) { return getNumber(path).doubleValue(); }
	private Number getNumber(String path) { return get(path) instanceof Number ? (Number) get(path) : 0; }

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			for (Object value : (List<?>) get(path)) list.add(String.valueOf(value));
		}
		return list;
	}

	public abstract void save(File file) throws IOException;
}
