/*
 * Run every 6000 ticks (five minutes) from the lobby start, it shuts the server down once nobody
 * is online.
 */
package de.Zenneno.QBW.Runnables;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class NullPlayerRunnable extends BukkitRunnable {
	@Override
	public void run() {
		if(Bukkit.getOnlinePlayers().size() == 0) {
			Bukkit.shutdown();
		}
	}
}
