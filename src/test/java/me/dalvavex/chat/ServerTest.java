/*
 * Gives each test a first start and the helpers the tests share. startServer deletes the plugins
 * folder, resets the static ChatSystem fields and starts a new server. join plays a join line and
 * empties the player's message list. last and console read what players and the console received,
 * and edit changes a YAML file on disk behind the plugin.
 */
package me.dalvavex.chat;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server on an empty plugins folder before each test, as a first start.
 */
abstract class ServerTest {
	Server server;

	@BeforeEach
	void startServer() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
				// Reverse path order puts each file ahead of its folder, since File.delete fails
				// on a folder that is not empty.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		// These fields are static and outlive a server, so a test run earlier would otherwise
		// leave the mute or spies behind.
		ChatSystem.chatEnabled = true;
		ChatSystem.spies.clear();
		server = new Server();
		server.start();
	}

	/**
	 * The player joins with these permissions; what he got while joining is cleared.
	 */
	CraftPlayer join(String name, String... permissions) {
		server.execute("join " + name + " " + String.join(" ", permissions));
		CraftPlayer player = (CraftPlayer) server.getPlayerExact(name);
		// Cleared so that tests see only what follows the join.
		player.messages.clear();
		return player;
	}

	static String last(CraftPlayer player) {
		// Throws when the player has received nothing.
		return player.messages.get(player.messages.size() - 1);
	}

	static List<String> console() {
		return ((ConsoleCommandSender) Bukkit.getConsoleSender()).messages;
	}

	/**
	 * Writes only the file; the plugin sees the change after /chatreload or a restart.
	 */
	static void edit(File file, String path, Object value) throws IOException {
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(path, value);
		config.save(file);
	}
}
