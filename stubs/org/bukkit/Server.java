// Stand-in for the Minecraft server: it loads the plugin and plays the console lines it reads.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Server {
	/**
	 * Online players by lower-cased name, in the order they joined.
	 */
	final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.execute(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}

	/**
	 * Loads the plugin that plugin.yml on the classpath names and enables it.
	 */
	public void start() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		plugin = JavaPlugin.load();
		plugin.onEnable();
	}

	/**
	 * Plays one console line: join NAME [PERMISSION ...], quit NAME, tick N, list, NAME /COMMAND
	 * ARGS or NAME TEXT.
	 */
	public void execute(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			CraftPlayer player = new CraftPlayer(this, words[1], Arrays.asList(words).subList(2, words.length));
			players.put(words[1].toLowerCase(), player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
			pluginManager.callEvent(event);
			broadcastMessage(event.getJoinMessage());
		} else if (words[0].equals("quit")) {
			PlayerQuitEvent event = new PlayerQuitEvent(players.remove(words[1].toLowerCase()), "§e" + words[1] + " left the game");
			pluginManager.callEvent(event);
			broadcastMessage(event.getQuitMessage());
		} else if (words[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(words[1]));
		} else if (words[0].equals("list")) {
			// The tab list as the first player sees it: sorted by team name, each name behind its
			// team's prefix.
			Scoreboard view = players.values().iterator().next().getScoreboard();
			Map<String, String> tabList = new TreeMap<>();
			for (CraftPlayer player : players.values()) {
				Team team = null;
				if (view != null) {
					team = view.getPlayerTeam(player);
				}
				if (team == null) {
					tabList.put("~" + player.getName(), player.getName());
				} else {
					tabList.put(team.getName() + player.getName(), team.getPrefix() + player.getName());
				}
			}
			for (String entry : tabList.values()) {
				console.sendMessage(entry);
			}
		} else {
			CraftPlayer player = players.get(words[0].toLowerCase());
			String text = line.trim().substring(words[0].length()).trim();
			if (text.startsWith("/")) {
				String[] args = text.substring(1).split(" +");
				plugin.getCommand(args[0].toLowerCase()).execute(player, args[0], Arrays.copyOfRange(args, 1, args.length));
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					broadcastMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
				}
			}
		}
	}

	/**
	 * The online player of exactly this name, in any case, or null.
	 */
	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	/**
	 * Like getPlayerExact, but a name that only starts the player's name matches too.
	 */
	Player getPlayer(String name) {
		Player player = getPlayerExact(name);
		for (CraftPlayer online : players.values()) {
			if (player == null && online.getName().toLowerCase().startsWith(name.toLowerCase())) {
				player = online;
			}
		}
		return player;
	}

	/**
	 * Sends the message to every online player and to the console; null sends nothing.
	 */
	void broadcastMessage(String message) {
		if (message != null) {
			for (CraftPlayer player : players.values()) {
				player.sendMessage(message);
			}
			console.sendMessage(message);
		}
	}
}
