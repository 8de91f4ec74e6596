/*
 * Shows the text stored under TeamSpeak.IP to a player holding chatmanager.teamspeak when called
 * with no arguments, and the usage line otherwise. Players without the permission get the
 * no-permission text, and console senders get no reply.
 */
package me.dalvavex.chat.commands;

import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamSpeakCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (player.hasPermission("chatmanager.teamspeak")) {
				if (command.getName().equalsIgnoreCase("ts")) {

					if (args.length == 0) {
						player.sendMessage(
								MessagesConfig.cfg.getString("TeamSpeak.IP").replace("&", "§").toString());
					} else
						player.sendMessage(
								MessagesConfig.cfg.getString("TeamSpeak.Usage").replace("&", "§").toString());
				}
			} else
				player.sendMessage(MessagesConfig.cfg.getString("NoPermissions").replace("&", "§").toString());
		}
		return true;
	}
}
