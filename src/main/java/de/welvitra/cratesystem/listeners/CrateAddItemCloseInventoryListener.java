/*
 * Saves crate items when a player closes the item-adding inventory. A sound plays on every close.
 * If the title matches, the non-null stacks of the shared invItemAdd are collected into
 * Cache.list, written to CratesData.yml under the crate name in Cache.crateSpeicher, and saved.
 */
package de.welvitra.cratesystem.listeners;

import de.welvitra.cratesystem.cache.Cache;
import de.welvitra.cratesystem.inventorys.AddItemInventory;
import de.welvitra.cratesystem.main.Main;
import de.welvitra.cratesystem.sounds.Sounds;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

public class CrateAddItemCloseInventoryListener implements Listener{
	
	
	@EventHandler
	public static void onInventoryCrateClose(InventoryCloseEvent e) {
		// Locks the same monitor as the async chat listener, so the shared Cache lists are not
		// changed by both at once.
		synchronized (Cache.class) {
		
			Player p = (Player) e.getPlayer();
		 
			Sounds.playCloseInventory(p);
		
			if(e.getInventory().getTitle().equals(Main.prefix+"Items Hinzufügen")){
		
					File cratesData = new File("plugins/Crates/CratesData.yml");
					YamlConfiguration cratesLoadData= YamlConfiguration.loadConfiguration(cratesData);
			
					ItemStack[] content = AddItemInventory.invItemAdd.getContents();
				
					for(int slot=0; slot< content.length; slot++) {
					
						 ItemStack i = content[slot];
					 
						 if(i == null) {
						 
							 } else {
							
								 Cache.list.add(i);
							
							 }
					}
						
							// With crateSpeicher holding [Gold], stripping the brackets gives
							// Gold, so the path is Crates.Gold.inventory.items.
							cratesLoadData.set("Crates."+Cache.crateSpeicher.toString().replace("[", "").replace("]", "")+".inventory.items", Cache.list);
					
							try {
								cratesLoadData.save(cratesData);
							} catch (IOException e1) { }
					
						Cache.list.clear();
					
						p.sendMessage(Main.prefix+ "§aInventar gespeichert!");
						Sounds.playOkey(p);
			
				return;
			
			
			}
		
		
		}
	}
	
}
