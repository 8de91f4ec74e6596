/*
 * Replaces the default quit message with the configured text, with colour codes converted and
 * %PLAYER% set to the leaving player's name.
 */
package me.dalvavex.chat.listeners;

import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		event.setQuitMessage(MessagesConfig.cfg.getString("Quit.Message").replace("&", "§").replace("%PLAYER%", player.getName()));
	}
}
