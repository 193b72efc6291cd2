/*
 * Broadcasts a fixed advertising message, with the plugin prefix, to all online players from a
 * repeating asynchronous scheduler task.
 */
package de.welvitra.cratesystem.runner;

import de.welvitra.cratesystem.main.Main;

import org.bukkit.Bukkit;

public class Runners {

  public static void addsTimer() {
    // The first run is immediate (delay 0) and then repeats every 300 ticks, about 15 seconds at
    // 20 ticks per second; each call adds another task.
    Main.getInstance().getServer().getScheduler().scheduleAsyncRepeatingTask(Main.getInstance(), new Runnable() {
      public void run() {
        Bukkit.broadcastMessage(Main.prefix + "§4§lWerbung: §f§cPlugin von §6§lBlock§e§lHaven§6§6l.example §8| §b§lTeam §8| §aIp:§4mc.BlockHaven.example");

      }
    }, 0L, 300L);
  }
}
