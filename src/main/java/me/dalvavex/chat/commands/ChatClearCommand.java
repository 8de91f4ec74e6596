/*
 * Clears chat by sending blank lines. With no argument it clears every online player who lacks
 * chatmanager.bypass; with one argument it clears a single named player; any other argument count
 * gets the usage text. %PLAYER% is filled with the issuer's name and %TARGET% with the target's
 * name.
 */
package me.dalvavex.chat.commands;

import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClearCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (player.hasPermission("chatmanager.chatclear")) {

				if (command.getName().equalsIgnoreCase("chatclear")) {

					if (args.length == 0) {

						for (Player all : Bukkit.getOnlinePlayers()) {
							// Bypass holders keep their chat and only get a notice. The issuer is
							// cleared as well, unless they hold the bypass permission themselves.
							if (!all.hasPermission("chatmanager.bypass")) {
								// The bound is inclusive: i runs from 0 to 130, so 131 empty lines
								// push older messages out of view.
								for (int i = 0; i <= 130; i++) {
									all.sendMessage("");
								}
								all.sendMessage(
										MessagesConfig.cfg.getString("ChatClear.Message").replace("&", "§").toString()
												.replace("%PLAYER%", player.getName()));
							} else {
								all.sendMessage(MessagesConfig.cfg.getString("ChatClear.Bypass").replace("&", "§")
										.toString());
							}
						}
					} else if (args.length == 1) {
						// Null means no online player matched. In that case the raw argument is
						// echoed in the NotOnline message.
						Player p = Bukkit.getPlayer(args[0]);
						if (p != null) {

							for (int i = 0; i <= 130; i++) {
								p.sendMessage("");
							}

							p.sendMessage(MessagesConfig.cfg.getString("ChatClear.TargetMessage").replace("&", "§")
									.toString().replace("%PLAYER%", player.getName()));

							player.sendMessage(
									MessagesConfig.cfg.getString("ChatClear.PlayerMessage").replace("&", "§")
											.toString().replace("%TARGET%", p.getName().toString()));

						} else
							player.sendMessage(MessagesConfig.cfg.getString("ChatClear.NotOnline").replace("&", "§")
									.toString().replace("%TARGET%", args[0]));
					} else
						player.sendMessage(MessagesConfig.cfg.getString("ChatClear.Usage").replace("&", "§"));
				}
			} else
				player.sendMessage(MessagesConfig.cfg.getString("NoPermissions").replace("&", "§").toString());
		}
		return true;
	}
}
