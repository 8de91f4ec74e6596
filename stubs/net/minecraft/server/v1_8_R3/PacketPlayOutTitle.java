// Stand-in for the Minecraft server's title packet: only what the plugin calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}

	private final EnumTitleAction action;
	private final IChatBaseComponent text;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this.action = action;
		this.text = text;
	}

	/**
	 * The timings in ticks are not shown here.
	 */
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this(action, text);
	}

	public void show(PlayerConnection connection) {
		if (action == EnumTitleAction.TITLE) {
			connection.show("title", text);
		} else if (action == EnumTitleAction.SUBTITLE) {
			connection.show("subtitle", text);
		}
	}
}
