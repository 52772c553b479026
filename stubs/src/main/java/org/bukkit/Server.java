// Stand-in, not a real Minecraft server: see README.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<Player> players = new ArrayList<>();
    private JavaPlugin plugin;

    public Server() { Bukkit.server = this; }

    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * The live, modifiable list is returned and the test fills it directly; Bukkit's
     * getOnlinePlayers gives an unmodifiable view.
     */
    public List<Player> getOnlinePlayers() { return players; }

    public void load(File jar) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        String main = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml"))).getString("main");
        plugin = (JavaPlugin) loader.loadClass(main).getConstructor().newInstance();
        plugin.onEnable();
    }

    public void chat(Player player, String line) throws ReflectiveOperationException {
        if (!line.startsWith("/") || pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, line)).isCancelled()) {
            return;
        }
        String[] words = line.substring(1).split(" ");
        // A command not named in plugin.yml is dropped silently, where Bukkit replies that it is
        // unknown.
        Command command = plugin.getCommand(words[0]);
        if (command != null) {
            command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() { plugin.onDisable(); }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String name : Arrays.copyOfRange(args, 1, args.length)) {
            server.players.add(new Player(name.replace("op:", ""), name.startsWith("op:")));
        }
        server.load(new File(args[0]));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] line = in.nextLine().split(" ", 2);
            for (Player player : server.players) {
                if (player.getDisplayName().equals(line[0]) && line.length > 1) {
                    server.chat(player, line[1]);
                }
            }
        }
        server.stop();
    }
}
