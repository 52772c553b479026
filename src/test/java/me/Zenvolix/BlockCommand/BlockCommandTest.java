package me.Zenvolix.BlockCommand;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;

import net.md_5.bungee.api.ChatColor;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;

public class BlockCommandTest {
    static File file = new File("plugins/BlockCommand/config.yml");
    static Server server = new Server();
    static Player admin = new Player("Admin", true), steve = new Player("Steve", false);
    static ByteArrayOutputStream err = new ByteArrayOutputStream();
    static YamlConfiguration first;

    @BeforeClass
    public static void start() throws Exception {
        file.delete();
        file.getParentFile().delete();
        System.setErr(new PrintStream(err));
        server.load(new File("classes"));
        first = YamlConfiguration.loadConfiguration(file);
        server.getOnlinePlayers().addAll(List.of(admin, steve));
    }

    @AfterClass
    public static void stop() {
        server.stop();
        assertEquals(color(first.getString("prefix") + " &cPlugin Disabled!"), Bukkit.getConsoleSender().received.get(1));
    }

    @Test
    public void startWritesConfig() {
        assertEquals("", err.toString());
        assertEquals(List.of("example"), first.getList("BlockedCommands"));
        assertEquals(8, first.getConfigurationSection("Messages").getKeys(false).size());
        assertEquals(List.of(color(first.getString("prefix") + " &2Plugin Enabled!")), Bukkit.getConsoleSender().received);
    }

    @Test
    public void blockcommandManagesTheList() throws Exception {
        reply(admin, "/blockcommand fly", "Command_Blocked");
        assertTrue(onDisk().contains("fly"));
        reply(admin, "/blockcommand fly", "Command_Already_Blocked");
        reply(admin, "/blockcommand fly remove", "Command_Removed");
        assertFalse(onDisk().contains("fly"));
        reply(admin, "/blockcommand fly remove", "Command_Not_Blocked");
        reply(admin, "/blockcommand", "Command_Usage");
        reply(admin, "/blockcommand fly remove now", "Command_Usage");
        reply(steve, "/blockcommand fly", "Permission_Message");
        assertFalse(onDisk().contains("fly"));
    }

    static void reply(Player player, String line, String key) throws Exception {
        player.received.clear();
        server.chat(player, line);
        assertEquals(List.of(message(key)), player.received);
    }

    static List<?> onDisk() {
        return YamlConfiguration.loadConfiguration(file).getList("BlockedCommands");
    }

    static String message(String key) {
        return color(first.getString("Messages." + key));
    }

    static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
