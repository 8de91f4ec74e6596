// Stand-in for the Minecraft server's API: only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender {
	String getName();

	boolean hasPermission(String name);

	String getDisplayName();

	void setDisplayName(String name);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);

	Server getServer();
}
