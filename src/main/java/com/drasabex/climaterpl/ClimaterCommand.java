/*
 * Bridges a command placed directly in the server's command map to the shared CommandManager,
 * which handles every execution, and offers tab completion for the argument of `/nvision` and the
 * first argument of `/climater`.
 */
package com.drasabex.climaterpl;

import com.drasabex.climaterpl.commands.CommandManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

final class ClimaterCommand extends Command {
    private final CommandManager manager;

    ClimaterCommand(String name, String description, String permission, CommandManager manager) {
        // The usage string is the slash plus the name, and the command is created with no aliases.
        super(name, description, "/" + name, List.of());
        this.manager = manager;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        return manager.onCommand(sender, this, commandLabel, args);
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        // Completion is chosen by the lowercased command name, so it does not depend on the label
        // or alias typed.
        String name = getName().toLowerCase(Locale.ROOT);
        if (name.equals("nvision")) {
            if (args.length != 1) return List.of();
            String input = args[0].toLowerCase(Locale.ROOT);
            List<String> out = new ArrayList<>(2);
            // Prefix matching, e.g. input "o" offers both "on" and "off", "of" offers only "off",
            // and an empty argument offers both.
            if ("on".startsWith(input)) out.add("on");
            if ("off".startsWith(input)) out.add("off");
            return out;
        }
        if (name.equals("climater") && args.length == 1) {
            return "reload".startsWith(args[0].toLowerCase(Locale.ROOT)) ? List.of("reload") : List.of();
        }
        return List.of();
    }
}
