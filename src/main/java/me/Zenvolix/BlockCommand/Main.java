/*
 * Registers the command listener and the blockcommand executor, then makes sure config.yml exists.
 * BlockedCommands and prefix are seeded when missing, and the bundled default config is written
 * when the message keys are absent. The config is then saved and the enable and disable notices
 * are printed to the console with the prefix.
 */
package me.Zenvolix.BlockCommand;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


    /**
     * Taken when the field is set, before onEnable runs.
     */
    FileConfiguration config = getConfig();


    @Override
    public void onEnable() {
        Bukkit.getServer().getPluginManager().registerEvents(new Eventler(), this);
        getCommand("blockcommand").setExecutor(new Commands());
        File mainconfig = new File(getDataFolder(), "config.yml");
        if (!mainconfig.exists()) {
            try {
                getDataFolder().mkdirs();
                mainconfig.createNewFile();
                saveDefaultConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Seeds the list with "example" so that Commands and Eventler find a list under this key.
        if (!config.contains("BlockedCommands")) {
            List<String> list = new ArrayList<String>();
            list.add("example");
            config.set("BlockedCommands", list);
        }
        if(!config.contains("prefix")){
            config.set("prefix", "&8[&aBlock&2Commands&8]");
        }
        if(!config.contains("Messages.Permission_Message")){
            saveDefaultConfig();
        }
        // With copyDefaults on, saveConfig also writes missing keys from the bundled defaults,
        // along with the values set above.
        config.options().copyDefaults(true);
        saveConfig();
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + " &2Plugin Enabled!"));
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + " &cPlugin Disabled!"));
    }
}
