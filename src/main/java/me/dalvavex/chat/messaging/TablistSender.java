/*
 * Sets a player's tab-list header and footer by building the raw packet, putting the footer into
 * it through reflection, and sending it on the player's connection.
 */
package me.dalvavex.chat.messaging;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TablistSender {
	public static void sendTablist(Player p, String header, String footer) {
		CraftPlayer player = (CraftPlayer)p;
		if (header == null) {
			header = "";
		}
		if (footer == null) {
			footer = "";
		}
		// Null inputs were turned into "" above, so the JSON text value never comes from a null
		// string.
		IChatBaseComponent headerJson = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + header + "\"}");
		IChatBaseComponent footerJson = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + footer + "\"}");
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(headerJson);
		try {
			// the packet has no footer constructor, so the footer field is set by reflection
			Field footerField = packet.getClass().getDeclaredField("b");
			footerField.setAccessible(true);
			footerField.set(packet, footerJson);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// Because this is in finally, the packet is sent even if setting the footer fails, and
			// in that case it carries only the header.
			player.getHandle().playerConnection.sendPacket(packet);
		}
	}
}
