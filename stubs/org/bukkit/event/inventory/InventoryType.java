// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.event.inventory;

/**
 * Bukkit makes this an enum.
 */
public final class InventoryType {

	public enum SlotType {
		CONTAINER, OUTSIDE
	}
}
