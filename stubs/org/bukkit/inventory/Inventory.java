// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.inventory;

import java.util.Arrays;

/** Slots of items; a slot keeps a copy of what is set into it, and a used-up stack (amount 0) leaves its slot. */
public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	/** The live stack in the slot, or null. */
	public ItemStack getItem(int slot) {
		ItemStack item = items[slot];
		return item == null || item.getAmount() <= 0 ? null : item;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	/** A new array of the slots. */
	public ItemStack[] getContents() {
		ItemStack[] contents = new ItemStack[items.length];
		for (int slot = 0; slot < items.length; slot++) contents[slot] = getItem(slot);
		return contents;
	}

	public void setContents(ItemStack[] contents) {
		for (int slot = 0; slot < items.length; slot++) setItem(slot, slot < contents.length ? contents[slot] : null);
	}

	/** Puts each item into the first empty slot; what finds none is lost. */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			int slot = firstEmpty();
			if (slot >= 0) setItem(slot, item);
		}
	}

	public int firstEmpty() {
		for (int slot = 0; slot < items.length; slot++) if (getItem(slot) == null) return slot;
		return -1;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/** The filled slots, as "slot: item". */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < items.length; slot++) {
			if (getItem(slot) != null) text.append(text.length() == 0 ? "" : ", ").append(slot).append(": ").append(items[slot]);
		}
		return text.toString();
	}
}
