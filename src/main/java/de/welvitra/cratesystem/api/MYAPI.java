/*
 * Static helpers for Bukkit inventories, items and money: they create and open inventories, fill
 * empty slots, and build named items or player heads with an optional one-line lore. They also
 * take a price from a YAML number or an Essentials balance, save a YAML file and draw random
 * integers. The methods share no state, and the only fields are two server values read when the
 * class loads.
 */
package de.welvitra.cratesystem.api;

import com.earth2me.essentials.Essentials;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Random;

import net.ess3.api.MaxMoneyException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class MYAPI {
	
	/**
	 * Both values are read once when the class is initialized, so later changes on the server are
	 * not seen here.
	 */
	public static int maximaleServerSlots = Bukkit.getMaxPlayers();
	public static String serverVersion = Bukkit.getBukkitVersion();
	
	public static Inventory ErstelleEinInventar(int größe, String überschrift) {
		return Bukkit.createInventory(null, größe, überschrift);
	}
	
	public static Inventory ÖffneDasInventar(Inventory inventar, Player Spieler) {
		// openInventory returns the view, and its top inventory is the opened container rather
		// than the player's own inventory.
		return Spieler.openInventory(inventar).getTopInventory();
	}
	
	public static Boolean IstDerSpielerOnline(Player p) {
		if(p.isOnline())return true;
		else return false;
	}
	
	public static Inventory FülleAllesAusMit(Inventory inventar, Material material, int anzahl, int sorte, String name) {
		for(int i = 0; i < inventar.getContents().length; i++) {
			// Only null or AIR slots are filled, so occupied slots keep their items; each filled
			// slot gets a fresh stack, with sorte cast to short as the data value.
			if(inventar.getItem(i)==null || inventar.getItem(i).getType() == Material.AIR) {
				ItemStack item = new ItemStack(material,anzahl,(short) sorte);
				ItemMeta itemMeta = item.getItemMeta();
				itemMeta.setDisplayName(name);
				item.setItemMeta(itemMeta);
				inventar.setItem(i, item);
			}
		}
		return inventar;
	}
	
	
	public static ItemStack getSkull(String skullOwner, String DisplayName, String lore, int count) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, count, (short) SkullType.PLAYER.ordinal());
	    SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
	    ArrayList<String> lorelist = new ArrayList<String>();
	    lorelist.add(lore);
	    // For a null lore the one-element list is replaced by null, so setLore receives no lore
	    // instead of a list holding null; the two item builders below use the same step.
	    if(lore == null) lorelist = null;
		skullMeta.setOwner(skullOwner);
	    skullMeta.setDisplayName(DisplayName);
	    skullMeta.setLore(lorelist);
	    skull.setItemMeta(skullMeta);
	     
	    return skull;
	}
	
	public static Inventory FügeZumInventarEinItemHinzu(Inventory inventar, Material material, int slot, int sorte, int anzahl,  String name, String lore) {
		ArrayList<String> lorelist = new ArrayList<String>();
	    lorelist.add(lore);
	    if(lore == null) lorelist = null;
		ItemStack item = new ItemStack(material,anzahl,(short) sorte);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		itemMeta.setLore(lorelist);
		item.setItemMeta(itemMeta);
		inventar.setItem(slot, item);
		return inventar;
	}
	
	public static void GebeDenSpielerEinItem(Material material, int slot, int sorte, int anzahl,  String name, String lore, Player player) {
		ArrayList<String> lorelist = new ArrayList<String>();
	    lorelist.add(lore);
	    if(lore == null) lorelist = null;
		ItemStack item = new ItemStack(material,anzahl,(short) sorte);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		itemMeta.setLore(lorelist);
		item.setItemMeta(itemMeta);
		player.getInventory().setItem(slot, item);
	}	
	
	
	public static boolean ZieheGeldAb(YamlConfiguration yamlconfiguration, int preis, String pfad, Player player, String nameDerWährung, String prefix) {
		boolean retVal = false;
		// getInt yields 0 for a missing path. Example: balance 100 and price 80 stores 20 and
		// returns true; balance 50 sends the error and returns false; a balance equal to the price
		// leaves 0. Only the in-memory configuration changes until speichereConfig writes it.
		int geldDesPlayers = yamlconfiguration.getInt(pfad);
		int summe = geldDesPlayers - preis;
		if(geldDesPlayers < preis) {
			 
			player.sendMessage(prefix + " §cDu hast leider nicht genügend " + nameDerWährung);
		}else {
			yamlconfiguration.set(pfad, summe);
			player.sendMessage(prefix + " Dir wurden " + preis + " " + nameDerWährung + " abgezogen!");
			retVal = true;
		}
		return retVal;
	}
	
	public static boolean ZieheGeldAbEssentails(double preis, Player player, String nameDerWährung, String prefix) {
		boolean retVal = false;
		// The Essentials plugin is looked up by name and cast on every call; compareTo ignores
		// scale, so a balance of 12.50 against a price of 12.5 counts as enough.
		Essentials ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
		BigDecimal geldDesSpielers = ess.getUser(player).getMoney();
		BigDecimal summe = geldDesSpielers.subtract(BigDecimal.valueOf(preis));
		if(geldDesSpielers.compareTo(BigDecimal.valueOf(preis)) < 0) {
			player.sendMessage(prefix + " §cDu hast leider nicht genügend " + nameDerWährung);
		}else {
			try {
				ess.getUser(player).setMoney(summe);
			} catch (MaxMoneyException e1) {
				e1.printStackTrace();
			}
			player.sendMessage(prefix + " Dir wurden " + preis + " " + nameDerWährung + " abgezogen!");
			retVal = true;
		}
		return retVal;
	}
	
	public static void speichereConfig(YamlConfiguration yamlconfiguration, File datei) {
		try {
			yamlconfiguration.save(datei);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static int ZufallsZahl(int minimal, int maximal) {
		Random random = new Random();
		// Both bounds are inclusive: for 1 and 6, nextInt(6) gives 0 to 5, plus 1 gives 1 to 6. If
		// maximal is below minimal the bound is zero or negative and nextInt throws.
		return random.nextInt((maximal - minimal) + 1) + minimal;
	}
	
	/**
	 * Handles a click in the inventory titled inventarName. An item named itemName plays sound,
	 * makes the player chat command and closes the inventory, while the placeholder item plays
	 * fehlerSound. Names compare ignoring case, and any exception is caught and dropped.
	 */
	@EventHandler
	public static void onInventoryClickBETA(InventoryClickEvent e,String world, String inventarName, String platzhalter, String itemName, Sound sound, Sound fehlerSound, float  lautstärke, float tonHöhe, float fehlerSoundLautstärke, float fehlerSoundTonHöhe, String command) {
		
		
        
		Player player = (Player) e.getWhoClicked();
		try{
        	 
        	 if (player.getWorld().getName().equals(world) || world==null) {
     			if(e.getInventory().getTitle().equals(inventarName)) {
     				// Cancelling comes before the item checks, so nothing can be moved out of this
     				// inventory whichever slot is clicked.
     				e.setCancelled(true);
     				if(!(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(platzhalter))) {
     					
     					
     					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(itemName)) {
     						player.playSound(player.getLocation(), sound, lautstärke, tonHöhe);
     						player.chat(command);
     						player.closeInventory();
     					}
     				}else {
     					player.playSound(player.getLocation(), fehlerSound, fehlerSoundLautstärke, fehlerSoundTonHöhe);
     				}
     			}
     		}
         }
         catch(Exception ex){
         	
         }

	}
	
	

}
