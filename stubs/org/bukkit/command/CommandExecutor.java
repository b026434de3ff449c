// Stands in for the Paper API's CommandExecutor, written for this project from the plugin's calls; not Paper.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
