// Stand-in for Bukkit's FileConfiguration (the Bukkit API is not served here): a configuration
// read from and written to YAML with org.yaml:snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Bukkit's FileConfiguration is abstract; this one can be created directly.
 */
public class FileConfiguration extends ConfigurationSection {
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }

    @Override
    protected boolean copyDefaults() {
        return options.copyDefaults();
    }

    public void setDefaults(FileConfiguration defaults) {
        // Null is accepted here and clears the defaults, while Bukkit rejects null defaults with
        // an IllegalArgumentException.
        this.defaults = defaults;
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
    }

    public void save(String file) throws IOException {
        save(new File(file));
    }

    public String saveToString() {
        Map<String, Object> values = values();
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumper.setIndent(2);
        return values.isEmpty() ? "" : new Yaml(dumper).dump(values);
    }

    public void load(String file) throws IOException, InvalidConfigurationException {
        try (InputStream in = new FileInputStream(file)) {
            loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Replaces the values with those of the YAML text. */
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object top;
        try {
            top = new Yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
        if (top != null && !(top instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a Map.");
        }
        data.clear();
        if (top != null) {
            setAll("", (Map<?, ?>) top);
        }
    }

    /** Sets each key as a path, so a key holding dots makes nested sections, as in Bukkit. */
    private void setAll(String prefix, Map<?, ?> map) {
        map.forEach((key, value) -> {
            if (value instanceof Map<?, ?> child) {
                set(prefix + key, new LinkedHashMap<String, Object>());
                setAll(prefix + key + ".", child);
            } else {
                set(prefix + key, value);
            }
        });
    }
}
