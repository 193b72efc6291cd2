// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The running server, for everyone to reach. */
public final class Bukkit {

	static Server server;

	private Bukkit() {
	}

	public static String getBukkitVersion() {
		return Server.VERSION;
	}

	public static int getMaxPlayers() {
		return Server.MAX_PLAYERS;
	}

	/** Minecraft 1.12 refuses a title over 32 characters. */
	public static Inventory createInventory(Object holder, int size, String title) {
		if (title.length() > 32) throw new IllegalArgumentException("Title must not be longer than 32");
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static List<Player> getOnlinePlayers() {
		return server.players;
	}

	public static Player getPlayerExact(String name) {
		for (Player player : server.players) if (player.getName().equals(name)) return player;
		return null;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	/** Sends the message to every player and the console. */
	public static void broadcastMessage(String message) {
		for (Player player : server.players) player.sendMessage(message);
		server.console.sendMessage(message);
	}

	public static void dispatchCommand(CommandSender sender, String line) {
		server.dispatchCommand(sender, line);
	}
}
