/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks as the server's ticks advance; a delay of 0 runs on the next tick. */
public class BukkitScheduler {
	private static class Task {
		Runnable runnable;
		long due, period;
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private long currentTick;
	private int nextId = 1;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		task.due = currentTick + Math.max(delay, 1);
		task.period = period;
		tasks.put(nextId, task);
		return nextId++;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		return scheduleSyncRepeatingTask(plugin, runnable, delay, -1);
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void cancelAllTasks() {
		tasks.clear();
	}

	/** One tick: each task that is due runs; a task's exception is printed and the others go on. */
	public void tick() {
		currentTick++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<Map.Entry<Integer, Task>>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (!tasks.containsKey(entry.getKey()) || task.due > currentTick) {
				continue;
			}
			if (task.period < 0) {
				tasks.remove(entry.getKey());
			}
			task.due = currentTick + Math.max(task.period, 1);
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				System.out.println("Task failed: " + e + " at " + e.getStackTrace()[0]);
			}
		}
	}
}
