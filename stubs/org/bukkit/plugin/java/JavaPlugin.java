// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private final FileConfiguration config =
            new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));

    public void onEnable() {
    }

    public Command getCommand(String name) {
        // Any name yields a command, unlike Bukkit, which returns null for commands absent from
        // plugin.yml.
        return commands.computeIfAbsent(name, key -> new Command());
    }

    public void saveDefaultConfig() {
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
