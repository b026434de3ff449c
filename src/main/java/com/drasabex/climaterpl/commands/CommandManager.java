/*
 * Handles every plugin command in one method, branching on the lowercased command name. For
 * `/climater` it either reloads or shows the help. For the other commands it checks the
 * per-command permission, then the `commands.<name>.enabled` flag in config.yml, then changes the
 * sender's world or dispatches a console `/effect` command. Every path replies through
 * MessageUtils with a language key and returns true, so Bukkit never prints the usage string.
 */
package com.drasabex.climaterpl.commands;

import com.drasabex.climaterpl.ClimaterPl;
import com.drasabex.climaterpl.utils.MessageUtils;

import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public final class CommandManager implements CommandExecutor {

    /**
     * Captured once when this object is constructed, so it must be built after ClimaterPl has set
     * its instance.
     */
    private final ClimaterPl plugin = ClimaterPl.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders are refused before any name check, including
        // `/climater reload`.
        if (!(sender instanceof Player player)) {
            MessageUtils.send(sender, "only-player");
            return true;
        }

        String name = cmd.getName().toLowerCase(Locale.ROOT);

        // /climater (+ reload)
        if (name.equals("climater")) {
            if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
                if (!player.hasPermission("climater.reload")) {
                    MessageUtils.send(player, "no-permission");
                    return true;
                }
                // The config is reloaded before the language file because `LangManager.reload`
                // reads the "language" key from it.
                plugin.reloadConfig();
                plugin.getLang().reload();
                MessageUtils.send(player, "reload-success");
                return true;
            }

            if (!player.hasPermission("climater.help")) {
                MessageUtils.send(player, "no-permission");
                return true;
            }
            MessageUtils.sendLines(player, "help");
            return true;
        }

        // Permisos por comando
        String permission = name.equals("nvision") ? "climater.nvision" : "climater." + name;
        if (!player.hasPermission(permission)) {
            MessageUtils.send(player, "no-permission");
            return true;
        }

        if (name.equals("nvision")) {
            // Night vision runs its own enabled check and argument validation, so it returns
            // before the shared check below.
            return handleNightVision(player, args);
        }

        // Verificar si el comando está activado en la config
        FileConfiguration cfg = plugin.getConfig();
        String key = "commands." + name + ".enabled";

        // A missing key counts as enabled; only an explicit false blocks the command.
        if (!cfg.getBoolean(key, true)) {
            MessageUtils.send(player, "command-disabled");
            return true;
        }

        // Only the sender's current world is changed; other worlds keep their weather and time.
        World w = player.getWorld();

        switch (name) {
            case "sun" -> {
                w.setStorm(false);
                w.setThundering(false);
                MessageUtils.send(player, "weather-sun");
            }
            case "rain" -> {
                w.setStorm(true);
                w.setThundering(false);
                MessageUtils.send(player, "weather-rain");
            }
            case "thunder" -> {
                w.setStorm(true);
                w.setThundering(true);
                MessageUtils.send(player, "weather-thunder");
            }
            case "day" -> {
                // The time comes from config in ticks, defaulting to 1000 for day and 18000 for
                // night.
                long time = cfg.getLong("commands.day.time", 1000L);
                w.setTime(time);
                MessageUtils.send(player, "time-day");
            }
            case "night" -> {
                long time = cfg.getLong("commands.night.time", 18000L);
                w.setTime(time);
                MessageUtils.send(player, "time-night");
            }
            // Any registered name not matched above falls back to the help lines.
            default -> MessageUtils.sendLines(player, "help");
        }
        return true;
    }

    // /nvision on|off
    private boolean handleNightVision(Player player, String[] args) {
        FileConfiguration cfg = plugin.getConfig();

        String key = "commands.nvision.enabled";
        if (!cfg.getBoolean(key, true)) {
            MessageUtils.send(player, "command-disabled");
            return true;
        }

        // Requires exactly one argument equal to "on" or "off" in any case; anything else,
        // including extra arguments, gets the usage message.
        if (args.length != 1 || (!args[0].equalsIgnoreCase("on") && !args[0].equalsIgnoreCase("off"))) {
            MessageUtils.send(player, "nvision-usage");
            return true;
        }

        if (args[0].equalsIgnoreCase("on")) {
            String length = cfg.getString("commands.nvision.duration", "infinite");
            int amplifier = cfg.getInt("commands.nvision.amplifier", 0);

            // /effect give <target> <effect> <length> <amplifier> [hideParticles]
            String command = "effect give " + player.getName() + " minecraft:night_vision " + length + " " + amplifier + " true";
            // Runs as the console, so the player needs no permission for `/effect` itself.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
            MessageUtils.send(player, "nvision-on");
        } else {
            String command = "effect clear " + player.getName() + " minecraft:night_vision";
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
            MessageUtils.send(player, "nvision-off");
        }
        return true;
    }
}
