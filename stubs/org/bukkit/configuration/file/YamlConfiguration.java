// Stands in for the Paper API's YamlConfiguration, written for this project from the plugin's calls; not Paper.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class YamlConfiguration extends FileConfiguration {

    /**
     * A read error silently gives an empty config; Paper logs it.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> loaded = new Yaml().load(in);
            if (loaded != null) config.root.putAll(loaded);
        } catch (IOException ignored) {
        }
        return config;
    }
}
