/*
 * Creates one 54-slot inventory with the prefixed title when the class loads, shared by every
 * caller.
 */
package de.welvitra.cratesystem.inventorys;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.main.Main;

import org.bukkit.inventory.Inventory;

public class CrateEditInventory {
	
	public static Inventory CrateEdit;
	
	
	static{
		
		CrateEdit = MYAPI.ErstelleEinInventar(54, Main.prefix+"Crate Bearbeiten");
		
	}
	

}
