package me.Zenvolix.BlockCommand;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;

import net.md_5.bungee.api.ChatColor;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.*;

public class BlockCommandTest {
    static File file = new File("plugins/BlockCommand/config.yml");
    static Server server = new Server();
    static ByteArrayOutputStream err = new ByteArrayOutputStream();
    static YamlConfiguration first;

    @BeforeClass
    public static void start() throws Exception {
        file.delete();
        file.getParentFile().delete();
        System.setErr(new PrintStream(err));
        server.load(new File("classes"));
        first = YamlConfiguration.loadConfiguration(file);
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

    static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
