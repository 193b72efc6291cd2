/*
 * Holds plugin-wide state in public static lists and one flag that other classes read and change
 * directly; nothing here limits, clears or synchronizes them, and the crates command toggles
 * autoEvent.
 */
package de.welvitra.cratesystem.cache;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Cache {
	
	public static ArrayList<String> crateSpeicher = new ArrayList<String>();
	public static ArrayList<String> eingabe = new ArrayList<String>();
	
	public static ArrayList<Player> playerMussEingabe = new ArrayList<Player>();
	
	public static ArrayList<ItemStack> list = new ArrayList<ItemStack>();
	
	public static ArrayList<Player> setName = new ArrayList<Player>(); 
	public static ArrayList<Player> setSkull = new ArrayList<Player>(); 
	public static ArrayList<Player> setlore = new ArrayList<Player>(); 
	
	public static boolean autoEvent = false;
	
}
