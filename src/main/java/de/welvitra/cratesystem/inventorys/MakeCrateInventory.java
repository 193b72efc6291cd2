/*
 * Shows the crate creation menu. A shared 27-slot inventory is first covered in glass panes, then
 * the option and control buttons are placed, and only then is it opened, so the player never sees
 * a half-built layout.
 */
package de.welvitra.cratesystem.inventorys;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MakeCrateInventory {
	
	public static Inventory invCreate;
	
	static{
		
		invCreate  = MYAPI.ErstelleEinInventar(27, Main.prefix+"Erstellen");
		
	}
	
	
	public static void openCreateCrateInventory(Player player){
		
		// The filler runs before the buttons, so the button calls are the last to write to the
		// inventory.
		MYAPI.FülleAllesAusMit(invCreate, Material.STAINED_GLASS_PANE, 1, 15, " ");
		
		MYAPI.FügeZumInventarEinItemHinzu(invCreate, Material.EMERALD, 1, 0, 1, "§aCrate Name", null);
		
		MYAPI.FügeZumInventarEinItemHinzu(invCreate, Material.EMERALD, 4, 0, 1, "§aCrate Skull", null);
		
		MYAPI.FügeZumInventarEinItemHinzu(invCreate, Material.REDSTONE_BLOCK, 7, 5, 1, "§cHauptmenü", null);
		
		MYAPI.FügeZumInventarEinItemHinzu(invCreate, Material.EMERALD, 11, 0, 1, "§aCrate Lore", null);
		
		MYAPI.FügeZumInventarEinItemHinzu(invCreate, Material.EMERALD, 15, 0, 1, "§aCrate Location", null);
		
		MYAPI.FügeZumInventarEinItemHinzu(invCreate, Material.EMERALD, 17, 0, 1, "§aCrate Items", null);
		
		MYAPI.FügeZumInventarEinItemHinzu(invCreate, Material.REDSTONE_BLOCK, 21, 5, 1, "§4§lAbbrechen/Zurück", null);
		
		MYAPI.FügeZumInventarEinItemHinzu(invCreate, Material.EMERALD_BLOCK, 23, 5, 1, "§a§lGebe Crate", null);
        
		// The same inventory object is shown to every player who opens this menu, so two players
		// see and change one layout.
		player.openInventory(invCreate);
		
		}

		
	}
