// Stand-in, not the real Bukkit API: see README.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.FileConfigurationOptions;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/**
 * Only these calls reach the wrapped YAML; Bukkit's FileConfiguration also has typed getters and
 * configuration sections.
 */
public class FileConfiguration {
    private final YamlConfiguration yaml;

    public FileConfiguration(YamlConfiguration yaml) { this.yaml = yaml; }

    public boolean contains(String path) { return yaml.contains(path); }

    public String getString(String path) { return yaml.getString(path); }

    public List<?> getList(String path) { return yaml.getList(path); }

    public void set(String path, Object value) { yaml.set(path, value); }

    public FileConfigurationOptions options() { return yaml.options(); }

    public void save(File file) throws IOException { yaml.save(file); }
}
