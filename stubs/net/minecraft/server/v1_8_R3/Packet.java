// Stand-in for the Minecraft server's packets: each one changes what the player's screen shows.
package net.minecraft.server.v1_8_R3;

public interface Packet {
	void show(PlayerConnection connection);
}
