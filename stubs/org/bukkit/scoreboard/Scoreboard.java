// Stand-in for the Minecraft server's API: only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Scoreboard {
	final Map<String, Team> teams = new HashMap<>();

	public Team registerNewTeam(String name) {
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	/**
	 * Null when no team of this name is registered.
	 */
	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team getPlayerTeam(Player player) {
		for (Team team : teams.values()) {
			if (team.players.contains(player.getName())) {
				return team;
			}
		}
		return null;
	}
}
