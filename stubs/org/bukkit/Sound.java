// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_BASS, ENTITY_PLAYER_LEVELUP, BLOCK_CHEST_OPEN, BLOCK_CHEST_CLOSE
}
