/*
 * Checks what joining and quitting show, and which tab team a player's permissions choose. The
 * screen map of the player's connection records the title, subtitle and tab header and footer
 * packets sent while joining. The team and coloured display name are not set at join but one
 * scheduler tick later. The list command then prints the tab list sorted by team name.
 */
package me.dalvavex.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.Map;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class JoinTest extends ServerTest {

	@Test
	void joinShowsMessageTitleAndTablistThenTheTeamOneTickLater() {
		CraftPlayer alex = join("Alex");
		// The join runs through execute, not join(), so that the join lines stay in both players'
		// lists.
		server.execute("join Steve chatmanager.owner");
		CraftPlayer steve = (CraftPlayer) server.getPlayerExact("Steve");
		assertEquals("§7[§a+§7] Steve", last(alex));
		assertEquals("§7[§a+§7] Steve", last(steve));
		Map<String, String> screen = steve.getHandle().playerConnection.screen;
		assertEquals("§3Wilkommen", screen.get("title"));
		assertEquals("§7auf deinem Server!", screen.get("subtitle"));
		assertEquals("§7Das ist ein Header\n§7---------------------------", screen.get("header"));
		assertEquals("§7---------------------------\n§9short.example/channel", screen.get("footer"));

		// Right after joining, the name is still plain; the coloured name comes with the team on
		// the next tick.
		assertEquals("Steve", steve.getDisplayName());
		server.execute("tick 1");
		assertEquals("§4Steve", steve.getDisplayName());
		server.execute("list");
		// The last two console lines are the tab list: Steve's 00Owner team sorts before Alex's
		// 11Spieler.
		assertEquals(Arrays.asList("§4Steve", "§aAlex"), console().subList(console().size() - 2, console().size()));
	}

	@Test
	void quitShowsMessage() {
		CraftPlayer alex = join("Alex");
		join("Steve");
		server.execute("quit Steve");
		assertEquals("§7[§c-§7] Steve", last(alex));
	}

	@Test
	void tabTeamIsTheLaddersFirstPermission() {
		// Mod holds premium, mod and builder; mod comes earliest in the rank order, giving team
		// 05Mod.
		CraftPlayer mod = join("Mod", "chatmanager.premium", "chatmanager.mod", "chatmanager.builder");
		CraftPlayer alex = join("Alex", "chatmanager.bypass");
		// assignTeam is called directly, so no tick is needed.
		ChatSystem.assignTeam(mod);
		ChatSystem.assignTeam(alex);
		assertEquals("05Mod", ChatSystem.scoreboard.getPlayerTeam(mod).getName());
		assertEquals("§cMod", mod.getDisplayName());
		// bypass is no rank, so Alex falls to 11Spieler.
		assertEquals("11Spieler", ChatSystem.scoreboard.getPlayerTeam(alex).getName());
		assertEquals("§aAlex", alex.getDisplayName());
		assertSame(ChatSystem.scoreboard, mod.getScoreboard());
	}
}
