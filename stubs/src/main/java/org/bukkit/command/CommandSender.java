// Stand-in, not the real Bukkit API: see README.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

public class CommandSender {
    public final List<String> received = new ArrayList<>();
    public final List<String> permissions = new ArrayList<>();
    protected final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public boolean isOp() { return op; }

    /**
     * Ops hold every permission here; in Bukkit an op lacks a permission whose default is false.
     */
    public boolean hasPermission(String permission) { return op || permissions.contains(permission); }

    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }
}
