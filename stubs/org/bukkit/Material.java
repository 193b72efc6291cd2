// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit;

public enum Material {
	/**
	 * Far fewer than Bukkit's materials; other names fail valueOf.
	 */
	AIR, SKULL_ITEM, STAINED_GLASS_PANE, EMERALD, EMERALD_BLOCK, INK_SACK, BOOK_AND_QUILL, REDSTONE_BLOCK, DIAMOND, GOLD_INGOT
}
