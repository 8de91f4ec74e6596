/*
 * Prints four configured lines, Vote.Line1 to Vote.Line4, to a player holding chatmanager.vote.
 * Arguments produce the usage text instead, and non-player senders get nothing.
 */
package me.dalvavex.chat.commands;

import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VoteCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (player.hasPermission("chatmanager.vote")) {
				if (command.getName().equalsIgnoreCase("vote")) {

					if (args.length == 0) {

						// All four strings are read and converted before any of them is sent, so a
						// missing key throws before the player sees a partial list.
						String line1 = MessagesConfig.cfg.getString("Vote.Line1").replace("&", "§").toString();
						String line2 = MessagesConfig.cfg.getString("Vote.Line2").replace("&", "§").toString();
						String line3 = MessagesConfig.cfg.getString("Vote.Line3").replace("&", "§").toString();
						String line4 = MessagesConfig.cfg.getString("Vote.Line4").replace("&", "§").toString();

						player.sendMessage(line1);
						player.sendMessage(line2);
						player.sendMessage(line3);
						player.sendMessage(line4);

					} else
						player.sendMessage(MessagesConfig.cfg.getString("Vote.Usage").replace("&", "§").toString());
				}
			} else
				player.sendMessage(MessagesConfig.cfg.getString("NoPermissions").replace("&", "§").toString());
		}

		return true;
	}
}
