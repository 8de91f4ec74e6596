/*
 * One-shot scheduled task that calls ChatSystem.assignTeam for the player it was created with; the
 * join listener runs it one tick after the join.
 */
package me.dalvavex.chat.listeners;

import me.dalvavex.chat.ChatSystem;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class TablistPrefixTask extends BukkitRunnable {
    private final Player player;
    
    TablistPrefixTask(Player player) {
        this.player = player;
    }
    
    public void run() {
        ChatSystem.assignTeam(this.player);
    }
}
