// Stand-in for the Minecraft server's tab header and footer packet: only what the plugin calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
	private final IChatBaseComponent a;
	/**
	 * The footer: no constructor sets it, so callers set the field by reflection.
	 */
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		a = header;
	}

	public void show(PlayerConnection connection) {
		connection.show("header", a);
		if (b != null) {
			connection.show("footer", b);
		}
	}
}
