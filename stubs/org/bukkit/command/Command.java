// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** A command that a plug-in's plugin.yml names. */
public class Command {

	private final String usage;
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public Command(String usage, JavaPlugin plugin) {
		this.usage = usage;
		this.plugin = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false, the sender gets the usage. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!plugin.isEnabled() || executor == null) {
			sender.sendMessage("§cCannot execute command '" + label + "': " + plugin.getName() + " is disabled.");
			return;
		}
		try {
			if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage.replace("<command>", label));
		} catch (RuntimeException e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}
}
