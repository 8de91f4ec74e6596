/*
 * Shows a title and subtitle to one player by sending four title packets straight to the player's
 * connection: the timing packets first, then the title text and the subtitle text.
 */
package me.dalvavex.chat.messaging;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TitleSender {
	public static void sendTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        PlayerConnection con = ((CraftPlayer) p).getHandle().playerConnection;
        // Each text becomes a JSON chat component with the string as its text value.
        IChatBaseComponent titleJson = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + title + "\"}");
        IChatBaseComponent subtitleJson = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitle + "\"}");
        // fadeIn, stay and fadeOut are in ticks; the join listener passes 0, 60 and 20.
        PacketPlayOutTitle ptime = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, titleJson, fadeIn, stay, fadeOut);
        PacketPlayOutTitle psubtime = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, subtitleJson);
        PacketPlayOutTitle ptitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, titleJson);
        PacketPlayOutTitle psubtitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitleJson);
        con.sendPacket(ptime);
        con.sendPacket(psubtime);
        con.sendPacket(ptitle);
        con.sendPacket(psubtitle);
    }
}
