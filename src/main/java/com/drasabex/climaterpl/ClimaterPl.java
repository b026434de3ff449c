/*
 * Plugin entry point that, on enable, publishes a static instance, writes the default config,
 * loads the language file and registers seven commands that all share one CommandManager. Other
 * classes reach the config and the LangManager through `getInstance()`, so the order in `onEnable`
 * matters: the instance is set first, messages are loaded next, and commands are registered last.
 */
package com.drasabex.climaterpl;

import com.drasabex.climaterpl.commands.CommandManager;
import com.drasabex.climaterpl.utils.LangManager;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.plugin.java.JavaPlugin;

public class ClimaterPl extends JavaPlugin {

    private static ClimaterPl instance;
    private LangManager langManager;

    @Override
    public void onEnable() {
        // Must come before `new CommandManager()`, whose field initializer captures
        // `getInstance()` and would otherwise hold null.
        instance = this;

        // Configs
        saveDefaultConfig();
        // Set up before any command exists, because MessageUtils reads messages through
        // `getLang()` on every reply.
        langManager = new LangManager(this);
        langManager.setup();

        // Comandos
        CommandManager cmdManager = new CommandManager();
        CommandMap commandMap = Bukkit.getCommandMap();

        // Each permission string is handed to ClimaterCommand. The permission checks themselves
        // are done in CommandManager.
        register(commandMap, "sun", "Pone el mundo en clima soleado.", "climater.sun", cmdManager);
        register(commandMap, "rain", "Pone el mundo en lluvia.", "climater.rain", cmdManager);
        register(commandMap, "thunder", "Pone el mundo en tormenta eléctrica.", "climater.thunder", cmdManager);
        register(commandMap, "day", "Hace de día.", "climater.day", cmdManager);
        register(commandMap, "night", "Hace de noche.", "climater.night", cmdManager);
        register(commandMap, "climater", "Muestra la ayuda de ClimaterPl.", "climater.help", cmdManager);
        register(commandMap, "nvision", "Activa o desactiva la visión nocturna.", "climater.nvision", cmdManager);

        // Startup banner, written to the plugin logger once per enable.
        String startup = "  _____ _ _                 _            ____  _\n" +
                " / ____| (_)               | |          |  _ \\| |\n" +
                "| |    | |_ _ __ ___   __ _| |_ ___ _ __| |_) | |\n" +
                "| |    | | | '_ ` _ \\ / _` | __/ _ \\ '__|  _ <| |\n" +
                "| |____| | | | | | | | (_| | ||  __/ |  | |_) | |____\n" +
                " \\_____|_|_|_| |_| |_|\\__,_|\\__\\___|_|  |____/|______|\n" +
                "              ClimaterPl by ExampleStudio";

        getLogger().info(startup);
    }

    private void register(CommandMap map, String name, String desc, String perm, CommandManager exec) {
        // The "climaterpl" fallback prefix also makes each command reachable in namespaced form,
        // e.g. `/climaterpl:sun`.
        map.register("climaterpl", new ClimaterCommand(name, desc, perm, exec));
    }

    @Override
    public void onDisable() {
        // After disable, `getInstance()` returns null, so any later MessageUtils call would fail.
        instance = null;
    }

    public static ClimaterPl getInstance() {
        return instance;
    }

    public LangManager getLang() {
        return langManager;
    }
}
