/*
 * Reacts to a player using an item that matches a crate. A right click in the air, or a right
 * click on a block while holding a skull, opens the crate: one crate is taken from the stack and a
 * randomly picked stored item is given. Other actions show a preview inventory of the stored
 * items. A crate is recognized by comparing the held skull's display name, ignoring case, with
 * each crate's stored name after & codes become §. The static config fields are replaced with
 * ConfigManager's freshly loaded data on each event, and any exception is dropped without a
 * message.
 */
package de.welvitra.cratesystem.listeners;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.cache.Cache;
import de.welvitra.cratesystem.config.ConfigManager;
import de.welvitra.cratesystem.inventorys.AddItemInventory;
import de.welvitra.cratesystem.inventorys.CrateInventory;
import de.welvitra.cratesystem.main.Main;
import de.welvitra.cratesystem.sounds.Sounds;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class CrateInteractListener implements Listener {
    /**
     * The three static fields only hold start values; each event replaces cratesLoadData and
     * section with ConfigManager's current copies.
     */
    static File cratesData = new File("plugins/Crates/CratesData.yml"); //CratesData.yml
    static YamlConfiguration cratesLoadData = YamlConfiguration.loadConfiguration(cratesData); //Lade CratesData.yml und Data
    static ConfigurationSection section = cratesLoadData.getConfigurationSection("Crates."); //Section in CratesData.yml

    @EventHandler //Event Handler
    public static void onInteractCrate(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = event.getItem();
        Action action = event.getAction();
        try {
            // Reloading on every interaction means edits to the crate file take effect without a
            // restart.
            ConfigManager.loadDataFromCrates();
            cratesLoadData = ConfigManager.cratesLoadData;
            section = ConfigManager.section;
            //-----------------RIGHT CLICK OR RIGHT CLICK IN AIR-----------------//
            if (action.equals(Action.RIGHT_CLICK_AIR) || (action.equals(Action.RIGHT_CLICK_BLOCK) && item != null && item.getType() == Material.SKULL_ITEM)) {
                Main.disablePlugin();
                for (String name : section.getKeys(false)) {  //Starte Schleife
                    //Wenn die Crate in der Hand ist
                    if ((item != null && item.getType() == Material.SKULL_ITEM) && (item.getItemMeta().getDisplayName().equalsIgnoreCase(cratesLoadData.getString("Crates." + name + ".name").replaceAll("&", "§")))) {
                        // Cancelling keeps the held skull from being placed as a block or used
                        // otherwise.
                        event.setCancelled(true);
                        if (!player.hasPermission("system.crates.open")) {
                            player.sendTitle("§4§lZugriff Verweigert!", "§cDarfst keine Crates Öffnen!", 0, 120, 50);
                            Sounds.playError(player);
                            return;
                        } else {
                            // firstEmpty returns -1 when no slot is free; the player needs at
                            // least one free slot before a crate is opened.
                            if (player.getInventory().firstEmpty() == -1) {
                                player.sendTitle("§4§lFehler:", "§cInventar voll!", 0, 120, 50);
                                Sounds.playError(player);
                                return;
                            }
                            Cache.list.clear();
                            ItemStack[] crateget = player.getInventory().getContents();
                            // Reads the stored item list of this crate; null means items were
                            // never saved for it.
                            List<?> list = cratesLoadData.getList("Crates." + name + ".inventory.items");
                            if (list == null) {
                                player.sendMessage(Main.prefix + "§cDas Inventar für diese Crate wurde noch nicht gesetzt!");
                                Sounds.playError(player);
                                return;
                            } else {
                                player.sendTitle("§6§lCrate §7" + name, "§7Wurde geöffnet!", 0, 120, 50);
                                Sounds.playOkey(player);
                            }
                            // Takes one crate from the held stack; at an amount of 1 the stack
                            // drops to 0 and is gone.
                            event.getItem().setAmount(event.getItem().getAmount() - 1);
                            // The bounds 0 and list.size() - 1 are passed, e.g. 0 and 4 for five
                            // stored items, so the result indexes into the list.
                            int zahl = MYAPI.ZufallsZahl(0, list.size() - 1);
                            // Stored entries are cast to ItemStack; a ClassCastException from any
                            // other entry ends the handler silently in the catch below.
                            ItemStack getitem = (ItemStack) list.get(zahl);
                            crateget[zahl] = (ItemStack) list.get(zahl);
                            player.getInventory().addItem(getitem);
                            event.setCancelled(true);
                        }
                    }
                }
            } else {
                for (String name : section.getKeys(false)) {
                    if (item != null && item.getType() == Material.SKULL_ITEM && item.getItemMeta().getDisplayName().equalsIgnoreCase(cratesLoadData.getString("Crates." + name + ".name").replaceAll("&", "§"))) {
                        if(!player.hasPermission("system.crates.see")) {
                            player.sendTitle("§4§lZugriff Verweigert!", "§cDarfst keine Vorschau!", 0, 120, 50);
                            Sounds.playError(player);
                            return;
                        } else {
                            // The shared preview inventory is emptied first, so no items remain
                            // from the last crate shown.
                            CrateInventory.CrateInventory.clear();
                            Cache.list.clear();
                            // Starts from invItemAdd's contents, so slots past the stored list's
                            // length show whatever invItemAdd holds.
                            ItemStack[] crateget = AddItemInventory.invItemAdd.getContents();
                            List<?> list = cratesLoadData.getList("Crates." + name + ".inventory.items");
                            if(list == null) {
                                player.sendMessage(Main.prefix + "§cDas Inventar für diese Crate wurde noch nicht gesetzt!");
                                Sounds.playError(player);
                                return;
                            } else {
                                // Copies stored item j into slot j; a list longer than the array
                                // throws an ArrayIndexOutOfBoundsException, which the catch below
                                // swallows.
                                for (int j = 0; j < list.size(); j++) {
                                    crateget[j] = (ItemStack) list.get(j);
                                }
                                CrateInventory.CrateInventory.setContents(crateget);
                                player.openInventory(CrateInventory.CrateInventory);
                                event.setCancelled(true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            //Bei fehler unternehme nichts
        }
    }
}
