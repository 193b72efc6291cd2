// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A player on the stand-in server: what is sent to them is shown as their lines. */
public class Player extends CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private final Location location = new Location(new World("world"), 0.5, 64, 0.5, 0, 0);
	private Inventory openInventory;
	/** The slot of the player's inventory in hand. */
	public int heldSlot;

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = new HashSet<>(permissions);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean isOnline() {
		return Bukkit.getPlayerExact(name) == this;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		show("title: " + title + " | " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("sound: " + sound);
	}

	/** The inventory the player has open, or null. */
	public Inventory getOpenInventory() {
		// Bukkit's never gives null but an InventoryView, the player's own when nothing is open.
		return openInventory;
	}

	/** Closes the open inventory first, as the game does. */
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		show("inventory " + inventory.getTitle() + ": " + inventory);
		return new InventoryView(inventory);
	}

	public void closeInventory() {
		Inventory closed = openInventory;
		openInventory = null;
		if (closed != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
	}

	/** A text starting with "/" runs as the player's command; other text is said in chat unless a listener cancels it. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			Bukkit.dispatchCommand(this, message.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) Bukkit.broadcastMessage("<" + name + "> " + message);
	}
}
