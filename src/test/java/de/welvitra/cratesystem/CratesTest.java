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
		if (server == null) server = Server.start();
	}

	@BeforeEach
	void clearCrates() {
		new File("plugins/Crates/CratesData.yml").delete();
		Cache.crateSpeicher.clear();
		Cache.eingabe.clear();
		Cache.playerMussEingabe.clear();
		Cache.setName = false;
		Cache.setSkull = false;
		Cache.setlore = false;
		Cache.autoEvent = false;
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
