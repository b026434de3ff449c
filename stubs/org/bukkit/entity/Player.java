// Stands in for the Paper API's Player, written for this project from the plugin's calls; not Paper.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public final class Player extends CommandSender {
    private final World world;
    private final boolean op;
    private final Set<String> permissions;

    public Player(String name, World world, boolean op, Set<String> permissions) {
        super(name);
        this.world = world;
        this.op = op;
        this.permissions = permissions;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Op grants every node here; Paper honours each node's default.
     */
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }
}
