// Stand-in, not the real Bukkit API: see README.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, boolean op) { super(name, op); }

    public String getDisplayName() { return name; }
}
