/*
 * On each join, replaces the join message with the configured one, optionally sets the tab-list
 * header and footer, schedules the tab-list team assignment for the next tick, and shows a welcome
 * title.
 */
package me.dalvavex.chat.listeners;

import me.dalvavex.chat.ChatSystem;
import me.dalvavex.chat.config.MessagesConfig;
import me.dalvavex.chat.messaging.TablistSender;
import me.dalvavex.chat.messaging.TitleSender;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		event.setJoinMessage(MessagesConfig.cfg.getString("Join.Message").replace("&", "§").replace("%PLAYER%", player.getName()));
		// HeaderFooter and TablistPrefix come from the plugin's main config, not from
		// MessagesConfig.
		if (ChatSystem.instance.getConfig().getBoolean("HeaderFooter")) {
			String headerLine1 = MessagesConfig.cfg.getString("Tablist.Header1").replace("&", "§");
			String headerLine2 = MessagesConfig.cfg.getString("Tablist.Header2").replace("&", "§");
			String footerLine1 = MessagesConfig.cfg.getString("Tablist.Footer1").replace("&", "§");
			String footerLine2 = MessagesConfig.cfg.getString("Tablist.Footer2").replace("&", "§");
			TablistSender.sendTablist(player, headerLine1 + "\n" + headerLine2, footerLine1 + "\n" + footerLine2);
		}
		if (ChatSystem.instance.getConfig().getBoolean("TablistPrefix")) {
			new TablistPrefixTask(player).runTaskLater(ChatSystem.instance, 1L);
		}
		// Timings are in ticks: no fade-in, 60 ticks on screen (3 seconds at 20 ticks per second),
		// and a 20-tick fade-out.
		TitleSender.sendTitle(player, MessagesConfig.cfg.getString("Join.Title").replace("&", "§"), MessagesConfig.cfg.getString("Join.Subtitle").replace("&", "§"), 0, 60, 20);
	}
}
