/*
 * Toggles a stored mute flag for an online player and keeps the flags in a YAML file, keyed by
 * lowercased player name. onCommand reads the flag with isMuted and writes the opposite value with
 * setMuted. Both static helpers load the file from disk on every call, so no mute state is held in
 * memory.
 */
package me.dalvavex.chat.commands;

import java.io.File;
import java.io.IOException;

import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MuteCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (player.hasPermission("chatmanager.mute")) {
				if (command.getName().equalsIgnoreCase("mute")) {

					if (args.length == 1) {
						Player target = Bukkit.getPlayer(args[0]);

						if (target != null) {

							// Toggle: a muted player is unmuted and an unmuted player is muted.
							// Only exactly one argument is accepted.
							if (isMuted(target.getName())) {
								setMuted(target.getName(), false);
								player.sendMessage(MessagesConfig.cfg.getString("Mute.OffPlayer").replace("&", "§")
										.toString().replace("%TARGET%", target.getName()));
							} else {
								setMuted(target.getName(), true);
								player.sendMessage(MessagesConfig.cfg.getString("Mute.OnPlayer").replace("&", "§")
										.toString().replace("%TARGET%", target.getName()));
							}

						} else {
							player.sendMessage(MessagesConfig.cfg.getString("Mute.NotOnline").replace("&", "§")
									.toString().replace("%TARGET%", args[0]));
						}

					} else
						player.sendMessage(MessagesConfig.cfg.getString("Mute.Usage").replace("&", "§").toString());
				}
			} else
				player.sendMessage(MessagesConfig.cfg.getString("NoPermissions").replace("&", "§").toString());
		}
		return true;
	}

	/**
	 * Makes sure the folder and the file exist, then reads the flag. A name with no entry yields
	 * false, so unknown players count as unmuted. Lowercasing makes "Steve" and "steve" share one
	 * entry.
	 */
	public static boolean isMuted(String name) {

		// The relative path resolves against the process working directory, and the doubled
		// slashes collapse to single separators.
		File file = new File("plugins//ChatManager");
		File mFile = new File("plugins//ChatManager//mute.yml");

		if (!file.exists())
			file.mkdir();
		if (!mFile.exists()) {
			try {
				mFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		FileConfiguration cfg = YamlConfiguration.loadConfiguration(mFile);

		return cfg.getBoolean(name.toLowerCase());
	}

	/**
	 * Load, change one key, save: each call rewrites the whole file with all existing entries plus
	 * the updated one. A save error is printed, and the method then returns normally.
	 */
	public static void setMuted(String name, boolean muted) {

		File file = new File("plugins//ChatManager");
		File mFile = new File("plugins//ChatManager//mute.yml");

		if (!file.exists())
			file.mkdir();
		if (!mFile.exists()) {
			try {
				mFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		FileConfiguration cfg = YamlConfiguration.loadConfiguration(mFile);

		cfg.set(name.toLowerCase(), muted);

		try {
			cfg.save(mFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
