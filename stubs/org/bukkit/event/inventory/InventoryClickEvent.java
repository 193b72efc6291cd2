// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click into the open inventory; a slot below 0 is a click outside it. */
public class InventoryClickEvent extends InventoryEvent {

	private final int slot;

	public InventoryClickEvent(Player player, Inventory inventory, int slot) {
		super(player, inventory);
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public ItemStack getCurrentItem() {
		return slot < 0 ? null : getInventory().getItem(slot);
	}

	public InventoryType.SlotType getSlotType() {
		return slot < 0 ? InventoryType.SlotType.OUTSIDE : InventoryType.SlotType.CONTAINER;
	}
}
