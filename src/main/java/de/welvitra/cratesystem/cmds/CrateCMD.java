/*
 * Runs the crates command for players and for the console. Every call first reloads crate data
 * through ConfigManager, and a player then needs the admin permission or gets a denial title and
 * error sound. With no arguments a player gets the main inventory when Cache.crateSpeicher is
 * empty and the crate-creation inventory otherwise. give hands crate heads to one player or
 * everyone online, list prints entries of the crates section, and autoevent flips Cache.autoEvent
 * and announces it by title. The console branch offers the same subcommands, answers through the
 * console sender and prints more per crate.
 */
package de.welvitra.cratesystem.cmds;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.cache.Cache;
import de.welvitra.cratesystem.config.ConfigManager;
import de.welvitra.cratesystem.inventorys.MainInventory;
import de.welvitra.cratesystem.inventorys.MakeCrateInventory;
import de.welvitra.cratesystem.main.Main;
import de.welvitra.cratesystem.sounds.Sounds;
import de.welvitra.cratesystem.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CrateCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Reloading before any check lets give and list see the crate file as it stands now.
		ConfigManager.loadDataFromCrates();
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// The permission check comes before argument handling, so a denied player gets the
			// title whatever subcommand was typed.
			if(!(player.hasPermission("system.crates.admin"))) {
				// Title timings are in ticks: no fade-in, 120 shown, 50 fading out.
				player.sendTitle("§4§lZugriff Verweigert!", "§cKeine Rechte!", 0, 120, 50);
				Sounds.playError(player);
				return true;
			}
			
			// An empty argument array is handled first because args[0] is read below.
			if(args.length == 0) {
				if(Cache.crateSpeicher.isEmpty()) {
					MainInventory.openMainInventory(player);
					Sounds.playOpenInventory(player);
					Main.disablePlugin();
					return true;
				}else {
					MakeCrateInventory.openCreateCrateInventory(player);
					Sounds.playOpenInventory(player);
					Main.disablePlugin();
					return true;
				}
			}

			
			if(args[0].equalsIgnoreCase("give")) {
				// Exactly four arguments are needed: give, a player name or all, the crate key and
				// the amount; any other count gets the usage line.
				if(args.length == 4){
					// getPlayerExact needs the full name of an online player and gives null
					// otherwise.
					Player anderer = Bukkit.getPlayerExact(args[1]);
					// The amount is checked before any item is handed out, so the parseInt calls
					// below only see text that passed Utils.isInt.
					if(!(Utils.isInt(args[3]))) {
						player.sendMessage(Main.prefix + "§cHmmm, ich glaube " + args[3] + " ist keine Zahl!");
						return true;
					}
					// The loop does work only when the target equals all, case-sensitive, so All
					// is treated as a player name. Each online player gets the heads and a
					// message. The crate check sits inside the loop, so an unknown crate stops at
					// the first player before anyone is given anything. Example: with three
					// players online, give all vip 2 gives each two vip heads and a message
					// showing [3].
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(args[1].equals("all")) {
							if(args[2] == null) {
								player.sendMessage(Main.prefix + "§cBitte geben sie eine Crate an!");
								return true;
							}else {
								if(!(ConfigManager.cratesLoadData.isSet("Crates." + args[2]))) {
									player.sendMessage(Main.prefix + "§cDie Crate mit diesem Namen exestiert nicht!");
									return true;
								}
								// The head takes its owner, name and lore from Crates.<key>; & in
								// the name becomes §, so colour codes written with & show as
								// colours, and the amount becomes the stack size.
								all.getInventory().addItem(MYAPI.getSkull(ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".skull"), ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".name").replaceAll("&", "§"), ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".lore"), Integer.parseInt(args[3])));
								all.sendMessage(Main.prefix + "§6Alle §bSpielern §8[§e§l" + Bukkit.getOnlinePlayers().size() + "§8]  §b§lhaben " + args[3] + "§6x die §4" + ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".name").replaceAll("&", "§") + " §bCrate erhalten");
							}
						}
					}
					// "all" ends here, as does an empty server
					if(args[1].equals("all") || Bukkit.getOnlinePlayers().isEmpty()) return false;
					// Reached only for a single named target; a name that matched no online player
					// gets the not-online message.
					if(anderer != null ) {
				
						if(!(ConfigManager.cratesLoadData.isSet("Crates." + args[2]))) {
							player.sendMessage(Main.prefix + "§cDie Crate mit diesem Namen exestiert nicht!");
							return true;
						}
						anderer.getInventory().addItem(MYAPI.getSkull(ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".skull"), ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".name").replaceAll("&", "§"), ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".lore"), Integer.parseInt(args[3])));
						anderer.sendMessage(Main.prefix + "§6Du §bhast " + args[3] + "§6x §4" + ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".name").replaceAll("&", "§") + " §bCrate erhalten");
						return true;
					}else {
						player.sendMessage(Main.prefix + "§cDer Spieler ist nicht online!");
						return true;
					}
				}else {
					player.sendMessage(Main.prefix + "§cBitte benutze /crates give <player/all> [crate/cratename] [menge] Viel Glück!");
					return true;
				}
			}else if(args[0].equalsIgnoreCase("list")) {
				sender.sendMessage("§8§m----------§c§lCrate Liste§8§m----------");
				// Walks the top-level keys of ConfigManager.section but prints each crate's name
				// field untranslated, so & codes show as written.
				for(String all : ConfigManager.section.getKeys(false)) {
					String Name = ConfigManager.cratesLoadData.getString("Crates." + all + ".name");
					sender.sendMessage("");
					sender.sendMessage("§f§lCrate Name: " + Name + "");
					sender.sendMessage("");
				}
				sender.sendMessage("§8§m----------§c§lCrate Liste§8§m----------");
				return false;
			}else if(args[0].equalsIgnoreCase("autoevent")) {
				// Each call flips the flag and shows every online player a title with 10 ticks
				// fade-in, 80 shown and 30 fade-out.
				if(Cache.autoEvent) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.sendTitle("§8| §6§lAuto Crate Event §8|", "§4stopt!", 10, 80, 30);
					}
					Cache.autoEvent = false;
					return false;
				}else {
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.sendTitle("§8| §6§lAuto Crate Event §8|", "§astartet!", 10, 80, 30);
					}
					Cache.autoEvent = true;
					return false;
				}
			}else{
				player.sendMessage(Main.prefix + "§cBitte benutze /crates <give|autoevent|list>!");
				return true;
			}
		}else {
			// The console branch checks for missing arguments itself and answers with the usage
			// line instead of opening an inventory.
			if(args.length == 0) {
				Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cBitte benutze /crates <give|autoevent|list>!");
				return true;
			}
			if(args[0].equalsIgnoreCase("give")) {
				if(args.length == 4){
					Player anderer = Bukkit.getPlayerExact(args[1]);
					if(!(Utils.isInt(args[3]))) {
						Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cHmmm, ich glaube " + args[3] + " ist keine Zahl!");
						return true;
					}
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(args[1].equals("all")) {
							if(args[2] == null) {
								Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cBitte geben sie eine Crate an!");
								return true;
							}else {
								if(!(ConfigManager.cratesLoadData.isSet("Crates." + args[2]))) {
									Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cDie Crate mit diesem Namen exestiert nicht!");
									return true;
								}
								all.getInventory().addItem(MYAPI.getSkull(ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".skull"), ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".name").replaceAll("&", "§"), ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".lore"), Integer.parseInt(args[3])));
								all.sendMessage(Main.prefix + "§6Alle §bSpielern §8[§e§l" + Bukkit.getOnlinePlayers().size() + "§8]  §b§lhaben " + args[3] + "§6x die §4" + ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".name").replaceAll("&", "§") + " §bCrate erhalten");
							}
						}
					}
					// "all" ends here, as does an empty server
					if(args[1].equals("all") || Bukkit.getOnlinePlayers().isEmpty()) return false;
					if(anderer != null ) {
				
						if(!(ConfigManager.cratesLoadData.isSet("Crates." + args[2]))) {
							Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cDie Crate mit diesem Namen exestiert nicht!");
							return true;
						}
						anderer.getInventory().addItem(MYAPI.getSkull(ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".skull"), ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".name").replaceAll("&", "§"), ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".lore"), Integer.parseInt(args[3])));
						anderer.sendMessage(Main.prefix + "§6Du §bhast " + args[3] + "§6x §4" + ConfigManager.cratesLoadData.getString("Crates." + args[2] + ".name").replaceAll("&", "§") + " §bCrate erhalten");
						return true;
					}else {
						Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cDer Spieler ist nicht online!");
						return true;
					}
				}else {
					Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cBitte benutze /crates give <player/all> [crate/cratename] [menge] Viel Glück!");
					return true;
				}
			}else if(args[0].equalsIgnoreCase("list")) {
				sender.sendMessage("§8§m----------§c§lCrate Liste§8§m----------");
				// Unlike the player list this also prints lore and skull; a field that is not set
				// prints as null through string concatenation.
				for(String all : ConfigManager.section.getKeys(false)) {
					String Name = ConfigManager.cratesLoadData.getString("Crates." + all + ".name");
					String Lore = ConfigManager.cratesLoadData.getString("Crates." + all + ".lore");
					String Skull = ConfigManager.cratesLoadData.getString("Crates." + all + ".skull");
					sender.sendMessage("");
					sender.sendMessage("");
					sender.sendMessage("Crate Name: " + Name + "");
					sender.sendMessage("Crate Beschreibung: " + Lore + "");
					sender.sendMessage("Kopf Name: " + Skull + "");
					sender.sendMessage("");
					sender.sendMessage("");
				}
				sender.sendMessage("§8§m----------§c§lCrate Liste§8§m----------");
				return false;
			}else if(args[0].equalsIgnoreCase("autoevent")) {
					// The flag is tested negated here, but the outcome matches the player branch:
					// off becomes on with the start title and on becomes off with the stop title.
					if(!Cache.autoEvent) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.sendTitle("§8| §6§lAuto Crate Event §8|", "§astartet!", 10, 80, 30);
						}
						Cache.autoEvent = true;
						return true;
					}else{
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.sendTitle("§8| §6§lAuto Crate Event §8|", "§4stopt!", 10, 80, 30);
						}
						Cache.autoEvent = false;
						return true;
					}
			}else{
				// Any other first argument ends with the usage line.
				Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cBitte benutze /crates <give|autoevent|list>!");
				return true;
			}
		}
	}

}
