/*
 * Checks how the plug-in starts and how /crates is entered: Main is enabled from plugin.yml and
 * posts a scheduled message, /crates opens the menu only for admins, and Main.disablePlugin ends
 * the plug-in only when the server version is not 1.12.
 */
package de.welvitra.cratesystem;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class StartTest extends CratesTest {

	@Test
	void pluginYmlEnablesMainWhichStartsTheAd() throws Exception {
		JavaPlugin crates = Bukkit.getPluginManager().getPlugin("Crates");
		assertTrue(crates instanceof Main && crates.isEnabled());
		Bukkit.getPluginManager().disablePlugin(crates);
		Bukkit.getPluginManager().enablePlugin(crates);
		// The message comes from a scheduled task, so due tasks are run before the console is
		// read.
		Bukkit.getScheduler().awaitDueTasks();
		assertTrue(got(server.console, "Werbung: Plugin von BlockHaven"));
	}

	@Test
	void cratesOpensTheMenuForAdminsOnly() {
		// The bare console "crates" has no arguments and gets the usage line.
		play("join Admin system.crates.admin", "join Steve", "Admin: /crates", "Steve: /crates", "crates");
		assertTrue(got(player("Admin"), "inventory Crates » Einstellungen: 0: STAINED_GLASS_PANE x1 \" \", 1: EMERALD x1 \"Crate Hinzufügen\""));
		assertTrue(got(player("Admin"), "4: BOOK_AND_QUILL x1 \"Crate Bearbeiten\""));
		assertTrue(got(player("Admin"), "sound: BLOCK_CHEST_OPEN"));
		assertTrue(got(player("Steve"), "title: Zugriff Verweigert! | Keine Rechte!"));
		assertTrue(got(player("Steve"), "sound: BLOCK_NOTE_BASS"));
		assertTrue(got(server.console, "Bitte benutze /crates <give|autoevent|list>!"));
	}

	@Test
	void disablePluginEndsThePluginOnlyOffMinecraft112() {
		Main.disablePlugin();
		assertTrue(Main.getInstance().isEnabled());
		// A 1.13 version string makes disablePlugin disable Main.
		MYAPI.serverVersion = "1.13.2-R0.1-SNAPSHOT";
		try {
			Main.disablePlugin();
			assertFalse(Main.getInstance().isEnabled());
		} finally {
			MYAPI.serverVersion = Bukkit.getBukkitVersion();
			Bukkit.getPluginManager().enablePlugin(Main.getInstance());
		}
	}
}
