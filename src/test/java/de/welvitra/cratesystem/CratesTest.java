package de.welvitra.cratesystem;

import de.welvitra.cratesystem.cache.Cache;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in server once, as ./start does, and plays lines of the start's input; each test begins without crates. */
abstract class CratesTest {

	static Server server;

	@BeforeAll
	static void startServer() throws Exception {
		// Started once and shared by every test class; later classes reuse it.
		if (server == null) server = Server.start();
	}

	@BeforeEach
	void clearCrates() {
		// Cache's fields are static; without clearing, a crate or pending chat step would reach
		// the next test.
		new File("plugins/Crates/CratesData.yml").delete();
		Cache.crateSpeicher.clear();
		Cache.eingabe.clear();
		Cache.playerMussEingabe.clear();
		Cache.setName.clear();
		Cache.setSkull.clear();
		Cache.setlore.clear();
		Cache.autoEvent = false;
		// Players of earlier tests leave, so every join starts fresh.
		Bukkit.getOnlinePlayers().clear();
		server.console.received.clear();
	}

	/** Admin makes the crate "Gold" through the menus and chat: head Notch, a lore, and with items, 3 diamonds. */
	static void makeGold(boolean withItems) {
		// Each step starts again from /crates; a chat line answers the prompt the click before it
		// opened.
		play("join Admin system.crates.admin", "Admin: /crates", "Admin click 1", "Admin click 1", "Admin: Gold",
				"Admin: /crates", "Admin click 4", "Admin: Notch", "Admin: /crates", "Admin click 11", "Admin: Schöne Crate");
		if (withItems) play("Admin: /crates", "Admin click 17", "Admin put 0 DIAMOND 3", "Admin close");
	}

	static void play(String... lines) {
		for (String line : lines) server.console.handle(line);
	}

	static Player player(String name) {
		return Bukkit.getPlayerExact(name);
	}

	static boolean got(CommandSender who, String text) {
		return who.received.stream().anyMatch(line -> line.contains(text));
	}
}
