// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.command;

public interface CommandExecutor {

	/** False sends the command's usage. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
