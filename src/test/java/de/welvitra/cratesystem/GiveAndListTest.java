/*
 * Drives the crate commands through console and chat lines: giving a crate's head to one player or
 * to all online players, refusing bad arguments, listing crates and toggling the auto event.
 * Crates are made by makeGold in the same server run, and results are read from inventories,
 * Cache.autoEvent and the lines each sender received.
 */
package de.welvitra.cratesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.welvitra.cratesystem.cache.Cache;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

/** A crate made in the menus is given and listed in the same run; the auto event. */
class GiveAndListTest extends CratesTest {

	@Test
	void theConsoleGivesToAPlayerAndAPlayerToAll() {
		play("join Steve", "crates give Steve Gold 2");
		// Before makeGold runs, Gold does not exist, so the give is refused.
		assertTrue(got(server.console, "Die Crate mit diesem Namen exestiert nicht!"));
		makeGold(true);
		// Steve gets 2 heads from the console, then Admin gives 1 to all; the test expects Steve's
		// second head in slot 1, next to the stack of 2 rather than added to it.
		play("crates give Steve Gold 2", "Admin: /crates give all Gold 1");
		ItemStack head = player("Steve").getInventory().getItem(0);
		assertEquals("SKULL_ITEM x2 \"Gold\"", head.toString());
		assertEquals("Notch", ((SkullMeta) head.getItemMeta()).getOwner());
		assertEquals("[Schöne Crate]", head.getItemMeta().getLore().toString());
		assertTrue(got(player("Steve"), "Du hast 2x Gold Crate erhalten"));
		assertEquals("SKULL_ITEM x1 \"Gold\"", player("Steve").getInventory().getItem(1).toString());
		// 2 is the number of online players, Steve and Admin.
		assertTrue(got(player("Admin"), "Alle Spielern [2]  haben 1x die Gold Crate erhalten"));
	}

	@Test
	void giveRefusesAWordAnOfflinePlayerAndAWrongCount() {
		makeGold(true);
		// Each give fails a different check: "zwei" is not a number, Alex never joined, and the
		// count is missing.
		play("join Steve", "crates give Steve Gold zwei", "crates give Alex Gold 1", "crates give Steve Gold");
		assertTrue(got(server.console, "Hmmm, ich glaube zwei ist keine Zahl!"));
		assertTrue(got(server.console, "Der Spieler ist nicht online!"));
		assertTrue(got(server.console, "Bitte benutze /crates give <player/all> [crate/cratename] [menge] Viel Glück!"));
		// None of the refused gives may reach Steve's inventory.
		assertNull(player("Steve").getInventory().getItem(0));
	}

	@Test
	void listShowsTheNewCrate() {
		play("crates list");
		assertFalse(got(server.console, "Crate Name: Gold"));
		makeGold(false);
		play("crates list", "Admin: /crates list");
		assertTrue(got(server.console, "Crate Name: Gold"));
		assertTrue(got(server.console, "Crate Beschreibung: Schöne Crate"));
		assertTrue(got(server.console, "Kopf Name: Notch"));
		assertTrue(got(player("Admin"), "Crate Name: Gold"));
	}

	@Test
	void autoeventTurnsOnThenOffWithATitleToEachPlayer() {
		play("join Admin system.crates.admin", "join Steve", "Admin: /crates autoevent");
		assertTrue(Cache.autoEvent);
		// The title reaches Steve as well, not only the admin who sent the command.
		assertTrue(got(player("Steve"), "title: | Auto Crate Event | | startet!"));
		// A console command on the same toggle turns it back off.
		play("crates autoevent");
		assertFalse(Cache.autoEvent);
		assertTrue(got(player("Admin"), "title: | Auto Crate Event | | stopt!"));
	}
}
