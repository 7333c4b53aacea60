package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

/**
 * The compass that spectators get opens a menu with one head for each player in the game, and a
 * click on a head teleports the spectator to that player.
 */
public class SpectatorListener implements Listener {

	@EventHandler
	public void on(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& Data.spec.contains(p) && p.getItemInHand().getType() == Material.COMPASS) {
			// Heads of player skulls have durability 3. The menu has as many rows as the players need.
			Inventory inv = Bukkit.createInventory(p, (Data.players.size() / 9 + 1) * 9, "§cTeleport");
			for (int i = 0; i < Data.players.size(); i++) {
				inv.setItem(i, Data.createItemStack(Material.SKULL_ITEM, 1, 3, Data.players.get(i).getName(), null));
			}
			p.openInventory(inv);
		}
	}

	@EventHandler
	public void on(InventoryClickEvent e) {
		if (!e.getInventory().getTitle().equals("§cTeleport") || e.getCurrentItem() == null) {
			return;
		}
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		Player target = Bukkit.getPlayer(e.getCurrentItem().getItemMeta().getDisplayName());
		p.closeInventory();
		if (target != null) {
			p.teleport(target.getLocation());
			p.sendMessage(Data.prefix + Messages.spectator_teleport_message.replace("%tp%", target.getName()));
		}
	}
}
