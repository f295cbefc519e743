// Stand-in for Bukkit's ConfigurationSection (the Bukkit API is not served here): one path of a
// configuration held as nested maps in file order. A value missing from the configuration is
// read from its defaults; with copyDefaults on, the defaults also count among its keys and are
// saved with it.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    /** The values of the whole configuration; used on the root section only. */
    protected final Map<String, Object> data = new LinkedHashMap<>();
    /** The root's defaults, or null. */
    protected ConfigurationSection defaults;
    private final ConfigurationSection root;
    private final String path;

    /** A new, empty root. */
    protected ConfigurationSection() {
        root = this;
        path = "";
    }

    private ConfigurationSection(ConfigurationSection root, String path) {
        this.root = root;
        this.path = path;
    }

    /** Whether defaults count as values; FileConfiguration's options decide. */
    protected boolean copyDefaults() {
        return false;
    }

    public Set<String> getKeys(boolean deep) {
        return root.keys(path, deep);
    }

    /** The value at the path; a section is returned as a ConfigurationSection. */
    public Object get(String path) {
        Object value = root.value(full(path));
        return value instanceof Map ? new ConfigurationSection(root, full(path)) : value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof ConfigurationSection ? null : value.toString();
    }

    /** A number, or a string holding one, as an int; else 0. */
    public int getInt(String path) {
        Number number = number(path);
        return number == null ? 0 : number.intValue();
    }

    public double getDouble(String path) {
        Number number = number(path);
        return number == null ? 0 : number.doubleValue();
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    /** The list's plain values as strings; an empty list when there is no list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            for (Object value : values) {
                if (value != null && !(value instanceof Map)) {
                    list.add(value.toString());
                }
            }
        }
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    /** Sets the value, turning plain values on the way into sections; null removes it. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = full(path).split("\\.");
        Map<String, Object> map = root.data;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(map.get(keys[i]) instanceof Map)) {
                if (value == null) {
                    return;
                }
                map.put(keys[i], new LinkedHashMap<String, Object>());
            }
            map = (Map<String, Object>) map.get(keys[i]);
        }
        if (value == null) {
            map.remove(keys[keys.length - 1]);
        } else {
            map.put(keys[keys.length - 1], copy(value));
        }
    }

    public void addDefault(String path, Object value) {
        if (root.defaults == null) {
            root.defaults = new ConfigurationSection();
        }
        root.defaults.set(full(path), value);
    }

    /** This section's values as nested maps, the defaults merged in when copyDefaults is on. */
    protected Map<String, Object> values() {
        return root.merged(path);
    }

    private String full(String child) {
        return path.isEmpty() ? child : path + "." + child;
    }

    private Number number(String path) {
        Object value = get(path);
        if (value instanceof String text) {
            try {
                return Double.valueOf(text.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return value instanceof Number number ? number : null;
    }

    private Object value(String fullPath) {
        Object own = walk(data, fullPath);
        return own != null || defaults == null ? own : defaults.value(fullPath);
    }

    private Set<String> keys(String fullPath, boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        if (copyDefaults() && defaults != null) {
            keys.addAll(defaults.keys(fullPath, deep));
        }
        addKeys(keys, "", walk(data, fullPath), deep);
        return keys;
    }

    private Map<String, Object> merged(String fullPath) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (copyDefaults() && defaults != null && walk(defaults.data, fullPath) instanceof Map) {
            out.putAll(defaults.merged(fullPath));
        }
        if (walk(data, fullPath) instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = entry.getKey().toString();
                out.put(key, entry.getValue() instanceof Map ? merged(fullPath.isEmpty() ? key : fullPath + "." + key) : copy(entry.getValue()));
            }
        }
        return out;
    }

    private static Object walk(Map<String, Object> map, String path) {
        Object node = map;
        for (String key : path.isEmpty() ? new String[0] : path.split("\\.")) {
            if (!(node instanceof Map<?, ?> section)) {
                return null;
            }
            node = section.get(key);
        }
        return node;
    }

    private static void addKeys(Set<String> keys, String prefix, Object node, boolean deep) {
        if (node instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                keys.add(prefix + entry.getKey());
                if (deep) {
                    addKeys(keys, prefix + entry.getKey() + ".", entry.getValue(), true);
                }
            }
        }
    }

    private static Object copy(Object value) {
        if (value instanceof ConfigurationSection section) {
            return section.values();
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((key, child) -> out.put(String.valueOf(key), copy(child)));
            return out;
        }
        return value instanceof List<?> list ? new ArrayList<>(list) : value;
    }
}
