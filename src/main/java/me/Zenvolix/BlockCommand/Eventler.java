/*
 * Checks each command a player types before it runs. If the player lacks block.commands and is not
 * an op, and the command matches a BlockedCommands entry, the command is cancelled and the player
 * is told. The player's display name and the command are then reported to every online player who
 * has the permission or is an op.
 */
package me.Zenvolix.BlockCommand;

import java.util.List;
import java.util.Locale;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Eventler implements Listener {
    static Main plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onCmd(PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        // Drops the leading slash, so "/Essentials:Spawn home" becomes "Essentials:Spawn home".
        String cmd = e.getMessage().substring(1);
        if(!p.hasPermission("block.commands") && !p.isOp()){
            if(isBlocked(plugin.getConfig().getList("BlockedCommands"), cmd)){
                e.setCancelled(true);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Command_Block_Message")));
                for(Player online : Bukkit.getServer().getOnlinePlayers()){
                    if(online.hasPermission("block.commands") || online.isOp()){
                        // The typed command is part of the translated string, so & codes it
                        // contains are shown as colors.
                        online.sendMessage(ChatColor.translateAlternateColorCodes('&', p.getDisplayName() + " " + plugin.getConfig().getString("Messages.Used_Command") + " :&b" + cmd));
                    }
                }
            }
        }
    }

    private static boolean isBlocked(List<?> blocked, String cmd){
        // A missing BlockedCommands key blocks nothing.
        if(blocked == null){
            return false;
        }
        // Trace for " Essentials:Spawn home ": msg is "essentials:spawn home", label
        // "essentials:spawn", rest " home" and plain "spawn home". The entry "spawn" matches
        // plain, but "spaw" does not, because a match must end at the text's end or at a space.
        String msg = cmd.trim().toLowerCase(Locale.ROOT);
        int space = msg.indexOf(' ');
        String label = space < 0 ? msg : msg.substring(0, space);
        String rest = space < 0 ? "" : msg.substring(space);
        int colon = label.indexOf(':');
        String plain = (colon < 0 ? label : label.substring(colon + 1)) + rest;
        for(Object o : blocked){
            if(o == null){
                continue;
            }
            String entry = o.toString().trim().toLowerCase(Locale.ROOT);
            // Blank entries are skipped.
            if(entry.isEmpty()){
                continue;
            }
            for(String c : new String[]{msg, plain}){
                if(c.equals(entry) || c.startsWith(entry + " ")){
                    return true;
                }
            }
        }
        return false;
    }
}
