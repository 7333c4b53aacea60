/*
 * Handles a player leaving by removing them from every shared collection they might be in: the
 * four team lists, Data.already, Data.players, Data.spec and BedWarsMain.player. In the lobby it
 * posts a formatted quit message. In any other status it suppresses the message, shuts the server
 * down if only one player is counted online, and during an unfinished game checks whether three of
 * the four team lists are empty. When they are, it broadcasts the remaining team as winner, sets
 * Data.end, and schedules the lobby transfer and shutdown.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.GameStatus;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.Main.BedWarsMain;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerQuitListener implements Listener
{
	@EventHandler
	public void on(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		// Removal runs before the win checks below so those checks see the team sizes without the
		// leaving player.
		Data.rot.remove(p);
		Data.blau.remove(p);
		Data.gruen.remove(p);
		Data.gelb.remove(p);
		Data.already.remove(p);
		Data.players.remove(p);
		Data.spec.remove(p);
		BedWarsMain.player.remove(p);
		if(Data.status == GameStatus.LOBBY)
		{
				// The %p% placeholder in the configured quit message is replaced with the player's
				// name.
				e.setQuitMessage(Data.prefix + Messages.quitmessage.replace("%p%", p.getName()));
		}else
		{
			e.setQuitMessage(null);
			if(Bukkit.getOnlinePlayers().size()==1)
			{
				Bukkit.shutdown();
			}
			// Data.end becomes true once a winner is announced, so later quits in the same game
			// skip these checks.
			if(Data.status == GameStatus.INGAME && !Data.end)
			{
				// the remaining team wins once all other teams are empty
				if(Data.blau.size()==0 && Data.gelb.size()==0 && Data.gruen.size()==0)
				{
					Bukkit.broadcastMessage(Data.prefix + Messages.game_win_broadcast.replace("%team%", Messages.teamname_red));
					Bukkit.broadcastMessage(Data.prefix + Messages.game_win_restart.replace("%seconds%", "10"));
					Data.end = true;
					// Runs 200 ticks later, which is 10 seconds at Bukkit's 20 ticks per second,
					// matching the "10" put into the restart message.
					new BukkitRunnable() {
						
						@Override
						public void run() 
						{
							// Players are sent to the lobby before the shutdown call in the same
							// task.
							Data.sendAllLobby();
							Bukkit.shutdown();
						}
					}.runTaskLater(BedWarsMain.plugin, 200);
				}
				// The same check as above, but this time the red list is among the three that must
				// be empty, so the blue team name is announced.
				if(Data.rot.size()==0 && Data.gelb.size()==0 && Data.gruen.size()==0)
				{
					Data.end = true;
					Bukkit.broadcastMessage(Data.prefix + Messages.game_win_broadcast.replace("%team%", Messages.teamname_blue));
					Bukkit.broadcastMessage(Data.prefix + Messages.game_win_restart.replace("%seconds%", "10"));
					new BukkitRunnable() {
						
						@Override
						public void run() 
						{
							Data.sendAllLobby();
							Bukkit.shutdown();
						}
					}.runTaskLater(BedWarsMain.plugin, 200);
				}
				// The blue, red and green lists are empty here, so the yellow team name is
				// announced.
				if(Data.blau.size()==0 && Data.rot.size()==0 && Data.gruen.size()==0)
				{
					Data.end = true;
					Bukkit.broadcastMessage(Data.prefix + Messages.game_win_broadcast.replace("%team%", Messages.teamname_yellow));
					Bukkit.broadcastMessage(Data.prefix + Messages.game_win_restart.replace("%seconds%", "10"));
					new BukkitRunnable() {
						
						@Override
						public void run() 
						{
							Data.sendAllLobby();
							Bukkit.shutdown();
						}
					}.runTaskLater(BedWarsMain.plugin, 200);
				}
				// The blue, yellow and red lists are empty here, so the green team name is
				// announced.
				if(Data.blau.size()==0 && Data.gelb.size()==0 && Data.rot.size()==0)
				{
					Data.end = true;
					Bukkit.broadcastMessage(Data.prefix + Messages.game_win_broadcast.replace("%team%", Messages.teamname_green));
					Bukkit.broadcastMessage(Data.prefix + Messages.game_win_restart.replace("%seconds%", "10"));
					new BukkitRunnable() {
						
						@Override
						public void run() 
						{
							Data.sendAllLobby();
							Bukkit.shutdown();
						}
					}.runTaskLater(BedWarsMain.plugin, 200);
				}
			}
			
			
		}
		}
}
