// Stand-in for the Minecraft server's API: tasks run when the server's ticks advance.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	/**
	 * A task with a period of 0 runs once.
	 */
	private static class Task {
		final Runnable runnable;
		final long period;
		long nextRun;

		Task(Runnable runnable, long nextRun, long period) {
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + delay, period));
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/**
	 * Advances the server by this many ticks and runs every task that falls due.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.nextRun == currentTick) {
					task.runnable.run();
					if (task.period > 0) {
						task.nextRun += task.period;
					} else {
						tasks.remove(task);
					}
				}
			}
		}
	}
}
