// Stand-in for the Essentials plug-in (not served by any registry here), written from this project's calls:
// the stand-in server loads it as the plug-in "Essentials"; it keeps each player's balance.
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {

	private final Map<String, User> users = new HashMap<>();

	public synchronized User getUser(Player player) {
		return users.computeIfAbsent(player.getName(), name -> new User());
	}
}
