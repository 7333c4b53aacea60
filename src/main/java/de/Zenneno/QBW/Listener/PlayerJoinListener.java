/*
 * Sets players up when they join and records sign locations. A sign whose first line is "top"
 * stores its block location under "top." plus its second line. On join, a missing SQL connection
 * leaves the player with only an error message. In LOBBY status the player is added to
 * BedWarsMain.player, given the bed (team menu) and clay ball (leave) items that InteractListener
 * reacts to, and moved to the lobby. The second online player triggers the lobby countdown. In any
 * other status the joiner becomes a hidden, flying spectator at the "spec" location and is added
 * to Data.spec.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.GameStatus;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.Main.BedWarsMain;
import de.Zenneno.QBW.Runnables.LobbyCountdown;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.PlayerInventory;

public class PlayerJoinListener implements Listener
{
	/**
	 * This is an instance field, so the guard covers only this listener object, and nothing here
	 * ever resets it to false.
	 */
	public boolean start = false;
	@EventHandler
	public void on(SignChangeEvent e)
	{
		// The first line is matched case-insensitively. A second line of "1" stores the location
		// under "top.1".
		if(e.getLine(0).equalsIgnoreCase("top"))
		{
			Data.setLocation("top." + e.getLine(1), e.getBlock().getLocation());
		}
	}
	
	@EventHandler
	public void on(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		
		// Returning here skips every lobby and spectator step, so the player keeps whatever state
		// they joined with.
		if(!BedWarsMain.getInstance().getSql().hasConnection())
		{
			p.sendMessage("===================================");
			p.sendMessage("§cBlockWars Error! Please enter the ");
			p.sendMessage("§cMySQL Data in database.yml");
			p.sendMessage("§cThe Plugin is not useable and is not");
			p.sendMessage("§cusable.");
			p.sendMessage("===================================");
			return;
		}
		else
		{
			
			PlayerInventory inventory = p.getInventory();
			if(Data.status == GameStatus.LOBBY)
			{
				BedWarsMain.player.add(p);
				
				p.getEnderChest().clear();
				for(Player all : Bukkit.getOnlinePlayers())
				{
					// Every online player's scoreboard is rebuilt so it reflects the newcomer; the
					// delayed task below rebuilds them once more.
					ScoreboardListener.setScoreboard(all);
				}
				e.setJoinMessage(Data.prefix + Messages.joinmessage.replace("%p%", p.getName()));
				if(p.getName().equalsIgnoreCase("SampleDev"))
				{
					Bukkit.broadcastMessage(Data.prefix + "§aThe developer of QuickBedWars has jointed the server!");
				}
				p.getInventory().clear();
				Data.teleportLobby(p);
				
				// The second player starts the lobby countdown, later second-player joins reset it
				if(Bukkit.getOnlinePlayers().size() == 2)
				{

					if(!start)
					{
						start = true;
						// A delay of 0 and a period of 20 ticks runs the countdown task once per
						// second at the normal 20 ticks per second.
						new LobbyCountdown().runTaskTimer(BedWarsMain.plugin, 0L, 20L);
					}
					else
					{
						Data.countdown = 60;
					}
				}
				p.getInventory().setArmorContents(null);
				// Slot 0 holds the bed that InteractListener turns into the team menu, and slot 8
				// holds the clay ball that kicks on a lobby block right-click.
				inventory.setItem(0, Data.createItemStack(Material.BED, 1, 0, Messages.lobby_teamchoose_name, ""));
				inventory.setItem(8, Data.createItemStack(Material.CLAY_BALL, 1, 0, Messages.lobby_backtolobby_name, " "));
				p.updateInventory();
				p.setMaxHealth(20D);
				p.setHealth(20D);
				p.setFlying(false);
				p.getInventory().setArmorContents(null);
				p.setAllowFlight(false);
				p.setFoodLevel(20);
				// The teleport to the "lobby" location and the scoreboard refresh are repeated 15
				// ticks later, after the join has been processed.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(BedWarsMain.getInstance(),
						new Runnable() 
						{
							public void run() 
							{
								p.teleport(Data.getLocation("lobby"));
								for(Player all : Bukkit.getOnlinePlayers())
								{
									ScoreboardListener.setScoreboard(all);
								}
							}
						},15L);
			}
			else
			{
				e.setJoinMessage(null);
				for(Player all : Bukkit.getOnlinePlayers())
				{
					all.hidePlayer(e.getPlayer());
				}
				// A stored spectator spawn without a world means the player is kicked, and the
				// method returns before any spectator setup.
				if(Data.getLocation("spec").getWorld() == null)
				{
					p.kickPlayer("§cThere is no active spectator spawn set.");
					return;
				}
				p.teleport(Data.getLocation("spec"));
				p.getInventory().clear();
				p.getInventory().setArmorContents(null);
				p.getInventory().addItem(Data.createItemStack(Material.COMPASS, 1, 0, "§cTeleport ", ""));
				p.updateInventory();
				// Data.spec records the joiner as a spectator, separately from the lobby list
				// BedWarsMain.player.
				Data.spec.add(e.getPlayer());
				p.setMaxHealth(20D);
				p.setAllowFlight(true);
				p.setFlying(true);
				p.setHealth(20D);
				p.setFoodLevel(20);
				for(Player all : Bukkit.getOnlinePlayers())
				{
					all.hidePlayer(p);
					ScoreboardListener.setScoreboard(all);
				}
				p.sendMessage(Data.prefix + Messages.spectator_join_message);
			}
		}
	}
}
