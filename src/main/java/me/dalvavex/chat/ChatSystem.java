/*
 * Main plugin class. On enable it prepares the main config and two custom configuration sources,
 * registers three event listeners and nine command executors, starts automatic broadcasts and
 * builds a scoreboard whose twelve teams carry configurable rank prefixes. Shared state lives in
 * public static fields: the plugin instance, the global chat switch, the scoreboard and the list
 * of spying players. The command classes read and change these fields directly. assignTeam depends
 * on onEnable having run first, because it reads the scoreboard and the teams created there.
 */
package me.dalvavex.chat;

import java.util.ArrayList;

import me.dalvavex.chat.commands.BroadcastCommand;
import me.dalvavex.chat.commands.ChatClearCommand;
import me.dalvavex.chat.commands.ChatReloadCommand;
import me.dalvavex.chat.commands.GlobalMuteCommand;
import me.dalvavex.chat.commands.MsgCommand;
import me.dalvavex.chat.commands.MuteCommand;
import me.dalvavex.chat.commands.SpyCommand;
import me.dalvavex.chat.commands.TeamSpeakCommand;
import me.dalvavex.chat.commands.VoteCommand;
import me.dalvavex.chat.config.ChatConfig;
import me.dalvavex.chat.config.MessagesConfig;
import me.dalvavex.chat.listeners.ChatListener;
import me.dalvavex.chat.listeners.PlayerJoinListener;
import me.dalvavex.chat.listeners.PlayerQuitListener;
import me.dalvavex.chat.messaging.BroadcastScheduler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class ChatSystem extends JavaPlugin {

	/**
	 * Set at the very start of onEnable so code elsewhere, such as the reload command, can reach
	 * the plugin's own configuration through it.
	 */
	public static ChatSystem instance;
	/**
	 * Shared chat switch. The global mute command sets it to false to mute and back to true to
	 * lift the mute. It starts as true on each load.
	 */
	public static boolean chatEnabled = true;
	/**
	 * One board shared by all players; it stays null until onEnable creates it.
	 */
	public static Scoreboard scoreboard;
	/**
	 * Players who turned on spying with the spy command; the msg command copies each private
	 * message to every entry. Entries are Player objects, matched with contains and remove.
	 */
	public static ArrayList<Player> spies = new ArrayList<Player>();

	@Override
	public void onEnable() {
		instance = this;
		// Marks default values for copying, so the saveConfig call that follows writes them into
		// the main config file along with any existing keys.
		setConfigDefaults();

		saveConfig();

		// Chat Config laden oder erstellen
		if (!ChatConfig.file.exists()) {
			// Defaults are written only when the file is absent, and an existing file is left as
			// it is. The "loaded" console line below prints in both cases.
			ChatConfig.setDefaults();
			Bukkit.getConsoleSender().sendMessage("§7[§cChatSystem§7] Chat-Einstellungen erstellt");
		}
		Bukkit.getConsoleSender().sendMessage("§7[§cChatSystem§7] Chat-Einstellungen geladen");

		// Messages Config laden oder erstellen
		if (!MessagesConfig.file.exists()) {
			MessagesConfig.setDefaults();
			Bukkit.getConsoleSender().sendMessage("§7[§cChatSystem§7] Messages-Einstellungen erstellt");
		}
		Bukkit.getConsoleSender().sendMessage("§7[§cChatSystem§7] Messages-Einstellungen geladen");

		// Each listener and executor is created once here and reused for every event and every
		// command call.
		Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerQuitListener(), this);
		Bukkit.getPluginManager().registerEvents(new ChatListener(), this);

		// Each name must be declared in the plugin descriptor, because getCommand returns null for
		// a name it does not know.
		getCommand("vote").setExecutor(new VoteCommand());
		getCommand("ts").setExecutor(new TeamSpeakCommand());
		getCommand("chatclear").setExecutor(new ChatClearCommand());
		getCommand("broadcast").setExecutor(new BroadcastCommand());
		getCommand("globalmute").setExecutor(new GlobalMuteCommand());
		getCommand("mute").setExecutor(new MuteCommand());
		getCommand("chatreload").setExecutor(new ChatReloadCommand());
		getCommand("msg").setExecutor(new MsgCommand());
		getCommand("spy").setExecutor(new SpyCommand());

		BroadcastScheduler.startAutoBroadcast();

		// Scoreboard Tablist
		scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();

		// Each prefix turns & colour codes into § codes, so "&c" becomes "§c". A missing key makes
		// getString return null, and the replace call then throws.
		String ownerPrefix = ChatConfig.cfg.getString("TabPrefix.Owner").replace("&", "§").toString();
		String adminPrefix = ChatConfig.cfg.getString("TabPrefix.Admin").replace("&", "§").toString();
		String srDevPrefix = ChatConfig.cfg.getString("TabPrefix.SeniorDeveloper").replace("&", "§").toString();
		String srModPrefix = ChatConfig.cfg.getString("TabPrefix.SeniorModerator").replace("&", "§").toString();
		String modPrefix = ChatConfig.cfg.getString("TabPrefix.Moderator").replace("&", "§").toString();
		String devPrefix = ChatConfig.cfg.getString("TabPrefix.Developer").replace("&", "§").toString();
		String youTuberPrefix = ChatConfig.cfg.getString("TabPrefix.YouTuber").replace("&", "§").toString();
		String premiumPlusPrefix = ChatConfig.cfg.getString("TabPrefix.PremiumPlus").replace("&", "§").toString();
		String supporterPrefix = ChatConfig.cfg.getString("TabPrefix.Supporter").replace("&", "§").toString();
		String builderPrefix = ChatConfig.cfg.getString("TabPrefix.Builder").replace("&", "§").toString();
		String premiumPrefix = ChatConfig.cfg.getString("TabPrefix.Premium").replace("&", "§").toString();
		String spielerPrefix = ChatConfig.cfg.getString("TabPrefix.Spieler").replace("&", "§").toString();

		// The two-digit number at the front makes the team names sort alphabetically in rank
		// order, from 00Owner to 11Spieler. The board is brand new, so no name can clash.
		scoreboard.registerNewTeam("00Owner");
		scoreboard.registerNewTeam("01Admin");
		scoreboard.registerNewTeam("02SrDev");
		scoreboard.registerNewTeam("03SrMod");
		scoreboard.registerNewTeam("04Dev");
		scoreboard.registerNewTeam("05Mod");
		scoreboard.registerNewTeam("06Supporter");
		scoreboard.registerNewTeam("07Builder");
		scoreboard.registerNewTeam("08YouTuber");
		scoreboard.registerNewTeam("09PremiumPlus");
		scoreboard.registerNewTeam("10Premium");
		scoreboard.registerNewTeam("11Spieler");

		// Team 04Dev takes the developer prefix and 05Mod the moderator prefix, which matches the
		// permission order used in assignTeam.
		scoreboard.getTeam("00Owner").setPrefix(ownerPrefix);
		scoreboard.getTeam("01Admin").setPrefix(adminPrefix);
		scoreboard.getTeam("02SrDev").setPrefix(srDevPrefix);
		scoreboard.getTeam("03SrMod").setPrefix(srModPrefix);
		scoreboard.getTeam("04Dev").setPrefix(devPrefix);
		scoreboard.getTeam("05Mod").setPrefix(modPrefix);
		scoreboard.getTeam("06Supporter").setPrefix(supporterPrefix);
		scoreboard.getTeam("07Builder").setPrefix(builderPrefix);
		scoreboard.getTeam("08YouTuber").setPrefix(youTuberPrefix);
		scoreboard.getTeam("09PremiumPlus").setPrefix(premiumPlusPrefix);
		scoreboard.getTeam("10Premium").setPrefix(premiumPrefix);
		scoreboard.getTeam("11Spieler").setPrefix(spielerPrefix);

	}

	@Override
	public void onDisable() {

	}

	public void setConfigDefaults() {
		getConfig().options().copyDefaults(true);
	}

	/**
	 * Puts the player in the team of the highest rank they hold and shows that rank's prefix
	 * before their name. Permissions are tested from the top down and the first match wins, so a
	 * player with both chatmanager.mod and chatmanager.premium lands in 05Mod. A player who
	 * matches none falls through to 11Spieler.
	 */
	public static void assignTeam(Player player) {
		String team = "";

		if (player.hasPermission("chatmanager.owner")) {
			team = "00Owner";
		} else if (player.hasPermission("chatmanager.admin")) {
			team = "01Admin";
		} else if (player.hasPermission("chatmanager.srdev")) {
			team = "02SrDev";
		} else if (player.hasPermission("chatmanager.srmod")) {
			team = "03SrMod";
		} else if (player.hasPermission("chatmanager.dev")) {
			team = "04Dev";
		} else if (player.hasPermission("chatmanager.mod")) {
			team = "05Mod";
		} else if (player.hasPermission("chatmanager.sup")) {
			team = "06Supporter";
		} else if (player.hasPermission("chatmanager.builder")) {
			team = "07Builder";
		} else if (player.hasPermission("chatmanager.youtuber")) {
			team = "08YouTuber";
		} else if (player.hasPermission("chatmanager.premiumplus")) {
			team = "09PremiumPlus";
		} else if (player.hasPermission("chatmanager.premium")) {
			team = "10Premium";
		} else
			team = "11Spieler";

		scoreboard.getTeam(team).addPlayer(player);
		// The display name is the prefix followed by the plain name, so the prefix "§cOwner " and
		// the name Steve give "§cOwner Steve".
		player.setDisplayName(scoreboard.getTeam(team).getPrefix() + player.getName());

		// Re-applies the shared board to everyone online, so every client shows the updated teams
		// and not only the player who was just assigned.
		for (Player all : Bukkit.getOnlinePlayers())
			all.setScoreboard(ChatSystem.scoreboard);
	}
}
