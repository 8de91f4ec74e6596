package me.dalvavex.chat.listeners;

import me.dalvavex.chat.ChatSystem;
import me.dalvavex.chat.commands.MuteCommand;
import me.dalvavex.chat.config.ChatConfig;
import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Stops chat during the global mute, from muted players and with blacklisted words, and formats
 * the rest with the rank's prefix and colour. The configs are read on each message, so a reload
 * applies at once.
 */
public class ChatListener implements Listener {

	// The ranks in the order ChatSystem.assignTeam checks them, with their keys in chat.yml.
	static final String[] PERMISSIONS = { "owner", "admin", "srdev", "srmod", "dev", "mod", "sup", "builder",
			"youtuber", "premiumplus", "premium" };
	static final String[] RANKS = { "Owner", "Admin", "SeniorDeveloper", "SeniorModerator", "Developer", "Moderator",
			"Supporter", "Builder", "YouTuber", "PremiumPlus", "Premium" };

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		String message = event.getMessage();

		boolean blacklisted = false;
		for (String word : ChatSystem.instance.getConfig().getStringList("BlackList")) {
			if (message.toLowerCase().contains(word.toLowerCase())) {
				blacklisted = true;
			}
		}

		if (!ChatSystem.chatEnabled && !player.hasPermission("chatmanager.bypass")) {
			event.setCancelled(true);
			player.sendMessage(MessagesConfig.cfg.getString("Globalmute.Active").replace("&", "§"));
		} else if (MuteCommand.isMuted(player.getName())) {
			event.setCancelled(true);
			player.sendMessage(MessagesConfig.cfg.getString("Mute.Muted1").replace("&", "§"));
			player.sendMessage(MessagesConfig.cfg.getString("Mute.Muted2").replace("&", "§"));
		} else if (blacklisted) {
			event.setCancelled(true);
			player.sendMessage(MessagesConfig.cfg.getString("NotAllowed").replace("&", "§").replace("%MESSAGE%", message));
			for (Player all : Bukkit.getOnlinePlayers()) {
				if (all.hasPermission("chatmanager.bypass")) {
					all.sendMessage(MessagesConfig.cfg.getString("BlackList.Line").replace("&", "§")
							.replace("%PLAYER%", player.getName()).replace("%MESSAGE%", message));
				}
			}
		} else {
			// The first rank held wins, and none gives Spieler.
			String rank = "Spieler";
			for (int i = 0; i < PERMISSIONS.length; i++) {
				if (player.hasPermission("chatmanager." + PERMISSIONS[i])) {
					rank = RANKS[i];
					break;
				}
			}
			// Only the configured parts get colour codes; %2$s is the message as typed.
			event.setFormat(ChatConfig.cfg.getString("Prefix." + rank).replace("&", "§") + player.getName()
					+ ChatConfig.cfg.getString("OfficialSuffix").replace("&", "§") + " "
					+ ChatConfig.cfg.getString("Color." + rank).replace("&", "§") + "%2$s");
		}
	}
}
