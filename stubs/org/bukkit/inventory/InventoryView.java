// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.inventory;

/** What a player sees when an inventory opens: it on top. */
public class InventoryView {

	private final Inventory top;

	/**
	 * Bukkit's view is abstract and also has a bottom inventory.
	 */
	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}
}
