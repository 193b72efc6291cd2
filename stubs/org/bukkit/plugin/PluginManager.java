// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** The loaded plug-ins, and the listeners that get the events. */
public class PluginManager {

	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void addPlugin(JavaPlugin plugin) {
		plugins.add(plugin);
	}

	public JavaPlugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins) if (plugin.getName().equals(name)) return plugin;
		return null;
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	public synchronized void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	/** Hands the event to every @EventHandler method, static ones too, of each listener that takes its type. */
	public void callEvent(Event event) {
		List<Listener> registered;
		synchronized (this) {
			registered = new ArrayList<>(listeners.keySet());
		}
		for (Listener listener : registered) {
			for (Method method : listener.getClass().getMethods()) {
				if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1 || !method.getParameterTypes()[0].isInstance(event)) continue;
				try {
					method.invoke(listener, event);
				} catch (InvocationTargetException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + listeners.get(listener).getName());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(true);
	}

	/** Ends the plug-in: its listeners and tasks stop and its commands refuse. */
	public synchronized void disablePlugin(JavaPlugin plugin) {
		listeners.values().removeIf(owner -> owner == plugin);
		Bukkit.getScheduler().cancelTasks(plugin);
		plugin.setEnabled(false);
	}
}
