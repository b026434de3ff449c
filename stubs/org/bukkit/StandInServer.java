// Stands in for the Paper server: loads the plugin, passes typed commands and prints what comes back; not Paper.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    public static JavaPlugin load(File serverFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
        Bukkit.commandMap = new CommandMap();
        Bukkit.console = new CommandSender("CONSOLE");
        Bukkit.vanillaLines.clear();
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(serverFolder, "plugins/" + name));
        // Only onEnable runs; Paper calls onLoad first and gives the plugin a server and
        // description.
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(new File("target/server"));
        World world = new World();
        Player steve = new Player("Steve", world, args.length == 0, Set.of(args));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            CommandSender sender = line.startsWith("/") ? steve : Bukkit.console;
            String typed = line.startsWith("/") ? line.substring(1) : line;
            if (typed.endsWith("\t")) {
                System.out.println("[Tab] " + Bukkit.commandMap.tabComplete(sender, typed.substring(0, typed.length() - 1)));
                continue;
            }
            Bukkit.dispatchCommand(sender, typed);
            String weather = !world.hasStorm() ? "clear" : world.isThundering() ? "thunder" : "rain";
            System.out.println("[world] " + weather + ", time " + world.getTime());
        }
        plugin.onDisable();
    }
}
