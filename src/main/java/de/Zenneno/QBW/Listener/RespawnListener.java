/*
 * Decides on respawn whether a player goes back to their team or becomes a spectator. For each
 * team whose respawn flag is false, a member is removed from the team and Data.players, added to
 * Data.spec and hidden from every online player. Anyone who is then in no team gets a cleared
 * inventory, a teleport compass and flight. Team members whose flag is still true get a respawn
 * location read through Data.getLocation.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Main.BedWarsMain;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class RespawnListener implements Listener
{
	@EventHandler
	public void on(PlayerRespawnEvent e)
	{
		Player p = e.getPlayer();
		// A false respawn flag means this team can no longer respawn, so this respawn eliminates
		// the player.
		if(Data.respawn_blau == false && Data.blau.contains(p))
		{
			Data.blau.remove(p);
			Data.players.remove(p);
			Data.spec.add(p);
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.hidePlayer(p);
			}
		}
		if(Data.respawn_gruen == false && Data.gruen.contains(p))
		{
			Data.gruen.remove(p);
			Data.players.remove(p);
			Data.spec.add(p);
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.hidePlayer(p);
			}
		}
		if(Data.respawn_gelb == false && Data.gelb.contains(p))
		{
			Data.gelb.remove(p);
			Data.players.remove(p);
			Data.spec.add(p);
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.hidePlayer(p);
			}
		}
		if(Data.respawn_rot == false && Data.rot.contains(p))
		{
			Data.rot.remove(p);
			Data.players.remove(p);
			Data.spec.add(p);
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.hidePlayer(p);
			}
		}
		// players without a team respawn as hidden spectators
		if((!Data.blau.contains(p))&&(!Data.rot.contains(p))&&(!Data.gelb.contains(p))&&(!Data.gruen.contains(p)))
		{
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.hidePlayer(p);
			}
			p.getInventory().clear();
			// Passing null to setArmorContents empties all armor slots.
			p.getInventory().setArmorContents(null);
			p.getInventory().addItem(Data.createItemStack(Material.COMPASS, 1, 0, "§cTeleport", " "));
			p.updateInventory();
			p.setAllowFlight(true);
			p.setFlying(true);
			// For example, a 16-character name gives an 18-character listname, because "§a" counts
			// as two chars; i is 2 and substring(0, 16) keeps the first 16.
			String listname = "§a" + p.getName();
			// player list names are limited to 16 characters
			if(listname.length() > 16)
			{
				int i = listname.length()-16;
				listname = listname.substring(0, listname.length()-i);
				p.setPlayerListName(listname);
			}
		}
		// The spectator conversion runs first, so eliminated players no longer match these checks
		// and keep the default respawn location.
		if(Data.blau.contains(p))
		{
			if(Data.respawn_blau == true)
			{
				// The key is a per-team prefix plus BedWarsMain.result; the prefixes differ in
				// form per team and must match the stored location keys exactly.
				e.setRespawnLocation(Data.getLocation("blue." + BedWarsMain.result));
			}
		}
		if(Data.gruen.contains(p))
		{
			if(Data.respawn_gruen == true)
			{
				e.setRespawnLocation(Data.getLocation("gruen." + BedWarsMain.result));
			}
		}
		if(Data.gelb.contains(p))
		{
			if(Data.respawn_gelb == true)
			{
				e.setRespawnLocation(Data.getLocation("gelb." + BedWarsMain.result));
			}
		}
		if(Data.rot.contains(p))
		{
			if(Data.respawn_rot == true)
			{
				e.setRespawnLocation(Data.getLocation("red." + BedWarsMain.result));
			}
		}
	}
}
