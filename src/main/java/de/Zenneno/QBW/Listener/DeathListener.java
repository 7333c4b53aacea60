/*
 * Handles every player death in the bed game: it strips drops and XP, respawns the victim
 * automatically a second later, and announces the kill. It eliminates the victim if their team's
 * respawn flag has been cleared, which BlockListener does when the bed breaks. An eliminated
 * player is moved from the team list and Data.players into Data.spec and hidden from everyone. The
 * handler then checks whether only one team list can still have members. If so, it awards the win,
 * sets Data.end (after which BlockListener cancels all block actions), and schedules the lobby
 * transfer and server shutdown.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.Main.BedWarsMain;
import de.Zenneno.QBW.libary.Effekte;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class DeathListener implements Listener {

	
	@EventHandler
	public void on(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player k = e.getEntity().getKiller();
		
		e.getDrops().clear();
		e.setDroppedExp(0);
		
		
		// Forces the respawn after 20 ticks, one second at the normal 20 ticks per second. The
		// task fires on a later tick, so the elimination steps below run while the victim is still
		// dead.
		new BukkitRunnable() {
			public void run() {
		p.spigot().respawn();
			}
		}.runTaskLater(BedWarsMain.plugin, 20L);
		// Setting the death message to null suppresses the default message; the broadcasts below
		// replace it.
		e.setDeathMessage(null);
		
		// k is null when no player caused the death (falls, environment). Such deaths get the
		// "unknown" message and no particle effects.
		if(k != null) {
			k.playSound(k.getLocation(), Sound.LEVEL_UP, 1F, 1F);
			Bukkit.broadcastMessage(Data.prefix + Messages.game_death_by_player.replace("%p%", p.getName()).replace("%k%", k.getName()));
			Effekte.sendToLocation(Effekte.LAVA_SPARK, p.getLocation(), 1F, 1F, 1F, 0.0F, 10);
			Effekte.sendToLocation(Effekte.GREEN_SPARKLE, k.getLocation(), 1F, 1F, 1F, 0.0F, 10);
		}else {
			Bukkit.broadcastMessage(Data.prefix + Messages.game_death_by_unknown.replace("%p%", p.getName()));
		}

		// Elimination happens only once the team's respawn flag is false. While the flag is true,
		// the player just respawns and stays on the team.
		if (!Data.respawn_blau) {
			if(Data.blau.contains(p)) {
				
				// The killer gets one kill in the "bedwars" stats plus 5 points, and the victim's
				// addTod count rises by one whether or not there was a killer.
				if (p.getKiller() != null) {
				    BedWarsMain.getInstance().getCommands().addKill(p.getKiller().getUniqueId(), 1,  "bedwars");
					BedWarsMain.getInstance().getCommands().addPoints(p.getKiller().getUniqueId(), 5);
					p.getKiller().sendMessage(Data.prefix + Messages.game_win_points.replace("%coins%", "5"));
				}
				BedWarsMain.getInstance().getCommands().addTod(p.getUniqueId(), 1,  "bedwars");
				Data.blau.remove(p);
				Data.players.remove(p);
				Data.spec.add(p);
				// Hiding the victim from every online player turns them into an invisible
				// spectator. Leaving Data.players also stops them from breaking or placing blocks.
				for(Player all : Bukkit.getOnlinePlayers()) all.hidePlayer(p);


			}
        }
		// Red, green and yellow repeat the same steps with their own respawn flag and list.
		if(!Data.respawn_rot) {
			if (Data.rot.contains(p)) {
				
				if(p.getKiller() != null) {
                BedWarsMain.getInstance().getCommands().addKill(p.getKiller().getUniqueId(), 1,  "bedwars");
					BedWarsMain.getInstance().getCommands().addPoints(p.getKiller().getUniqueId(), 5);
					p.getKiller().sendMessage(Data.prefix + Messages.game_win_points.replace("%coins%", "5"));
				}
				BedWarsMain.getInstance().getCommands().addTod(p.getUniqueId(), 1,  "bedwars");
				Data.rot.remove(p);
				Data.players.remove(p);
				Data.spec.add(p);
				for(Player all : Bukkit.getOnlinePlayers()) all.hidePlayer(p);


			}
	    }
		if(!Data.respawn_gruen) {
			if (Data.gruen.contains(p)) {
				if(p.getKiller() != null) {
                 BedWarsMain.getInstance().getCommands().addKill(p.getKiller().getUniqueId(), 1,  "bedwars");
				    BedWarsMain.getInstance().getCommands().addPoints(p.getKiller().getUniqueId(), 5);
					p.getKiller().sendMessage(Data.prefix + Messages.game_win_points.replace("%coins%", "5"));
				}
				BedWarsMain.getInstance().getCommands().addTod(p.getUniqueId(), 1,  "bedwars");
				Data.gruen.remove(p);
				Data.players.remove(p);
				Data.spec.add(p);
				for(Player all : Bukkit.getOnlinePlayers()) all.hidePlayer(p);


			}
	    }
		if (!Data.respawn_gelb) {
			if(Data.gelb.contains(p)) {
				if(p.getKiller() != null) {
				    BedWarsMain.getInstance().getCommands().addKill(p.getKiller().getUniqueId(), 1,  "bedwars");
					BedWarsMain.getInstance().getCommands().addPoints(p.getKiller().getUniqueId(), 5);
					p.getKiller().sendMessage(Data.prefix + Messages.game_win_points.replace("%coins%", "5"));
				}
				BedWarsMain.getInstance().getCommands().addTod(p.getUniqueId(), 1,  "bedwars");
				Data.gelb.remove(p);
				Data.players.remove(p);
				Data.spec.add(p);
				for(Player all : Bukkit.getOnlinePlayers()) all.hidePlayer(p);


			}
	    }
		// A team wins when the other three lists are empty: once the last blue, yellow and green
		// players are eliminated, red wins. All online players are teleported to the "spec"
		// location with a firework sound. Each remaining red member gets 1 win and 50 points.
		if(	Data.blau.size() == 0 && Data.gelb.size() == 0 && Data.gruen.size() == 0) {
			Bukkit.broadcastMessage(Data.prefix + Messages.game_win_broadcast.replace("%team%",Messages.teamname_red));
			Bukkit.broadcastMessage(Data.prefix + Messages.game_win_restart.replace("%seconds%", "10"));
			Data.end = true;
			for(Player all : Bukkit.getOnlinePlayers()) {
         		all.teleport(Data.getLocation("spec"));
				all.playSound(all.getLocation(), Sound.FIREWORK_LARGE_BLAST2, 1F, 1F);
			}

			for(Player rot : Data.rot) {
				  BedWarsMain.getInstance().getCommands().addWin(rot.getUniqueId(), 1,  "bedwars");
		        BedWarsMain.getInstance().getCommands().addPoints(rot.getUniqueId(), 50);
		        rot.sendMessage(Data.prefix + Messages.game_win_points.replace("%coins%", "50"));
			}
			 // 20L * 10 = 200 ticks, which is 10 seconds and matches the "10" in the restart
			 // broadcast. Players are sent to the lobby before the server shuts down.
			 new BukkitRunnable() {
		             @Override
		             public void run() {

		        		 Data.sendAllLobby();
		             Bukkit.shutdown();
		             }
		         }.runTaskLater(BedWarsMain.plugin, 20L * 10);
		}

		// The blue, yellow and green branches run their steps in a different order, but they
		// produce the same effects for their own team.
		if(Data.rot.size() == 0 && Data.gelb.size() == 0 && Data.gruen.size() == 0) {
			Data.end = true;
			Bukkit.broadcastMessage(Data.prefix + Messages.game_win_broadcast.replace("%team%",Messages.teamname_blue));
			Bukkit.broadcastMessage(Data.prefix + Messages.game_win_restart.replace("%seconds%", "10"));
			for(Player blau : Data.blau) {
				 
				  BedWarsMain.getInstance().getCommands().addWin(blau.getUniqueId(), 1,  "bedwars");
			        BedWarsMain.getInstance().getCommands().addPoints(blau.getUniqueId(), 50);
			        blau.sendMessage(Data.prefix + Messages.game_win_points.replace("%coins%", "50"));
				}
			for(Player all : Bukkit.getOnlinePlayers()) {
         		all.teleport(Data.getLocation("spec"));
					all.playSound(all.getLocation(), Sound.FIREWORK_LARGE_BLAST2, 1F, 1F);
			}
			 new BukkitRunnable() {
		             @Override
		             public void run() {

		        		 Data.sendAllLobby();
		             Bukkit.shutdown();
		             }
		         }.runTaskLater(BedWarsMain.plugin, 20L * 10);
		}
		if (Data.blau.size() == 0 && Data.rot.size() == 0 && Data.gruen.size() == 0) {
			for(Player gelb : Data.gelb) {
				
				  BedWarsMain.getInstance().getCommands().addWin(gelb.getUniqueId(), 1,  "bedwars");
			        BedWarsMain.getInstance().getCommands().addPoints(gelb.getUniqueId(), 50);
			        gelb.sendMessage(Data.prefix + Messages.game_win_points.replace("%coins%", "50"));
				}
			for(Player all : Bukkit.getOnlinePlayers()) {
         		all.teleport(Data.getLocation("spec"));
					all.playSound(all.getLocation(), Sound.FIREWORK_LARGE_BLAST2, 1F, 1F);
			}
			Data.end = true;
			Bukkit.broadcastMessage(Data.prefix + Messages.game_win_broadcast.replace("%team%",Messages.teamname_yellow));
			Bukkit.broadcastMessage(Data.prefix + Messages.game_win_restart.replace("%seconds%", "10"));
			 new BukkitRunnable() {
		             @Override
		             public void run() {
		        		 Data.sendAllLobby();
		             Bukkit.shutdown();
		             }
		         }.runTaskLater(BedWarsMain.plugin, 20L * 10);
		}
		if(Data.blau.size() == 0 && Data.gelb.size() == 0 && Data.rot.size() == 0) {
			Data.end = true;
			for(Player gruen : Data.gruen) {
				
				  BedWarsMain.getInstance().getCommands().addWin(gruen.getUniqueId(), 1,  "bedwars");
					        BedWarsMain.getInstance().getCommands().addPoints(gruen.getUniqueId(), 50);
					        gruen.sendMessage(Data.prefix + Messages.game_win_points.replace("%coins%", "50"));
				}
			for(Player all : Bukkit.getOnlinePlayers()) {
         		all.teleport(Data.getLocation("spec"));
					all.playSound(all.getLocation(), Sound.FIREWORK_LARGE_BLAST2, 1F, 1F);
			}
			Bukkit.broadcastMessage(Data.prefix + Messages.game_win_broadcast.replace("%team%",Messages.teamname_green));
			Bukkit.broadcastMessage(Data.prefix + Messages.game_win_restart.replace("%seconds%", "10"));
			 new BukkitRunnable() {
		             @Override
		             public void run() {

		        		 Data.sendAllLobby();
		             Bukkit.shutdown();
		             }
		         }.runTaskLater(BedWarsMain.plugin, 20L * 10);
		}
				
			// Data.end is only set by the win branches above, so the wither sound plays only on
			// the death that decides the game.
			if(Data.end == true){
				for(Player all : Bukkit.getOnlinePlayers()) all.playSound(all.getLocation(), Sound.WITHER_SPAWN, 3F, 3F);
			}
			
			
		// Scoreboards are rebuilt after the team lists have changed, so the shown counts include
		// this elimination.
		for(Player all : Bukkit.getOnlinePlayers()) {
			ScoreboardListener.setScoreboard(all);
			
		}
		
		
		
	}
	
	}
