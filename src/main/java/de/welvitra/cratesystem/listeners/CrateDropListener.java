/*
 * Stops players without the system.crates.drop permission from dropping an item whose display name
 * equals the stored name of a crate, with & codes turned into §. The crate file is reread on every
 * drop, and a matching drop is cancelled with a title and an error sound.
 */
package de.welvitra.cratesystem.listeners;

import de.welvitra.cratesystem.sounds.Sounds;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class CrateDropListener implements Listener {
    @EventHandler
    public void onDropCrate(PlayerDropItemEvent event) {
        Player player = event.getPlayer();
        Item item = event.getItemDrop();

        File cratesData = new File("plugins/Crates/CratesData.yml");
        YamlConfiguration cratesLoadData = YamlConfiguration.loadConfiguration(cratesData);
        ConfigurationSection section = cratesLoadData.getConfigurationSection("Crates.");
        // No crates defined yet
        if (section == null) return;

        // Every crate with a stored name is compared, so a crate matches however it was obtained
        // as long as its display name is unchanged.
        for (String name : section.getKeys(false)) {
            if (cratesLoadData.isSet("Crates." + name + ".name"))
                if (item.getItemStack().getItemMeta().getDisplayName() != null && item.getItemStack().getItemMeta().getDisplayName().equals(cratesLoadData.getString("Crates." + name + ".name").replaceAll("&", "§"))) {
                    if (!player.hasPermission("system.crates.drop")) {
                        player.sendTitle("§4§lZugriff Verweigert!", "§cKeine Crates droppen!", 0, 120, 50);
                        Sounds.playError(player);
                        event.setCancelled(true);
                    }
                }
        }
    }
}
