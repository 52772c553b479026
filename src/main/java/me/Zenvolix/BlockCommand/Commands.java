/*
 * Handles the blockcommand command, which edits the BlockedCommands list in the plugin config. A
 * player with the block.commands permission, or an op, adds one argument to the list or, with
 * "remove" as a second argument, takes it out, and each change is saved straight away. Every reply
 * is read from a Messages entry with & color codes translated. Senders that are not players get no
 * reply, and the method always returns true, so Bukkit never shows its own usage text.
 */
package me.Zenvolix.BlockCommand;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
    /**
     * Looks up the running Main instance when this class is first loaded; Main's onEnable creates
     * this executor, so the plugin is registered by then.
     */
    static Main plugin = Main.getPlugin(Main.class);
    @SuppressWarnings("unchecked")
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player){
            Player p = (Player)sender;
            if (sender.hasPermission("block.commands") || sender.isOp()) {
                if(args != null){
                    if(args.length == 1){
                        String bcmd = args[0];
                        // List.contains uses equals, so the duplicate check is case-sensitive:
                        // "Spawn" and "spawn" can both be stored, though Eventler lowercases both
                        // sides when matching.
                        if(!plugin.getConfig().getList("BlockedCommands").contains(bcmd)){
                            // The list from the config is changed in place, written back under the
                            // same key and saved, so the block takes effect and survives a
                            // restart.
                            List<String> strings = (List<String>) plugin.getConfig().getList("BlockedCommands");
                            strings.add(bcmd);
                            plugin.getConfig().set("BlockedCommands", strings);
                            plugin.saveConfig();
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Command_Blocked")));
                        }else{
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Command_Already_Blocked")));
                            plugin.saveConfig();
                        }
                    }else if(args.length == 2){
                        if(args[1].equalsIgnoreCase("remove")){
                            String bcmd = args[0];
                            if(plugin.getConfig().getList("BlockedCommands").contains(bcmd)){
                                List<String> commands = (List<String>) plugin.getConfig().getList("BlockedCommands");
                                commands.remove(bcmd);
                                plugin.getConfig().set("BlockedCommands", commands);
                                plugin.saveConfig();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Command_Removed")));
                            }else{
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Command_Not_Blocked")));
                            }
                        }
                    }else if(args.length > 2 || args.length == 0){
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Command_Usage")));
                    }
                }
            }else{
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Permission_Message")));
            }
        }
        return true;
    }
}
