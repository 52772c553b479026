// Stand-in, not the real Bukkit API: see README.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final YamlConfiguration description = bundled("plugin.yml");
    private final File dataFolder = new File("plugins", description.getString("name"));
    private final File configFile = new File(dataFolder, "config.yml");
    private FileConfiguration config;

    public JavaPlugin() { plugins.put(getClass(), this); }

    /**
     * Gives null when no instance of the class exists; Bukkit throws rather than return null.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(plugins.get(type)); }

    public void onEnable() {}

    public void onDisable() {}

    public File getDataFolder() { return dataFolder; }

    public Command getCommand(String name) {
        return description.contains("commands." + name) ? commands.computeIfAbsent(name, Command::new) : null;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            YamlConfiguration yaml = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
            yaml.setDefaults(bundled("config.yml"));
            config = new FileConfiguration(yaml);
        }
        return config;
    }

    public void saveConfig() { write(getConfig()); }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            // Bukkit copies the bundled file byte for byte; this parses the YAML and saves it
            // again.
            write(new FileConfiguration(bundled("config.yml")));
        }
    }

    private void write(FileConfiguration yaml) {
        try {
            yaml.save(configFile);
        } catch (IOException e) {
            // Bukkit's saveConfig logs a failed save instead of throwing.
            throw new UncheckedIOException(e);
        }
    }

    private YamlConfiguration bundled(String name) {
        return YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getClassLoader().getResourceAsStream(name)));
    }
}
