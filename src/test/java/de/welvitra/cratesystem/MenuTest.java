/*
 * Plays admins through the /crates menus by slot clicks and chat lines, then checks what reaches
 * plugins/Crates/CratesData.yml and the admin's inventory. A crate needs a name first, then a head
 * and a lore typed into chat, items put into an inventory and a save. The tests cover refusals,
 * exit, the chat step that belongs to each player, items carried over from an earlier crate,
 * coloured names and the deletion of an unfinished crate.
 */
package de.welvitra.cratesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** The menus of /crates: the main menu, making a crate ("Erstellen") and the edit menu. */
class MenuTest extends CratesTest {

	/**
	 * Reads the data file fresh from disk on each call, so a check sees only what was saved.
	 */
	static YamlConfiguration data() {
		return YamlConfiguration.loadConfiguration(new File("plugins/Crates/CratesData.yml"));
	}

	@Test
	void aCrateMadeInTheMenusLandsInTheDataAndItsHeadIsGiven() {
		makeGold(true);
		// After makeGold, slots 15 and 23 are clicked; slot 23 hands out the head, as the refused
		// case in the next test shows.
		play("Admin: /crates", "Admin click 15", "Admin: /crates", "Admin click 23");
		YamlConfiguration data = data();
		assertEquals("Gold", data.getString("Crates.Gold.name"));
		assertEquals("Notch", data.getString("Crates.Gold.skull"));
		assertEquals("Schöne Crate", data.getString("Crates.Gold.lore"));
		// The location reads back as a Location object, so its world is the one the crate was
		// saved in.
		assertEquals("world", ((Location) data.get("Crates.Gold.location")).getWorld().getName());
		assertEquals("[DIAMOND x3]", data.getList("Crates.Gold.inventory.items").toString());
		assertTrue(got(player("Admin"), "Inventar gespeichert!"));
		assertTrue(got(player("Admin"), "sound: BLOCK_CHEST_CLOSE"));
		assertEquals("SKULL_ITEM x1 \"Gold\"", player("Admin").getInventory().getItem(0).toString());
	}

	@Test
	void makingRefusesAHeadBeforeTheNameExitAGiveBeforeAllIsSetAndATakenName() {
		// Clicking 4 before any name is typed is refused, and exit ends the naming step that the
		// second click 1 started.
		play("join Admin system.crates.admin", "Admin: /crates", "Admin click 1", "Admin click 4",
				"Admin: /crates", "Admin click 1", "Admin click 1", "Admin: exit");
		Player admin = player("Admin");
		assertTrue(got(admin, "Es muss zuerst ein Name festgelegt sein!"));
		assertTrue(got(admin, "Du hast die Aktion abgebrochen!"));
		assertFalse(data().isSet("Crates"));
		// Clicking 23 before the head and lore are set gives no head, and typing Gold again as a
		// new name is refused because Gold now exists.
		play("Admin: /crates", "Admin click 1", "Admin click 1", "Admin: Gold", "Admin: /crates", "Admin click 23",
				"Admin: /crates", "Admin click 1", "Admin: Gold");
		assertTrue(got(admin, "Es du musst zuerst alles fertig haben!"));
		assertNull(admin.getInventory().getItem(0));
		assertTrue(got(admin, "Es exsistiert schon eine Crate mit diesen Namen!"));
	}

	@Test
	void eachAdminTypesOnlyTheStepHeStartedAndExitEndsIt() {
		// Admin exits the lore step and then starts the head step, while Alex starts a lore step
		// in between, so each typed line must go to the step its own sender started.
		play("join Admin system.crates.admin", "join Alex system.crates.admin", "Admin: /crates", "Admin click 1", "Admin click 1", "Admin: Gold",
				"Admin: /crates", "Admin click 11", "Admin: exit", "Admin: /crates", "Admin click 4", "Alex: /crates", "Alex click 11",
				"Alex: Schöne Crate", "Admin: Notch");
		assertEquals("Notch", data().getString("Crates.Gold.skull"));
		assertEquals("Schöne Crate", data().getString("Crates.Gold.lore"));
	}

	@Test
	void aNewCrateStartsWithoutTheItemsOfTheLastOne() {
		makeGold(true);
		// Eisen's saved inventory must hold only the gold ingot, with none of Gold's 3 diamonds.
		play("Admin: /crates", "Admin click 1", "Admin: Eisen", "Admin: /crates", "Admin click 17", "Admin put 1 GOLD_INGOT", "Admin close");
		assertEquals("[GOLD_INGOT x1]", data().getList("Crates.Eisen.inventory.items").toString());
	}

	@Test
	void aCrateWhoseNameHasSpacesAndColoursIsGivenFromTheEditMenu() {
		// "&6" typed in chat must become the colour code §6 and the space must stay; clicks 7, 4
		// and 0 go from the main menu to the edit list and then to the crate's head.
		play("join Admin system.crates.admin", "Admin: /crates", "Admin click 1", "Admin click 1", "Admin: &6Gold Kiste",
				"Admin: /crates", "Admin click 7", "Admin click 4", "Admin click 0");
		assertEquals("§6Gold Kiste", player("Admin").getInventory().getItem(0).getItemMeta().getDisplayName());
	}

	@Test
	void abbrechenDeletesTheUnfinishedCrate() {
		makeGold(false);
		// Click 21 after makeGold must delete the unfinished Gold and send the Einstellungen menu
		// back.
		play("Admin: /crates", "Admin click 21");
		assertFalse(data().isSet("Crates.Gold"));
		assertTrue(got(player("Admin"), "inventory Crates » Einstellungen: "));
	}

	@Test
	void theMainMenuSaysThereAreNoCratesOrListsThemAndAClickedOneIsGiven() {
		play("join Admin system.crates.admin", "Admin: /crates", "Admin click 4");
		// With no crates, slot 4 answers with a message instead of a list.
		assertTrue(got(player("Admin"), "Es exestieren mometan noch keine Crates!"));
		makeGold(false);
		assertTrue(got(player("Admin"), "inventory Crates » Erstellen: "));
		play("Admin: /crates", "Admin click 7", "Admin click 4");
		// The edit menu lists the crates' heads from slot 0, so Gold is at 0.
		assertTrue(got(player("Admin"), "inventory Crates » Crate Bearbeiten: 0: SKULL_ITEM x1 \"Gold\""));
		play("Admin click 0");
		assertEquals("SKULL_ITEM x1 \"Gold\"", player("Admin").getInventory().getItem(0).toString());
	}
}
