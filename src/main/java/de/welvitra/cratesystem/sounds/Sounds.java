/*
 * Plays fixed feedback sounds at the player's own location, heard only by that player, for error,
 * success, chest open and chest close.
 */
package de.welvitra.cratesystem.sounds;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Sounds {

  public static void playError(Player player) {
    // Volume 3 carries the sound farther than the default of 1, and pitch 1.5 raises it; all four
    // methods share these values.
    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BASS, 3, 1.5f);

  }

  public static void playOkey(Player player) {
    player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 3, 1.5f);

  }

  public static void playOpenInventory(Player player) {
    player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 3, 1.5f);

  }

  public static void playCloseInventory(Player player) {
    player.playSound(player.getLocation(), Sound.BLOCK_CHEST_CLOSE, 3, 1.5f);
  }
}
