package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class MobListener implements Listener {

	/**
	 * No mob spawns, but for the ones that the plugin spawns itself with Data.spawnmob set.
	 */
	@EventHandler
	public void on(CreatureSpawnEvent e) {
		if (!Data.spawnmob) {
			e.setCancelled(true);
		}
	}
}
