// Stand-in: the console of the stand-in Minecraft server, and the start, which plays the server and its players' game
// from the lines of standard input (see README.md) and prints what the players and the console are sent.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Console extends CommandSender {

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = Server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.console.handle(line);
			} catch (RuntimeException e) {
				server.console.show("Cannot do \"" + line + "\": " + e);
			}
		}
		server.stop();
	}

	/** One line: "join NAME [PERMISSION…]", "NAME: TEXT" (chat or /command), "NAME ACTION …", or else a console command. */
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			Bukkit.server.join(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
			return;
		}
		Player player = Bukkit.getPlayerExact(words[0].replace(":", ""));
		if (player == null) {
			if (!words[0].isEmpty()) Bukkit.dispatchCommand(this, line);
			return;
		}
		if (words[0].endsWith(":")) {
			player.chat(line.substring(line.indexOf(':') + 1).trim());
			return;
		}
		Inventory inventory = player.getInventory();
		ItemStack held = inventory.getItem(player.heldSlot);
		switch (words[1]) {
		case "click":
			click(player, Integer.parseInt(words[2]));
			break;
		case "put":
			Inventory open = player.getOpenInventory();
			int slot = Integer.parseInt(words[2]);
			if (click(player, slot)) open.setItem(slot, new ItemStack(Material.valueOf(words[3].toUpperCase()), words.length > 4 ? Integer.parseInt(words[4]) : 1));
			break;
		case "close":
			player.closeInventory();
			break;
		case "hold":
			player.heldSlot = Integer.parseInt(words[2]);
			break;
		case "right":
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, held));
			break;
		case "left":
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, held));
			break;
		case "drop":
			if (held != null && passes(new PlayerDropItemEvent(player, new Item(held)))) inventory.setItem(player.heldSlot, null);
			break;
		case "inv":
			player.show("inventory: " + inventory);
			break;
		default:
			show("Unknown action: " + line);
		}
	}

	/** A click into the player's open inventory; true when no listener cancelled it. */
	private static boolean click(Player player, int slot) {
		if (player.getOpenInventory() == null) throw new IllegalStateException(player.getName() + " has no inventory open");
		return passes(new InventoryClickEvent(player, player.getOpenInventory(), slot));
	}

	private static boolean passes(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		return !event.isCancelled();
	}
}
