/*
 * Covers opening a crate's head with a right click, previewing its items with a left click and
 * dropping the head, each under its own permission: system.crates.open, system.crates.see and
 * system.crates.drop. Heads are given by console command after makeGold, and results are read from
 * inventories, open inventories and received titles.
 */
package de.welvitra.cratesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** A crate made in the menus is opened and previewed in the same run; its head is dropped only with permission. */
class OpenAndPreviewTest extends CratesTest {

	@Test
	void rightClickUsesOneHeadForOneOfTheItemsEveryTime() {
		makeGold(true);
		play("join Steve system.crates.open", "crates give Steve Gold 10", "Steve hold 0");
		// Each right click uses the head held in slot 0, the slot chosen by "Steve hold 0".
		for (int i = 0; i < 10; i++) play("Steve right");
		Inventory inventory = player("Steve").getInventory();
		// Ten heads opened against Gold's one item, 3 diamonds, must leave exactly ten stacks of
		// DIAMOND x3 and no head.
		assertEquals(Collections.nCopies(10, "DIAMOND x3"), Arrays.stream(inventory.getContents()).filter(Objects::nonNull).map(String::valueOf).collect(Collectors.toList()));
		assertTrue(got(player("Steve"), "title: Crate Gold | Wurde geöffnet!"));
	}

	@Test
	void openingIsRefusedWithoutPermissionRoomOrItems() {
		makeGold(false);
		play("join Steve", "join Alex system.crates.open", "join Bob system.crates.open", "crates give Steve Gold 1", "crates give Alex Gold 1", "crates give Bob Gold 1");
		// Bob's slot 0 holds the head and slots 1 to 35 each get a diamond, which fills all 36
		// slots and leaves no room for a reward.
		for (int slot = 1; slot < 36; slot++) player("Bob").getInventory().setItem(slot, new ItemStack(Material.DIAMOND, 1));
		play("Steve right", "Alex right", "Bob right");
		assertTrue(got(player("Steve"), "title: Zugriff Verweigert! | Darfst keine Crates Öffnen!"));
		assertTrue(got(player("Alex"), "Das Inventar für diese Crate wurde noch nicht gesetzt!"));
		assertTrue(got(player("Bob"), "title: Fehler: | Inventar voll!"));
		// Every refusal must leave the one head in slot 0.
		for (String name : new String[] {"Steve", "Alex", "Bob"}) assertEquals(1, player(name).getInventory().getItem(0).getAmount());
	}

	@Test
	void leftClickShowsTheItemsInALockedInventoryWithPermission() {
		makeGold(true);
		// Steve's put tries to place a diamond in slot 1 of the preview; the preview must cancel
		// that click, so slot 1 stays empty.
		play("join Steve system.crates.see", "join Alex", "crates give Steve Gold 1", "crates give Alex Gold 1", "Steve left", "Steve put 1 DIAMOND", "Alex left");
		assertTrue(got(player("Steve"), "inventory Crates » Crate Inventar: 0: DIAMOND x3"));
		assertNull(player("Steve").getOpenInventory().getItem(1));
		assertTrue(got(player("Alex"), "title: Zugriff Verweigert! | Darfst keine Vorschau!"));
		// Without the permission, no inventory is opened at all.
		assertNull(player("Alex").getOpenInventory());
	}

	@Test
	void aCratesHeadIsDroppedOnlyWithPermission() {
		makeGold(false);
		// A drop empties the held slot only when the event is not cancelled, so Steve keeps his
		// head and Alex loses his.
		play("join Steve", "join Alex system.crates.drop", "crates give Steve Gold 1", "crates give Alex Gold 1", "Steve drop", "Alex drop");
		assertEquals("SKULL_ITEM x1 \"Gold\"", player("Steve").getInventory().getItem(0).toString());
		assertTrue(got(player("Steve"), "title: Zugriff Verweigert! | Keine Crates droppen!"));
		assertNull(player("Alex").getInventory().getItem(0));
	}
}
