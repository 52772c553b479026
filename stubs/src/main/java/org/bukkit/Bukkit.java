// Stand-in, not the real Bukkit API: see README.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    static Server server;
    private static final CommandSender console = new CommandSender("CONSOLE", true);

    public static Server getServer() { return server; }

    public static CommandSender getConsoleSender() { return console; }
}
