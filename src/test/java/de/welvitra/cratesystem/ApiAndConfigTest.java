/*
 * Checks the static helpers of MYAPI against the server that CratesTest starts once: money taken
 * from a YAML balance or from the Essentials balance, a one-item menu whose click runs a command,
 * and ConfigManager's save and reload of the crate data. Each test reads back what the helper
 * wrote, through the lines a player received, a file reloaded from disk or the shared
 * ConfigManager fields.
 */
package de.welvitra.cratesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.earth2me.essentials.Essentials;

import de.welvitra.cratesystem.api.MYAPI;
import de.welvitra.cratesystem.config.ConfigManager;

import java.io.File;
import java.math.BigDecimal;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

/** MYAPI's helpers for callers, and ConfigManager's. */
class ApiAndConfigTest extends CratesTest {

	@Test
	void zieheGeldAbTakesThePriceFromAYamlBalanceOrRefuses() {
		play("join Steve");
		YamlConfiguration konto = new YamlConfiguration();
		konto.set("Geld.Steve", 100);
		assertTrue(MYAPI.ZieheGeldAb(konto, 60, "Geld.Steve", player("Steve"), "Münzen", "[Bank]"));
		// After the first call the balance is 40, below the price of 60, so the second call is
		// refused and leaves 40.
		assertFalse(MYAPI.ZieheGeldAb(konto, 60, "Geld.Steve", player("Steve"), "Münzen", "[Bank]"));
		assertTrue(got(player("Steve"), "[Bank] Du hast leider nicht genügend Münzen"));
		// The file is reloaded from disk below, so 40 shows that the deduction reached the file
		// and not only the in-memory configuration.
		MYAPI.speichereConfig(konto, new File("plugins/Bank/Konto.yml"));
		assertEquals(40, YamlConfiguration.loadConfiguration(new File("plugins/Bank/Konto.yml")).getInt("Geld.Steve"));
	}

	@Test
	void zieheGeldAbEssentailsTakesThePriceFromTheEssentialsBalanceOrRefuses() throws Exception {
		play("join Kim");
		Player kim = player("Kim");
		// A new Essentials user starts at 0, so a price of 10 is refused.
		assertFalse(MYAPI.ZieheGeldAbEssentails(10, kim, "Euro", "[Bank]"));
		Essentials essentials = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
		essentials.getUser(kim).setMoney(BigDecimal.valueOf(25));
		assertTrue(MYAPI.ZieheGeldAbEssentails(10, kim, "Euro", "[Bank]"));
		assertEquals(15, essentials.getUser(kim).getMoney().intValue());
		// The message prints the double price, so 10 shows as "10.0".
		assertTrue(got(kim, "[Bank] Dir wurden 10.0 Euro abgezogen!"));
		essentials.getUser(kim).setMoney(new BigDecimal("10.50"));
		assertTrue(MYAPI.ZieheGeldAbEssentails(10.25, kim, "Euro", "[Bank]"));
		// 10.50 minus 10.25 leaves 0.25; compareTo is used because BigDecimal.equals also compares
		// scale.
		assertEquals(0, new BigDecimal("0.25").compareTo(essentials.getUser(kim).getMoney()));
	}

	@Test
	void onInventoryClickBetaRunsTheCommandAsThePlayerOnTheNamedItem() {
		play("join Admin system.crates.admin");
		// Slot 0 of the 9-slot inventory titled "Menü" holds an emerald named "§aCrates", the name
		// that the click below passes in.
		Inventory menu = MYAPI.FügeZumInventarEinItemHinzu(MYAPI.ErstelleEinInventar(9, "Menü"), Material.EMERALD, 0, 0, 1, "§aCrates", null);
		assertSame(menu, MYAPI.ÖffneDasInventar(menu, player("Admin")));
		InventoryClickEvent click = new InventoryClickEvent(player("Admin"), menu, 0);
		// The test expects this click on slot 0 to be cancelled and /crates to run as Admin, which
		// is seen when the main menu's inventory is sent to him.
		MYAPI.onInventoryClickBETA(click, "world", "Menü", " ", "§aCrates", Sound.ENTITY_PLAYER_LEVELUP, Sound.BLOCK_NOTE_BASS, 1, 1, 1, 1, "/crates");
		assertTrue(click.isCancelled());
		assertTrue(got(player("Admin"), "inventory Crates » Einstellungen: "));
	}

	@Test
	void whatSaveDataFromCratesSavesLoadDataFromCratesReadsBack() {
		ConfigManager.loadDataFromCrates();
		ConfigManager.cratesLoadData.set("Crates.Eisen.name", "Eisen");
		ConfigManager.saveDataFromCrates();
		// Swapping in an empty configuration means the next load must read the file rather than
		// keep the old object.
		ConfigManager.cratesLoadData = new YamlConfiguration();
		ConfigManager.loadDataFromCrates();
		assertEquals("Eisen", ConfigManager.cratesLoadData.getString("Crates.Eisen.name"));
		// The test expects section to hold the keys under Crates; Eisen is the only key because
		// each test starts with CratesData.yml deleted.
		assertEquals("[Eisen]", ConfigManager.section.getKeys(false).toString());
	}
}
