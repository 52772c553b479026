/*
 * Loads the plugin from the classes folder onto a stub server once for the whole class. It then
 * drives the plugin with chat lines and with PlayerCommandPreprocessEvent fired directly, checking
 * what players and the console receive and what the config file holds. Expected texts come from
 * first, the config as written at enable time. Players, server and config are shared statics, so
 * each test sets its own blocked list through block().
 */
package me.Zenvolix.BlockCommand;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;

import net.md_5.bungee.api.ChatColor;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.*;

public class BlockCommandTest {
    static File file = new File("plugins/BlockCommand/config.yml");
    static Server server = new Server();
    static Player admin = new Player("Admin", true), steve = new Player("Steve", false), mod = new Player("Mod", false);
    static ByteArrayOutputStream err = new ByteArrayOutputStream();
    static YamlConfiguration first;

    @BeforeClass
    public static void start() throws Exception {
        // The file goes first because a folder is deleted only when empty; with both gone,
        // enabling must write the default config.
        file.delete();
        file.getParentFile().delete();
        // Stderr is captured so startWritesConfig can require that enabling printed nothing.
        System.setErr(new PrintStream(err));
        server.load(new File("classes"));
        first = YamlConfiguration.loadConfiguration(file);
        server.getOnlinePlayers().addAll(List.of(admin, steve));
    }

    @AfterClass
    public static void stop() {
        server.stop();
        // Index 1 because index 0 holds the enable line checked in startWritesConfig.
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
        // Rereading the file shows the change was saved, not just held in memory.
        assertTrue(onDisk().contains("fly"));
        reply(admin, "/blockcommand fly", "Command_Already_Blocked");
        reply(admin, "/blockcommand fly remove", "Command_Removed");
        assertFalse(onDisk().contains("fly"));
        reply(admin, "/blockcommand fly remove", "Command_Not_Blocked");
        reply(admin, "/blockcommand", "Command_Usage");
        // Three arguments after the command are also a usage error, as is none.
        reply(admin, "/blockcommand fly remove now", "Command_Usage");
        reply(steve, "/blockcommand fly", "Permission_Message");
        assertFalse(onDisk().contains("fly"));
    }

    @Test
    public void blocksListedCommand() throws Exception {
        block("tp");
        assertTrue(cancelled(steve, "/tp Alex"));
        assertEquals(List.of(message("Command_Block_Message")), steve.received);
        // Example: Steve's "/tp Alex" reaches the op as "Steve", a space, the Used_Command text, "
        // :", then "&btp Alex" coloured, with the slash dropped.
        assertEquals(List.of(color("Steve " + first.getString("Messages.Used_Command") + " :&btp Alex")), admin.received);
        assertFalse(cancelled(admin, "/tp Steve"));
        assertEquals(List.of(), admin.received);
        mod.permissions.add("block.commands");
        assertFalse(cancelled(mod, "/tp Alex"));
    }

    @Test
    public void isBlockedMatchingRules() throws Exception {
        // Null and blank entries must not block everything: "/tpa" and "/spawn" stay allowed,
        // while "/Minecraft:TP" still matches tp despite the prefix and the case.
        block("tp", null, " ");
        assertTrue(cancelled(steve, "/Minecraft:TP Alex"));
        assertFalse(cancelled(steve, "/tpa Alex") || cancelled(steve, "/spawn"));
    }

    static void reply(Player player, String line, String key) throws Exception {
        player.received.clear();
        server.chat(player, line);
        assertEquals(List.of(message(key)), player.received);
    }

    /**
     * Fires the event directly, so no command runs; only Admin's and Steve's inboxes are cleared,
     * not Mod's.
     */
    static boolean cancelled(Player player, String line) throws Exception {
        admin.received.clear();
        steve.received.clear();
        return server.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(player, line)).isCancelled();
    }

    /**
     * Changes only the plugin's in-memory config; the ArrayList copy keeps the list resizable,
     * which Arrays.asList alone is not.
     */
    static void block(String... commands) {
        Main.getPlugin(Main.class).getConfig().set("BlockedCommands", new ArrayList<>(Arrays.asList(commands)));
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
