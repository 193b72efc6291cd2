// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit;

/** The kinds of head; a head item's data value is its ordinal (3 is a player's head). */
public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER
}
