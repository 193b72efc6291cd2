/*
 * Creates one 54-slot inventory with the prefixed title when the class loads; every reference sees
 * that instance.
 */
package de.welvitra.cratesystem.inventorys;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.main.Main;

import org.bukkit.inventory.Inventory;

public class CrateInventory {
	
	public static Inventory CrateInventory;
	
	
	static{
		
		CrateInventory = MYAPI.ErstelleEinInventar(54, Main.prefix+"Crate Inventar");
		
	}
	

}
