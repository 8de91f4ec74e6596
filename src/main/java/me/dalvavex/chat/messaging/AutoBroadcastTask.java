/*
 * Broadcasts one of four configured four-line announcements to every online player each time the
 * scheduler runs it. The sixteen texts are read from MessagesConfig and colour-converted once,
 * when startAutoBroadcast builds the task object, so a later reload does not reach a running task.
 * run picks which announcement to send from BroadcastScheduler.randomBetween.
 */
package me.dalvavex.chat.messaging;

import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.Bukkit;

class AutoBroadcastTask implements Runnable {
	/**
	 * Field initialisers run at construction, so a missing key makes getString return null and the
	 * replace call throws, and the task is never created.
	 */
	String autoMessage1Line1 = MessagesConfig.cfg.getString("AutoBroadcast.Message1.Line1").replace("&", "§");
	String autoMessage1Line2 = MessagesConfig.cfg.getString("AutoBroadcast.Message1.Line2").replace("&", "§");
	String autoMessage1Line3 = MessagesConfig.cfg.getString("AutoBroadcast.Message1.Line3").replace("&", "§");
	String autoMessage1Line4 = MessagesConfig.cfg.getString("AutoBroadcast.Message1.Line4").replace("&", "§");
	
	String autoMessage2Line1 = MessagesConfig.cfg.getString("AutoBroadcast.Message2.Line1").replace("&", "§");
	String autoMessage2Line2 = MessagesConfig.cfg.getString("AutoBroadcast.Message2.Line2").replace("&", "§");
	String autoMessage2Line3 = MessagesConfig.cfg.getString("AutoBroadcast.Message2.Line3").replace("&", "§");
	String autoMessage2Line4 = MessagesConfig.cfg.getString("AutoBroadcast.Message2.Line4").replace("&", "§");
	
	String autoMessage3Line1 = MessagesConfig.cfg.getString("AutoBroadcast.Message3.Line1").replace("&", "§");
	String autoMessage3Line2 = MessagesConfig.cfg.getString("AutoBroadcast.Message3.Line2").replace("&", "§");
	String autoMessage3Line3 = MessagesConfig.cfg.getString("AutoBroadcast.Message3.Line3").replace("&", "§");
	String autoMessage3Line4 = MessagesConfig.cfg.getString("AutoBroadcast.Message3.Line4").replace("&", "§");
	
	String autoMessage4Line1 = MessagesConfig.cfg.getString("AutoBroadcast.Message4.Line1").replace("&", "§");
	String autoMessage4Line2 = MessagesConfig.cfg.getString("AutoBroadcast.Message4.Line2").replace("&", "§");
	String autoMessage4Line3 = MessagesConfig.cfg.getString("AutoBroadcast.Message4.Line3").replace("&", "§");
	String autoMessage4Line4 = MessagesConfig.cfg.getString("AutoBroadcast.Message4.Line4").replace("&", "§");

	
	@Override
	public void run() {
		// randomBetween(1, 3) calls nextInt(3 - 1 + 1 + 1) = nextInt(4), which gives 0 to 3. Each
		// of the four cases can therefore be reached, and the default branch cannot.
		switch (BroadcastScheduler.randomBetween(1, 3)) {
			case 0:
				// The lines go out in order with one broadcastMessage each, so an empty configured
				// line still sends a blank chat line.
				Bukkit.broadcastMessage(this.autoMessage1Line1);
				Bukkit.broadcastMessage(this.autoMessage1Line2);
				Bukkit.broadcastMessage(this.autoMessage1Line3);
				Bukkit.broadcastMessage(this.autoMessage1Line4);
				break;
			case 1:
				Bukkit.broadcastMessage(this.autoMessage2Line1);
				Bukkit.broadcastMessage(this.autoMessage2Line2);
				Bukkit.broadcastMessage(this.autoMessage2Line3);
				Bukkit.broadcastMessage(this.autoMessage2Line4);
				break;
			case 2:
				Bukkit.broadcastMessage(this.autoMessage3Line1);
				Bukkit.broadcastMessage(this.autoMessage3Line2);
				Bukkit.broadcastMessage(this.autoMessage3Line3);
				Bukkit.broadcastMessage(this.autoMessage3Line4);
				break;
			case 3:
				Bukkit.broadcastMessage(this.autoMessage4Line1);
				Bukkit.broadcastMessage(this.autoMessage4Line2);
				Bukkit.broadcastMessage(this.autoMessage4Line3);
				Bukkit.broadcastMessage(this.autoMessage4Line4);
				break;
			default:
				break;
		}
	}
}
