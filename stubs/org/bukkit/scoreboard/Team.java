// Stand-in for the Minecraft server's API: only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
	final Set<String> players = new HashSet<>();
	private final Scoreboard scoreboard;
	private final String name;
	private String prefix = "";

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * A player is in one team of a scoreboard at a time, so he leaves the one he was in.
	 */
	public void addPlayer(Player player) {
		for (Team team : scoreboard.teams.values()) {
			team.players.remove(player.getName());
		}
		players.add(player.getName());
	}
}
