/*
 * Handles chat input from players in playerMussEingabe. The text, with dots removed, either
 * cancels the pending action on "exit" or becomes the crate's name, skull or lore in
 * CratesData.yml. The choice depends on which of setName, setSkull and setlore holds the player.
 * The message is then cancelled and the file saved.
 */
package de.welvitra.cratesystem.listeners;

import de.welvitra.cratesystem.cache.Cache;
import de.welvitra.cratesystem.inventorys.AddItemInventory;
import de.welvitra.cratesystem.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class CrateChatListener implements Listener{
	

	@EventHandler
	public static void onEingabe (AsyncPlayerChatEvent e){
		synchronized (Cache.class) {
		
			Player player = e.getPlayer();
		
			// Dots are removed because the text becomes part of a YAML path, where a dot starts a
			// nested key; "my.crate" becomes "mycrate".
			String message = e.getMessage().replace(".", "");
		
		
			File cratesData = new File("plugins/Crates/CratesData.yml");
			YamlConfiguration cratesLoadData= YamlConfiguration.loadConfiguration(cratesData);
		
			if (Cache.playerMussEingabe.contains(player)){
			
				// eingabe is emptied so it holds only this message and its bracket-stripped
				// toString equals the input.
				if (Cache.eingabe.size() >= 1) {
				
					Cache.eingabe.clear();
				
				}
			
				// The comparison runs after dot removal and ignores case, so "EXIT." also cancels;
				// it returns before anything is saved.
				if (message.equalsIgnoreCase("exit")){
				
					Cache.playerMussEingabe.remove(player);
					Cache.setName.remove(player);
					Cache.setSkull.remove(player);
					Cache.setlore.remove(player);
					player.sendMessage(Main.prefix+"§cDu hast die Aktion abgebrochen!");
					e.setCancelled(true);
				
					return;
			
				}
			
				if (Cache.setName.contains(player)){
				
					Cache.playerMussEingabe.remove(player);
				
					if(Cache.crateSpeicher.size() >= 1){
					
						Cache.crateSpeicher.clear();
					
					}
				
					// Spaces are stripped for the key, so "Gold Crate" and "GoldCrate" count as
					// the same crate.
					if (cratesLoadData.get("Crates."+message.replaceAll(" ", "")) != null){
			
						player.sendMessage(Main.prefix+"§cEs exsistiert schon eine Crate mit diesen Namen!");
						Cache.playerMussEingabe.remove(player);
						e.setCancelled(true);
						return;
				
					}
					
					// crateSpeicher was cleared above, so it now holds only this name, which the
					// skull, lore and item steps read as the current crate.
					Cache.crateSpeicher.add(message.replaceAll(" ", ""));
					AddItemInventory.invItemAdd.clear();
				
					player.sendMessage(Main.prefix+ "§aCrate mit dem Namen: §2"+message.replaceAll(" ", "") + "§a wurde nun erstellt!");
					
					// The key drops spaces but the stored name keeps them: Crates.GoldCrate.name
					// is "Gold Crate".
					cratesLoadData.set("Crates."+message.replaceAll(" ", "")+".name", message);
					Cache.setName.remove(player);
				
				}
			
				if (Cache.setSkull.contains(player)){
				
					Cache.playerMussEingabe.remove(player);
				
					Cache.eingabe.add(message.replaceAll(" ", ""));
					player.sendMessage(Main.prefix + "§aDie Crate hat nun den Kopf: §2" + message.replaceAll(" ", "") + "§a!");
				
					cratesLoadData.set("Crates."+Cache.crateSpeicher.toString().replace("[", "").replace("]", "")+".skull", Cache.eingabe.toString().replace("[", "").replace("]", ""));
					Cache.setSkull.remove(player);
				}
			
				if(Cache.setlore.contains(player)){
				
					Cache.playerMussEingabe.remove(player);
				
					Cache.eingabe.add(message);
					player.sendMessage(Main.prefix + "§aDie Crate hat nun die Lore: §2" + message + "§a!");
				
					cratesLoadData.set("Crates."+Cache.crateSpeicher.toString().replace("[", "").replace("]", "")+".lore", Cache.eingabe.toString().replace("[", "").replace("]", ""));
					Cache.setlore.remove(player);
				}
			
				try { cratesLoadData.save(cratesData); } catch (IOException e1) { }
			
				e.setCancelled(true);
			
			
			}	
		
		}
	}

}
