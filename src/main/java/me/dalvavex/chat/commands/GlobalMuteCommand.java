/*
 * Switches the shared ChatSystem.chatEnabled flag, announces each change to the whole server and
 * confirms it to the issuer. With no arguments it flips the current state; with one argument it
 * sets the state explicitly; anything else prints the usage text. Only players holding
 * chatmanager.globalmute may use it.
 */
package me.dalvavex.chat.commands;

import me.dalvavex.chat.ChatSystem;
import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GlobalMuteCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (player.hasPermission("chatmanager.globalmute")) {
				if (command.getName().equalsIgnoreCase("globalmute")) {

					if (args.length == 0) {

						// Muting means turning chat off. When chat is enabled, the toggle disables
						// it and broadcasts the "Enabled" text, because it is the mute that
						// becomes enabled.
						if (ChatSystem.chatEnabled) {
							ChatSystem.chatEnabled = false;
							Bukkit.broadcastMessage(
									MessagesConfig.cfg.getString("Globalmute.Enabled").replace("&", "§").toString());

							player.sendMessage(MessagesConfig.cfg.getString("Globalmute.Player.Enabled")
									.replace("&", "§").toString());
						} else {
							ChatSystem.chatEnabled = true;

							Bukkit.broadcastMessage(MessagesConfig.cfg.getString("Globalmute.Disabled")
									.replace("&", "§").toString());
							player.sendMessage(MessagesConfig.cfg.getString("Globalmute.Player.Disabled")
									.replace("&", "§").toString());
						}

					} else if (args.length == 1) {

						// Accepts English and German words, case-insensitive: "on" or "an" mutes
						// and "off" or "aus" unmutes. Setting a state that is already set still
						// broadcasts the message again.
						if (args[0].equalsIgnoreCase("on") || args[0].equalsIgnoreCase("an")) {
							ChatSystem.chatEnabled = false;

							Bukkit.broadcastMessage(
									MessagesConfig.cfg.getString("Globalmute.Enabled").replace("&", "§").toString());
							player.sendMessage(MessagesConfig.cfg.getString("Globalmute.Player.Enabled")
									.replace("&", "§").toString());

						} else if (args[0].equalsIgnoreCase("off") || args[0].equalsIgnoreCase("aus")) {
							ChatSystem.chatEnabled = true;

							Bukkit.broadcastMessage(MessagesConfig.cfg.getString("Globalmute.Disabled")
									.replace("&", "§").toString());
							player.sendMessage(MessagesConfig.cfg.getString("Globalmute.Player.Disabled")
									.replace("&", "§").toString());
						} else {
							player.sendMessage(
									MessagesConfig.cfg.getString("Globalmute.Usage").replace("&", "§").toString());
						}

					} else {
						player.sendMessage(
								MessagesConfig.cfg.getString("Globalmute.Usage").replace("&", "§").toString());
					}
				}
			} else
				player.sendMessage(MessagesConfig.cfg.getString("NoPermissions").replace("&", "§").toString());
		}
		return true;
	}
}
