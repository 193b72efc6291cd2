// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

/** Values under paths split at "."; read, a last empty part, as in "Crates.", names the section itself; set, it is the key "". */
public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<>();

	/** The keys right below this section (deep keys are not needed here). */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(values.keySet());
	}

	public Object get(String path) {
		Object value = this;
		for (String key : path.split("\\.")) {
			if (!(value instanceof ConfigurationSection)) return null;
			value = ((ConfigurationSection) value).values.get(key);
		}
		return value;
	}

	/** Sets the value, making the sections on its path; null removes it. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		ConfigurationSection section = this;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.values.get(keys[i]);
			if (!(child instanceof ConfigurationSection)) {
				if (value == null) return;
				child = new ConfigurationSection();
				section.values.put(keys[i], child);
			}
			section = (ConfigurationSection) child;
		}
		if (value == null) section.values.remove(keys[keys.length - 1]);
		else section.values.put(keys[keys.length - 1], value);
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** Takes the maps and lists that YAML read: a map with the key "==" is read back as that class. */
	protected void load(Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) values.put(String.valueOf(entry.getKey()), read(entry.getValue()));
	}

	/** This section as plain maps and lists for YAML to write. */
	protected Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) map.put(entry.getKey(), write(entry.getValue()));
		return map;
	}

	@SuppressWarnings("unchecked")
	private static Object read(Object value) {
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			for (Object element : (List<?>) value) list.add(read(element));
			return list;
		}
		if (!(value instanceof Map)) return value;
		Map<String, Object> map = (Map<String, Object>) value;
		if (map.containsKey("==")) {
			try {
				return Class.forName((String) map.get("==")).getMethod("deserialize", Map.class).invoke(null, map);
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("Cannot read " + map.get("=="), e);
			}
		}
		ConfigurationSection section = new ConfigurationSection();
		section.load(map);
		return section;
	}

	private static Object write(Object value) {
		if (value instanceof ConfigurationSection) return ((ConfigurationSection) value).toMap();
		if (value instanceof ConfigurationSerializable) {
			Map<String, Object> map = new LinkedHashMap<>();
			map.put("==", value.getClass().getName());
			map.putAll(((ConfigurationSerializable) value).serialize());
			return map;
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			for (Object element : (List<?>) value) list.add(write(element));
			return list;
		}
		return value;
	}
}
