/*
 * Cancels a food level change while the status isn't INGAME or the hungry entity isn't in
 * Data.players, so lobby players and spectators keep their food bar.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.GameStatus;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodListener implements Listener {

	/**
	 * Hunger only counts for players in the running game.
	 */
	@EventHandler
	public void on(FoodLevelChangeEvent e) {
		if (Data.status != GameStatus.INGAME || !Data.players.contains(e.getEntity())) {
			e.setCancelled(true);
		}
	}
}
