package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.GameStatus;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageListener implements Listener {

	/**
	 * Only players in the running game take damage, so the lobby, the spectators and the shop
	 * villager don't. A spectator can't hit anyone either.
	 */
	@EventHandler
	public void on(EntityDamageEvent e) {
		if (Data.status != GameStatus.INGAME || Data.end || !Data.players.contains(e.getEntity())) {
			e.setCancelled(true);
		}
		if (e instanceof EntityDamageByEntityEvent) {
			EntityDamageByEntityEvent d = (EntityDamageByEntityEvent) e;
			if (d.getDamager() instanceof Player && !Data.players.contains(d.getDamager())) {
				e.setCancelled(true);
			}
		}
	}
}
