/*
 * Sends the command's arguments, joined by single spaces, to the whole server behind a configured
 * prefix. Only players holding chatmanager.broadcast may use it, and console senders get no reply.
 */
package me.dalvavex.chat.commands;

import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadcastCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (player.hasPermission("chatmanager.broadcast")) {

				if (command.getName().equalsIgnoreCase("broadcast")) {

					String startBroadcast = MessagesConfig.cfg.getString("Broadcast.Prefix").replace("&", "§");
					String message = "";

					// Joins the args with no leading space, so ["Hi","&aall"] becomes "Hi &aall"
					// and then "Hi §aall" after conversion. With no arguments, only the prefix is
					// broadcast.
					for (int i = 0; i < args.length; i++) {

						if (i == 0) {
							message = message + args[i];
						} else {
							message = message + " " + args[i];
						}
					}

					message = message.replace("&", "§");

					Bukkit.broadcastMessage(startBroadcast + message);

				}
			} else {
				player.sendMessage(MessagesConfig.cfg.getString("NoPermissions").replace("&", "§").toString());
			}
		}

		// Returning true on every path stops Bukkit from printing the descriptor's usage text.
		return true;
	}
}
