/*
 * Fills a shared 9-slot settings inventory with glass panes, places the add and edit crate
 * buttons, and opens it for the player. The one instance is reused, so each call rebuilds it
 * before opening.
 */
package de.welvitra.cratesystem.inventorys;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.cache.Cache;
import de.welvitra.cratesystem.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MainInventory {
	
	public static Inventory invMain;
	static{
		
		invMain = MYAPI.ErstelleEinInventar(9, Main.prefix+"Einstellungen");
	}
	
	public static void openMainInventory(Player player){
		
		MYAPI.FülleAllesAusMit(invMain, Material.STAINED_GLASS_PANE, 1, 15, " ");
		
		// The add button is an emerald while crateSpeicher holds no crate name, and an ink sack
		// otherwise.
		if(Cache.crateSpeicher.isEmpty()){
			
		MYAPI.FügeZumInventarEinItemHinzu(invMain, Material.EMERALD, 1, 0, 1, "§aCrate Hinzufügen", null);
		
		}else{
			
		MYAPI.FügeZumInventarEinItemHinzu(invMain, Material.INK_SACK, 1, 11, 1, "§aCrate Hinzufügen", null);
		
		}
		
		MYAPI.FügeZumInventarEinItemHinzu(invMain, Material.BOOK_AND_QUILL, 4, 0, 1, "§aCrate Bearbeiten", null);
		
		
		player.openInventory(invMain);
		
	}

}
