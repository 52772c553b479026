// Stand-in, not the real Bukkit API: see README.
package org.bukkit.command;

public class Command {
    private final String name;
    private CommandExecutor executor;

    public Command(String name) { this.name = name; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String label, String[] args) {
        // A false result always sends "/" plus the name, ignoring any usage text from plugin.yml,
        // which Bukkit would send instead.
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage("/" + name);
        }
    }
}
