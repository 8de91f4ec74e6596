/*
 * Lets a player holding chatmanager.reload reread the main config and both custom configuration
 * sources. Any argument shows the usage text instead, and console senders get no reply.
 */
package me.dalvavex.chat.commands;

import me.dalvavex.chat.ChatSystem;
import me.dalvavex.chat.config.ChatConfig;
import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatReloadCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (player.hasPermission("chatmanager.reload")) {
				if (command.getName().equalsIgnoreCase("chatreload")) {
					if (args.length == 0) {
						ChatSystem.instance.reloadConfig();
						// The confirmation below is read from MessagesConfig after its reload, so
						// it already uses the new text.
						MessagesConfig.reload();
						ChatConfig.reload();

						player.sendMessage(
								MessagesConfig.cfg.getString("ChatReload.Message").replace("&", "§").toString());
					} else
						player.sendMessage(
								MessagesConfig.cfg.getString("ChatReload.Usage").replace("&", "§").toString());
				}

			} else
				player.sendMessage(MessagesConfig.cfg.getString("NoPermissions").replace("&", "§").toString());
		}
		return true;
	}
}
