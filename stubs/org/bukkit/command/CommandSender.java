// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Whoever sends commands and is sent messages: the console or a player. */
public abstract class CommandSender {

	/** What this sender was shown, without the § colour codes, oldest first. */
	public final List<String> received = new CopyOnWriteArrayList<>();

	public abstract String getName();

	public abstract boolean hasPermission(String permission);

	public void sendMessage(String message) {
		show(message);
	}

	/** Records a line this sender is shown and prints it as "[NAME] line". */
	public void show(String line) {
		String plain = line.replaceAll("§.", "");
		received.add(plain);
		System.out.println("[" + getName() + "] " + plain);
	}
}
