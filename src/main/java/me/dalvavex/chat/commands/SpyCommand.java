/*
 * Lets a player holding chatmanager.spy switch on or off the copies of other players' private
 * messages, by adding themselves to or removing themselves from the shared ChatSystem.spies list.
 */
package me.dalvavex.chat.commands;

import me.dalvavex.chat.ChatSystem;
import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpyCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (player.hasPermission("chatmanager.spy")) {
				if (command.getName().equalsIgnoreCase("spy")) {
					if (args.length == 0) {
						// The contains check guards the add, so a player appears in the list at
						// most once. Passing any argument only shows the usage text.
						if (ChatSystem.spies.contains(player)) {
							ChatSystem.spies.remove(player);
							player.sendMessage(
									MessagesConfig.cfg.getString("MSG.Spy.Disabled").replace("&", "§").toString());
						} else {
							ChatSystem.spies.add(player);
							player.sendMessage(
									MessagesConfig.cfg.getString("MSG.Spy.Enabled").replace("&", "§").toString());
						}

					} else
						player.sendMessage(MessagesConfig.cfg.getString("MSG.Spy.Usage").replace("&", "§"));
				}
			} else
				player.sendMessage(MessagesConfig.cfg.getString("NoPermissions").replace("&", "§"));
		}
		return true;
	}
}
