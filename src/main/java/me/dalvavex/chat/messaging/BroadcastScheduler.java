/*
 * Starts the repeating announcement task and supplies the random index it uses.
 */
package me.dalvavex.chat.messaging;

import java.util.Random;

import me.dalvavex.chat.ChatSystem;

import org.bukkit.Bukkit;

public class BroadcastScheduler {
	public static void startAutoBroadcast() {
		// The first run comes after 200 ticks (10 s), then one every 6000 ticks (5 min).
		Bukkit.getScheduler().scheduleSyncRepeatingTask(ChatSystem.instance, new AutoBroadcastTask(), 200L, 6000L);
	}
	
	public static int randomBetween(int min, int max) {
		Random random = new Random();
		// The bound is max + 1 whatever min is, so the result is 0..max; (1, 3) gives 0..3.
		return random.nextInt(max - min + 1 + min);
	}
}
