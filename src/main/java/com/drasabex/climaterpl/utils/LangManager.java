/*
 * Loads the messages of one language file into memory and answers lookups from that cache. `setup`
 * creates the lang folder, copies the bundled es.yml and en.yml, then calls `reload`. `reload`
 * picks the file from the config's "language" key and splits its top-level keys into single
 * strings and string lists.
 */
package com.drasabex.climaterpl.utils;

import com.drasabex.climaterpl.ClimaterPl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

public final class LangManager {

    private final ClimaterPl plugin;
    private final Map<String, String> messages = new HashMap<>();
    private final Map<String, List<String>> lists = new HashMap<>();

    public LangManager(ClimaterPl plugin) {
        this.plugin = plugin;
    }

    public void setup() {
        // The folder is created before the bundled files are copied into it.
        File langFolder = new File(plugin.getDataFolder(), "lang");
        if (!langFolder.exists()) {
            langFolder.mkdirs();
        }

        // With replace set to false, files the server owner has edited are not overwritten.
        plugin.saveResource("lang/es.yml", false);
        plugin.saveResource("lang/en.yml", false);

        reload();
    }

    public void reload() {
        messages.clear();
        lists.clear();

        // Only "en" is kept, in any case. For example, "EN" becomes "en", while "fr" or a missing
        // key falls back to "es".
        String language = plugin.getConfig().getString("language", "es").toLowerCase();
        if (!language.equals("en")) {
            language = "es";
        }

        File langFile = new File(plugin.getDataFolder(), "lang/" + language + ".yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(langFile);

        for (String key : cfg.getKeys(false)) {
            if (cfg.isList(key)) {
                lists.put(key, cfg.getStringList(key));
            } else {
                String value = cfg.getString(key);
                if (value != null) {
                    messages.put(key, value);
                }
            }
        }
    }

    public String get(String key) {
        // A missing key is returned as its own name, so an untranslated message shows the key
        // text.
        return messages.getOrDefault(key, key);
    }

    public List<String> getList(String key) {
        // Returns a new list each time; a missing key yields a one-line list holding the key.
        return new ArrayList<>(lists.getOrDefault(key, List.of(key)));
    }
}
