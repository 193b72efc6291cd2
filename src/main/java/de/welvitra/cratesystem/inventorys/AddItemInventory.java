/*
 * Builds one 54-slot inventory when the class loads; the close listener reads its contents as
 * crate items.
 */
package de.welvitra.cratesystem.inventorys;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.main.Main;

import org.bukkit.inventory.Inventory;

public class AddItemInventory {
	
	public static Inventory invItemAdd;
	
	static {
		
		invItemAdd = MYAPI.ErstelleEinInventar(54, Main.prefix+"Items Hinzufügen");
		
	}

}
