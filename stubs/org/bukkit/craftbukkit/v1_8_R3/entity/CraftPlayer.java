// Stand-in for the Minecraft server's player: it prints what the player gets and keeps it.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {
	public final List<String> messages = new ArrayList<>();
	private final Server server;
	private final String name;
	private final Collection<String> permissions;
	private final EntityPlayer handle;
	private String displayName;
	private Scoreboard scoreboard;

	public CraftPlayer(Server server, String name, Collection<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		this.handle = new EntityPlayer(name);
		this.displayName = name;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/**
	 * Kept in messages and printed, not sent to a client as on the server.
	 */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only listed names count; the server also weighs operator status.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Server getServer() {
		return server;
	}
}
