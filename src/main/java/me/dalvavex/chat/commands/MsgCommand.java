/*
 * Delivers a private message from one player to another online player whose name matches exactly,
 * confirms it to the sender and copies it to every player in ChatSystem.spies. It needs
 * chatmanager.msg and at least a target name plus one word.
 */
package me.dalvavex.chat.commands;

import me.dalvavex.chat.ChatSystem;
import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MsgCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		String message = "";
		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (player.hasPermission("chatmanager.msg")) {
				if (command.getName().equalsIgnoreCase("msg")) {
					if (args.length >= 2) {

						Player target = player.getServer().getPlayerExact(args[0]);

						// Each word is added with a space in front of it, so args
						// ["Bob","hi","there"] give " hi there", with a leading space.
						for (int i = 1; i < args.length; i++) {
							message = message + ' ' + args[i];
						}

						if (target != null) {

							// %MESSAGE% is replaced after the & conversion, so an & typed in the
							// message stays literal while codes in the template are converted.
							String textForTarget = MessagesConfig.cfg.getString("MSG.Get")
									.replace("%SENDER%", player.getName()).replace("&", "§").replace("%MESSAGE%",
											message);
							String textForPlayer = MessagesConfig.cfg.getString("MSG.Send")
									.replace("%TARGET%", target.getName()).replace("&", "§").replace("%MESSAGE%",
											message);

							target.sendMessage(textForTarget);
							player.sendMessage(textForPlayer);

							for (Player spy : ChatSystem.spies) {
								spy.sendMessage("§7[§cSpy§7] §a" + player.getName() + " §7»§a " + target.getName()
										+ "§7: " + message);
							}
							message = "";

						} else {
							player.sendMessage(MessagesConfig.cfg.getString("MSG.NotOnline").replace("&", "§")
									.toString().replace("%TARGET%", args[0]));
						}

					} else {
						player.sendMessage(MessagesConfig.cfg.getString("MSG.Usage").replace("&", "§").toString());
					}
				}
			} else
				player.sendMessage(MessagesConfig.cfg.getString("NoPermissions").replace("&", "§").toString());
		}

		return true;
	}
}
