// Stands in for the Paper API's Bukkit, written for this project from the plugin's calls; not Paper.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

public final class Bukkit {
    public static final List<String> vanillaLines = new ArrayList<>();
    static CommandMap commandMap;
    static CommandSender console;

    private Bukkit() {}

    public static CommandMap getCommandMap() {
        return commandMap;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (commandMap.dispatch(sender, commandLine)) return true;
        // An unclaimed line is only recorded and still returns true; Paper runs it as a vanilla
        // command.
        vanillaLines.add(commandLine);
        System.out.println("[" + sender.getName() + " ran] " + commandLine);
        return true;
    }
}
