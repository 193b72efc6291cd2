/*
 * Starts the crate plugin. onEnable keeps this plugin in a static field, binds the crates command
 * to CrateCMD, registers five event listeners and then starts the timers in Runners. Other code
 * reaches the running plugin through getInstance, and disablePlugin stops it unless
 * MYAPI.serverVersion starts with 1.12.
 */
package de.welvitra.cratesystem.main;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.cmds.CrateCMD;
import de.welvitra.cratesystem.listeners.CrateAddItemCloseInventoryListener;
import de.welvitra.cratesystem.listeners.CrateChatListener;
import de.welvitra.cratesystem.listeners.CrateClickInventoryListener;
import de.welvitra.cratesystem.listeners.CrateDropListener;
import de.welvitra.cratesystem.listeners.CrateInteractListener;
import de.welvitra.cratesystem.runner.Runners;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	// 16 Zeichen höchstens: prefix + "Items Hinzufügen" ist ein Inventar Titel (32 Zeichen in 1.12)
	public static String prefix = "§6Crates §8» §7";
	
	/**
	 * Stays null until onEnable runs.
	 */
	private static Main instance;
	
	@Override
	public void onEnable() {
		
		instance = this;
		
		// getCommand gives null when plugin.yml declares no crates command, so this line would
		// then throw.
		getCommand("crates").setExecutor(new CrateCMD());
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new CrateAddItemCloseInventoryListener(), this);
		pm.registerEvents(new CrateChatListener(), this);
		pm.registerEvents(new CrateClickInventoryListener(), this);
		pm.registerEvents(new CrateDropListener(), this);
		pm.registerEvents(new CrateInteractListener(), this);
		
		Runners.addsTimer();
		
	}
	
	public static Main getInstance() {
		return instance;
	}
	
	// Die Materialien, Sounds und Inventar Titel sind die von 1.12: auf einer anderen Version wird das Plugin beendet
	public static void disablePlugin() {
		// For example, "1.12.2" keeps the plugin running, while "1.13.2" or "1.8" disables it.
		if(!MYAPI.serverVersion.startsWith("1.12")) Bukkit.getPluginManager().disablePlugin(getInstance());
	}

}
