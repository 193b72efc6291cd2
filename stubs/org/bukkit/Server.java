// Stand-in for the Minecraft 1.12.2 server (not served by any registry here), written from this project's calls:
// it holds the players, loads the plug-ins from their plugin.yml, and runs their commands, events and tasks.
package org.bukkit;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static final String VERSION = "1.12.2-R0.1-SNAPSHOT";
	public static final int MAX_PLAYERS = 20;

	public final Console console = new Console();
	final List<Player> players = new CopyOnWriteArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commands = new HashMap<>();

	/** Starts a server in the working folder: loads Essentials and each plugin.yml on the class path, enables them and runs the first tick's tasks. */
	public static Server start() throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		server.load(new Yaml().load("name: Essentials\nmain: com.earth2me.essentials.Essentials"));
		for (URL url : Collections.list(Server.class.getClassLoader().getResources("plugin.yml"))) {
			try (InputStream in = url.openStream()) {
				server.load(new Yaml().load(in));
			}
		}
		for (JavaPlugin plugin : server.pluginManager.getPlugins()) {
			server.pluginManager.enablePlugin(plugin);
			server.console.show(plugin.getName() + " enabled");
		}
		server.scheduler.awaitDueTasks();
		return server;
	}

	@SuppressWarnings("unchecked")
	private void load(Map<String, Object> description) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) commands.put(command.getKey(), new Command((String) command.getValue().get("usage"), plugin));
		}
		pluginManager.addPlugin(plugin);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** A player joins with these permissions, in place of one of the same name. */
	public Player join(String name, Set<String> permissions) {
		Player player = new Player(name, permissions);
		players.removeIf(other -> other.getName().equals(name));
		players.add(player);
		console.show(name + " joined the game");
		return player;
	}

	public void stop() {
		for (JavaPlugin plugin : pluginManager.getPlugins()) pluginManager.disablePlugin(plugin);
	}
}
