// Stand-in for Bukkit's ConfigurationSection over a YAML map.
package org.bukkit.configuration;

import java.util.Map;

public class ConfigurationSection {
    private final Map<?, ?> values;

    public ConfigurationSection(Map<?, ?> values) {
        this.values = values;
    }

    /**
     * Looks up path as one key, unlike Bukkit, which splits it at dots.
     */
    public double getDouble(String path, double def) {
        return values.get(path) instanceof Number value ? value.doubleValue() : def;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return values.get(path) instanceof Map<?, ?> value ? new ConfigurationSection(value) : null;
    }
}
