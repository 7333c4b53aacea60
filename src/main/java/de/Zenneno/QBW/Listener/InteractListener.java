/*
 * Handles item use and item movement for a lobby setup tool and an in-game time bonus, all through
 * static state in Data. While Data.status is LOBBY, right-clicking a block with one of four
 * pickaxe types stores that block's location for one colour (red, blue, green, yellow) and the
 * current world through Data.setLocation. onTimeAdd rebuilds the same keys with Data.getLocation;
 * when a member of the matching team list clicks that block holding a watch, one watch is taken
 * and 10 is added to that team's counter. Item pickup and drop are allowed only for players in
 * Data.players while the status is INGAME.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.GameStatus;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener
{
	
	@EventHandler
	public void on(PlayerInteractEvent e)
	{
		// In the lobby every right-click on a block ends up cancelled, so lobby players cannot use
		// or build on blocks with any item.
		if((e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_BLOCK) && Data.status == GameStatus.LOBBY)
		{
			if(e.getPlayer().getItemInHand().getType() == Material.CLAY_BALL)
			{
				// The kick uses a blank reason, and the rest of this handler still runs
				// afterwards.
				e.getPlayer().kickPlayer(" ");
			}
			e.setCancelled(true);
			if(e.getPlayer().getItemInHand().getType() == Material.DIAMOND_PICKAXE)
			{
				// The key is the colour prefix joined directly to the world name, with no
				// separator. For world "map1" it is "block.redmap1", which is exactly the key
				// onTimeAdd reads. A later click with the same pickaxe in the same world
				// overwrites the stored location.
				Data.setLocation("block.red" + e.getPlayer().getWorld().getName(), e.getClickedBlock().getLocation());
				e.getPlayer().sendMessage(Data.prefix + " §7The location has been setted for the Map-Name " + e.getPlayer().getWorld().getName());
			}

			if(e.getPlayer().getItemInHand().getType() == Material.GOLD_PICKAXE)
			{
				Data.setLocation("block.blue" + e.getPlayer().getWorld().getName(), e.getClickedBlock().getLocation());
				e.getPlayer().sendMessage(Data.prefix + " §7The location has been setted for the Map-Name " + e.getPlayer().getWorld().getName());
			}
			if(e.getPlayer().getItemInHand().getType() == Material.IRON_PICKAXE)
			{
				Data.setLocation("block.green" + e.getPlayer().getWorld().getName(), e.getClickedBlock().getLocation());
				e.getPlayer().sendMessage(Data.prefix + " §7The location has been setted for the Map-Name " + e.getPlayer().getWorld().getName());
			}
			if(e.getPlayer().getItemInHand().getType() == Material.WOOD_PICKAXE)
			{
				Data.setLocation("block.yellow" + e.getPlayer().getWorld().getName(), e.getClickedBlock().getLocation());
				e.getPlayer().sendMessage(Data.prefix + " §7The location has been setted for the Map-Name " + e.getPlayer().getWorld().getName());
			}
		}
		// This check is separate from the lobby block above, so it also fires on air clicks and in
		// any status other than INGAME.
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.getPlayer().getItemInHand().getType() == Material.BED)
		{
			if(Data.status != GameStatus.INGAME)
			{
				Data.openInventory(e.getPlayer());
			}
		}
	}
	
	@EventHandler
	public void on(PlayerPickupItemEvent e)
	{
		// Anyone not listed in Data.players, and everyone outside INGAME, is blocked from picking
		// up items.
		if(Data.status == GameStatus.INGAME && Data.players.contains(e.getPlayer()))
		{
			e.setCancelled(false);
		}
		else
		{
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void on(PlayerDropItemEvent e)
	{
		// Drops follow the same rule as pickups: only listed players, and only while INGAME.
		if(Data.status == GameStatus.INGAME && Data.players.contains(e.getPlayer()))
		{
			e.setCancelled(false);
		}
		else
		{
			e.setCancelled(true);
		}
	}
	
	// Using a watch on the own team's block uses it up and adds 10 to that team's bed counter
	@EventHandler
	public void onTimeAdd(PlayerInteractEvent e)
	{
		// Both left and right clicks count. The four locations are read again on every click, so a
		// location set in the lobby takes effect without a restart.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_BLOCK)
		{
			Location greenloc = Data.getLocation("block.green" + e.getPlayer().getWorld().getName());
			Location yellowloc = Data.getLocation("block.yellow" + e.getPlayer().getWorld().getName());
			Location redloc = Data.getLocation("block.red" + e.getPlayer().getWorld().getName());
			Location blueloc = Data.getLocation("block.blue" + e.getPlayer().getWorld().getName());
			// All three must hold: the clicked block's location equals the stored green location,
			// the player is in the gruen list, and the held item is a watch. A player can only
			// boost their own team's block.
			if(e.getClickedBlock().getLocation().equals(greenloc) && Data.gruen.contains(e.getPlayer()) && 
					e.getPlayer().getItemInHand().getType() == Material.WATCH)
			{
					// The clone is cut to amount 1 so removeItem takes exactly one watch. For
					// example, a held stack of 5 drops to 4, whereas passing the held stack itself
					// would ask for all 5.
					ItemStack stack = e.getPlayer().getItemInHand().clone();
					stack.setAmount(1);
					e.getPlayer().getInventory().removeItem(stack);
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1F, 1F);
					// Each watch adds 10 to the counter, and nothing here caps the total.
					Data.greenbed += 10;
			}
			if(e.getClickedBlock().getLocation().equals(yellowloc) && Data.gelb.contains(e.getPlayer()) && 
					e.getPlayer().getItemInHand().getType() == Material.WATCH)
			{
					ItemStack stack = e.getPlayer().getItemInHand().clone();
					stack.setAmount(1);
					e.getPlayer().getInventory().removeItem(stack);
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1F, 1F);
					Data.yellowbed += 10;
			}
			if(e.getClickedBlock().getLocation().equals(blueloc) && Data.blau.contains(e.getPlayer()) && 
					e.getPlayer().getItemInHand().getType() == Material.WATCH)
			{
					ItemStack stack = e.getPlayer().getItemInHand().clone();
					stack.setAmount(1);
					e.getPlayer().getInventory().removeItem(stack);
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1F, 1F);
					Data.bluebed += 10;
			}
			if(e.getClickedBlock().getLocation().equals(redloc) && Data.rot.contains(e.getPlayer()) && 
					e.getPlayer().getItemInHand().getType() == Material.WATCH)
			{
					ItemStack stack = e.getPlayer().getItemInHand().clone();
					stack.setAmount(1);
					e.getPlayer().getInventory().removeItem(stack);
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1F, 1F);
					Data.redbed += 10;
			}
		}
	}
}
