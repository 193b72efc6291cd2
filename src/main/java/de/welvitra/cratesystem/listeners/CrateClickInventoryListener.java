/*
 * Handles clicks in the plugin's menus, which it tells apart only by inventory title (Main.prefix
 * plus a fixed German label), and cancels every click in those menus so nothing can be taken out.
 * Crate definitions are reread from plugins/Crates/CratesData.yml on each click. The creation menu
 * keeps the crate being built in the shared Cache collections: crateSpeicher holds its key, and
 * playerMussEingabe together with setName, setSkull and setlore marks a player who owes a chat
 * answer. The whole handler runs under the Cache.class lock, and any exception is caught and
 * reported to the clicking player in chat.
 */
package de.welvitra.cratesystem.listeners;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.cache.Cache;
import de.welvitra.cratesystem.inventorys.AddItemInventory;
import de.welvitra.cratesystem.inventorys.CrateEditInventory;
import de.welvitra.cratesystem.inventorys.MainInventory;
import de.welvitra.cratesystem.inventorys.MakeCrateInventory;
import de.welvitra.cratesystem.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class CrateClickInventoryListener implements Listener {
    @EventHandler
    public static void onInventoryCrateMain(InventoryClickEvent event) {
        // Holding the Cache.class monitor for the whole body serializes this handler's reads and
        // writes of the static Cache collections with any other block synchronized on the same
        // class.
        synchronized (Cache.class) {
            Player player = (Player) event.getWhoClicked();
            Location loc = player.getLocation();
            File cratesData = new File("plugins/Crates/CratesData.yml");
            // Loaded fresh per click, so changes written by other handlers are visible here; the
            // saves below write this in-memory copy back over the file.
            YamlConfiguration cratesLoadData = YamlConfiguration.loadConfiguration(cratesData);
            // Null when nothing exists at this path; only the "Crate Bearbeiten" button checks for
            // that, to report that no crates exist yet.
            ConfigurationSection section = cratesLoadData.getConfigurationSection("Crates.");
            try {
                // A click outside the window has no slot or item, so returning here skips all the
                // item-name checks below.
                if (event.getSlotType().equals(InventoryType.SlotType.OUTSIDE))
                    return;
                // The preview menu is view-only: the click is cancelled and nothing else happens.
                if (event.getInventory().getTitle().equals(Main.prefix + "Crate Inventar"))
                    event.setCancelled(true);
                if (event.getInventory().getTitle().equals(Main.prefix + "Crate Bearbeiten")) {
                    event.setCancelled(true);
                    // While a crate is being created, crateSpeicher holds its key, and handing out
                    // crates from the edit list is refused until that draft is cleared.
                    if (!Cache.crateSpeicher.isEmpty()) {
                        player.closeInventory();
                        player.sendMessage(Main.prefix + "§cDu bist mometan nich in einem Modus!");
                        return;
                    }
                    // Filler panes use a single space as display name and are ignored.
                    if (!event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")) {
                        // Rebuilds the config key from the clicked skull's name: § codes become &
                        // and every space is removed, e.g. "§6Gold Crate" becomes "&6GoldCrate",
                        // which must match the key under Crates.
                        String crate = event.getCurrentItem().getItemMeta().getDisplayName().replace("§", "&").replaceAll(" ", "");
                        if (event.getCurrentItem() != null && cratesLoadData.isSet("Crates." + crate)) {
                            if (!event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(event.getCurrentItem().getItemMeta().getDisplayName())) {
                                return;
                            } else {
                                // Gives one skull built from the stored skull, name (& turned back
                                // into §) and lore of that crate.
                                player.getInventory().addItem(MYAPI.getSkull(cratesLoadData.getString("Crates." + crate + ".skull"), cratesLoadData.getString("Crates." + crate + ".name").replaceAll("&", "§"), cratesLoadData.getString("Crates." + crate + ".lore"), 1));
                                player.sendMessage(Main.prefix + "§aDu hast nun die Crate §2" + cratesLoadData.getString("Crates." + crate + ".name") + " §f§abekommen!");
                            }
                        } else {
                            // Reached when the rebuilt key is not in the file, e.g. the crate was
                            // deleted after the edit list was filled.
                            player.sendMessage(Main.prefix + "§cIst diese Crate wirklich aktuell?");
                            return;
                        }
                    }
                }
                if (event.getInventory().getTitle().equals(Main.prefix + "Einstellungen")) {
                    event.setCancelled(true);
                    if (!event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")) {
                        if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCrate Hinzufügen")) MakeCrateInventory.openCreateCrateInventory(player);
                        if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCrate Bearbeiten")) {
                            if (section == null) {
                                player.sendMessage(Main.prefix + "§cEs exestieren mometan noch keine Crates!");
                                player.closeInventory();
                                return;
                            }
                            // Starts at -1 and is raised before each use, so the first crate goes
                            // into slot 0 and later crates fill following slots in key order.
                            int i = -1;
                            for (String name : section.getKeys(false)) {
                                i = i + 1;
                                // Builds a skull entry in the shared CrateEdit inventory per
                                // crate, with & codes in the stored name turned into §.
                                MYAPI.FügeZumInventarEinItemHinzu(CrateEditInventory.CrateEdit, Material.SKULL_ITEM, i, 0, 1, cratesLoadData.getString("Crates." + name + ".name").replaceAll("&", "§"), cratesLoadData.getString("Crates." + name + ".lore"));
                            }
                            player.openInventory(CrateEditInventory.CrateEdit);
                        }
                    }
                }
                if (event.getInventory().getTitle().equals(Main.prefix + "Erstellen")) {
                    event.setCancelled(true);
                    // Filler panes in the creation menu do nothing.
                    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")) return;
                    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCrate Name")) {
                        player.closeInventory();
                        // playerMussEingabe allows one pending chat input per player; every
                        // creation button except Abbrechen/Zurück refuses to start while it is
                        // set.
                        if (Cache.playerMussEingabe.contains(player)) {
                             player.sendMessage(Main.prefix + "§cDu hast schon was am laufen!");
                             return;
                        } else {
                            // Marks the player as owing a chat answer and, via setName, says that
                            // the answer is the crate name.
                            Cache.playerMussEingabe.add(player);
                            player.sendMessage(Main.prefix + "§cGeben sie im Chat einen Namen ein!");
                            Cache.setName.add(player);
                        }
                    }
                    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCrate Skull")) {
                        player.closeInventory();
                        if (Cache.playerMussEingabe.contains(player)) {
                            player.sendMessage(Main.prefix + "§cDu hast schon was am laufen!");
                            return;
                        } else {
                            Cache.playerMussEingabe.add(player);
                            // The skull needs a name first; the entry added just above is taken
                            // out again so the player is not left blocked.
                            if (Cache.crateSpeicher.isEmpty()) {
                                player.sendMessage(Main.prefix + "§cEs muss zuerst ein Name festgelegt sein!");
                                Cache.playerMussEingabe.remove(player);
                                return;
                            }
                            player.sendMessage(Main.prefix + "§cGeben sie im Chat einen Kopf an!");
                            Cache.setSkull.add(player);
                        }
                    }
                    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCrate Location")) {
                        player.closeInventory();
                        if (Cache.playerMussEingabe.contains(player)) {
                            player.sendMessage(Main.prefix + "§cDu hast schon was am laufen!");
                            return;
                        } else {
                            // The location needs no chat answer, so playerMussEingabe is left
                            // alone and the value is stored at once.
                            if (Cache.crateSpeicher.isEmpty()) {
                                player.sendMessage(Main.prefix + "§cEs muss zuerst ein Name festgelegt sein!");
                                return;
                            }
                            // Stores the player's position taken at click time. The key is
                            // crateSpeicher's toString with brackets stripped, e.g. ["Gold"] gives
                            // "Gold", so the path becomes Crates.Gold.location.
                            cratesLoadData.set("Crates." + Cache.crateSpeicher.toString().replace("[", "").replace("]", "") + ".location", loc);
                            player.sendMessage(Main.prefix + "§aDie Location für die Crate §2" + Cache.crateSpeicher.toString().replace("[", "").replace("]", "") + " §awurde gesetzt!");
                            // An IOException from save reaches the outer catch and is shown to the
                            // player.
                            cratesLoadData.save(cratesData);
                        }
                    }
                    // Returns to the main menu and drops the draft from memory only:
                    // crateSpeicher, eingabe and list are cleared, but anything already saved to
                    // the file stays.
                    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cHauptmenü")) {
                        player.closeInventory();
                        if (Cache.playerMussEingabe.contains(player)) {
                            player.sendMessage(Main.prefix + "§cDu hast schon was am laufen!");
                            return;
                        } else {
                            Cache.playerMussEingabe.remove(player);
                            Cache.crateSpeicher.clear();
                            Cache.eingabe.clear();
                            Cache.list.clear();
                            player.closeInventory();
                            MainInventory.openMainInventory(player);
                        }
                    }
                    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCrate Lore")) {
                        player.closeInventory();
                        if (Cache.playerMussEingabe.contains(player)) {
                            player.sendMessage(Main.prefix + "§cDu hast schon was am laufen!");
                            return;
                        } else {
                            Cache.playerMussEingabe.add(player);
                            // Same order as the skull button: the gate is set, then lifted again
                            // if no name exists yet.
                            if (Cache.crateSpeicher.isEmpty()) {
                                player.sendMessage(Main.prefix + "§cEs muss zuerst ein Name festgelegt sein!");
                                Cache.playerMussEingabe.remove(player);
                                return;
                            }
                            player.sendMessage(Main.prefix + "§cGeben sie im Chat eine Lore an!");
                            Cache.setlore.add(player);
                        }
                    }
                    // Opens the shared AddItemInventory.invItemAdd where the crate's items are
                    // placed; no chat answer is expected.
                    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCrate Items")) {
                        player.closeInventory();
                        if (Cache.playerMussEingabe.contains(player)) {
                            player.sendMessage(Main.prefix + "§cDu hast schon was am laufen!");
                            return;
                        } else {
                            if (Cache.crateSpeicher.isEmpty()) {
                                player.sendMessage(Main.prefix + "§cEs muss zuerst ein Name festgelegt sein!");
                                Cache.playerMussEingabe.remove(player);
                                return;
                            }
                            player.openInventory(AddItemInventory.invItemAdd);
                        }
                    }
                    // Cancels creation. While a chat answer is pending the click only closes the
                    // menu; otherwise the draft's whole section is deleted from the file and the
                    // in-memory draft is cleared.
                    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lAbbrechen/Zurück")) {
                        player.closeInventory();
                        if (Cache.playerMussEingabe.contains(player)) {
                            return;
                        } else {
                            Cache.playerMussEingabe.remove(player);
                            player.openInventory(MainInventory.invMain);
                            // Setting a path to null removes it and everything below it from the
                            // configuration.
                            if (cratesLoadData.isSet("Crates." + Cache.crateSpeicher.toString().replace("[", "").replace("]", ""))) cratesLoadData.set("Crates." + Cache.crateSpeicher.toString().replace("[", "").replace("]", ""), null);
                            // A failed save here is ignored, so the cancel still goes on to clear
                            // the draft and reopen the main menu.
                            try {
                                cratesLoadData.save(cratesData);
                            } catch (IOException e) {
                            }
                            Cache.eingabe.clear();
                            Cache.crateSpeicher.clear();
                            MainInventory.openMainInventory(player);
                        }
                    }
                    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lGebe Crate")) {
                        player.closeInventory();
                        if (Cache.playerMussEingabe.contains(player)) {
                            player.sendMessage(Main.prefix + "§cDu hast schon was am laufen!");
                            return;
                        } else {
                            // Handing out the crate requires a key, a non-empty eingabe, and both
                            // lore and skull already saved under the crate's path.
                            if (Cache.crateSpeicher.isEmpty() || Cache.eingabe.isEmpty() || cratesLoadData.get("Crates." + Cache.crateSpeicher.toString().replace("[", "").replace("]", "") + ".lore") == null || cratesLoadData.get("Crates." + Cache.crateSpeicher.toString().replace("[", "").replace("]", "") + ".skull") == null) {
                                player.sendMessage(Main.prefix + "§cEs du musst zuerst alles fertig haben!");
                                return;
                            }
                        }
                        // Reached only when no chat answer is pending and every check above
                        // passed; unlike the edit list, the lore's & codes are turned into § here
                        // too.
                        player.getInventory().addItem(MYAPI.getSkull(cratesLoadData.getString("Crates." + Cache.crateSpeicher.toString().replace("[", "").replace("]", "") + ".skull"), cratesLoadData.getString("Crates." + Cache.crateSpeicher.toString().replace("[", "").replace("]", "") + ".name").replaceAll("&", "§"), cratesLoadData.getString("Crates." + Cache.crateSpeicher.toString().replace("[", "").replace("]", "") + ".lore").replaceAll("&", "§"), 1));
                        cratesLoadData.save(cratesData);
                    }
                }
            } catch (Exception e) {
                // Any exception from the branches above, including an IOException from save, is
                // shown to the player as its toString, framed by blank lines.
                player.sendMessage("");
                player.sendMessage(Main.prefix + "§cEs ist ein Fehler aufgetreten, helfe doch uns diesen Fehler zu beheben.");
                player.sendMessage("");
                player.sendMessage("§4§lFehler: §f§c" + e);
                player.sendMessage("");
            }
        }
    }
}
