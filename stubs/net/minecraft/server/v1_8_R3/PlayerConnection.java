// Stand-in for the Minecraft server's connection to a player: it shows what the player's screen
// would (title, subtitle, tab header and footer), prints it and keeps it.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class PlayerConnection {
	public final Map<String, String> screen = new HashMap<>();
	private final String name;

	PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Packet packet) {
		packet.show(this);
	}

	void show(String part, IChatBaseComponent component) {
		screen.put(part, component.text);
		System.out.println("[" + name + "] " + part + ": " + component.text);
	}
}
