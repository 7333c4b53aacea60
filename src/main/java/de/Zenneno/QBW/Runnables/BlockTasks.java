/*
 * Runs once a second while a match is on: counts down the four team block timers in Data, shows
 * each online player an action bar with each team's remaining seconds, and keeps holograms above
 * each team's block while that team's timer is still positive. Each run first destroys the
 * previous run's holograms for every online player and then builds fresh ones, so the four maps
 * hold at most one hologram per player name per team. When a timer reaches exactly zero, that
 * team's respawn flag is cleared, a broadcast and a sound go out, and the team's block is
 * destroyed.
 */
package de.Zenneno.QBW.Runnables;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.Main.ActionBar;
import de.Zenneno.QBW.Main.Hologram;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Started by LobbyCountdown with a 20-tick period, so each run is one second off every team timer.
 */
public class BlockTasks extends BukkitRunnable {
	
	/**
	 * Holograms keyed by player name, one map per team.
	 */
	public HashMap<String, Hologram> greenholos = new HashMap<String, Hologram>();
	public HashMap<String, Hologram> yellowholos = new HashMap<String, Hologram>();
	public HashMap<String, Hologram> redholos = new HashMap<String, Hologram>();
	public HashMap<String, Hologram> blueholos = new HashMap<String, Hologram>();
	
	public void run() {
		
		// All four counters drop before anything is shown, so a timer set to 60 appears as 59 on
		// the first run. Nothing here stops the decrement at zero, so after the zero run the
		// counters keep going negative, and the == 0 branches below fire only on that one run
		// unless another class resets them.
		Data.redbed--;
		Data.bluebed--;
		Data.yellowbed--;
		Data.greenbed--;
		
		if(Data.redbed == -1) {
			Data.redbed = -1;
		}
		
		if(Data.bluebed == -1) {
			Data.bluebed = -1;
		}
		
		if(Data.yellowbed == -1) {
			Data.yellowbed = -1;
		}
		
		if(Data.greenbed == -1) {
			Data.greenbed = -1;
		}
		
		
		// Only the names of players who are online right now are looked up. Each hologram found is
		// destroyed for that player and its entry removed, so the put calls below never overwrite
		// a hologram that is still on screen.
		for(Player all : Bukkit.getOnlinePlayers()) {
			
				if(greenholos.containsKey(all.getName())) {
					greenholos.get(all.getName()).destory(all);
					greenholos.remove(all.getName());
				}
				
				if(yellowholos.containsKey(all.getName())) {
					yellowholos.get(all.getName()).destory(all);
					yellowholos.remove(all.getName());
				}
				
				if(redholos.containsKey(all.getName())) {
					redholos.get(all.getName()).destory(all);
					redholos.remove(all.getName());
				}
				
				if(blueholos.containsKey(all.getName())) {
					blueholos.get(all.getName()).destory(all);
					blueholos.remove(all.getName());
				}
			
			
		}
		
	
			
			
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			
			
			
			// These are local copies clamped at zero for display only. The Data fields stay
			// negative, so a redbed of -3 still shows as 0 in the action bar.
			int gruenleft = Data.greenbed;
			int gelbleft = Data.yellowbed;
			int rotleft = Data.redbed;
			int blauleft = Data.bluebed;
			
			if(gruenleft < 0) {
				gruenleft = 0;
			}
			
			if(gelbleft < 0) {
				gelbleft = 0;
			}
			
			if(rotleft < 0) {
				rotleft = 0;
			}
			
			if(blauleft < 0) {
				blauleft = 0;
			}
			
			ActionBar.sendActionBar(all, 
						"" + "§c" + Messages.teamname_red +" " + "§7:§c " + rotleft + " §7|| §c" 
							+ Messages.teamname_blue + " §7: §c" + blauleft +  " §7|| §c" 
								+ Messages.teamname_green + " §7: §c" + gruenleft + " §7|| §c" 
									+ Messages.teamname_yellow + " §7: §c" + gelbleft);
			
			
			
			
			// This checks the raw Data value rather than the clamped copy, so a hologram appears
			// only while the team still has time left.
			if(Data.greenbed > 0) {
				
				// The key joins the colour and the world name with no separator, so a player in
				// world "map1" reads "block.greenmap1". The location is then raised two blocks,
				// above the block.
				Location greenloc = Data.getLocation("block." + "green" + all.getWorld().getName()).add(0, 2, 0);
				// The first hologram line gets the live seconds through %seconds%, and the second
				// is a fixed message.
				String[] greenlist = {Messages.blockhologram_1.replace("%seconds%", String.valueOf(Data.greenbed)), Messages.blockhologram_2
											};
				
				
				Hologram greenholo = new Hologram(greenloc, greenlist);
					greenholos.put(all.getName(), greenholo);
						greenholo.sendPlayer(all);
				
			}
			
			if(Data.yellowbed > 0) {
				
				Location yellowloc = Data.getLocation("block." + "yellow" + all.getWorld().getName()).add(0, 2, 0);
				String[] yellowlist = {Messages.blockhologram_1.replace("%seconds%", String.valueOf(Data.yellowbed)), Messages.blockhologram_2
											};
				
				
				Hologram yellowholo = new Hologram(yellowloc, yellowlist);
					yellowholos.put(all.getName(), yellowholo);
						yellowholo.sendPlayer(all);
			}
			
			if(Data.redbed > 0) {
				
				Location redloc = Data.getLocation("block." + "red" + all.getWorld().getName()).add(0, 2, 0);
				String[] redlist = {Messages.blockhologram_1.replace("%seconds%", String.valueOf(Data.redbed)), Messages.blockhologram_2
											};
				
				
				Hologram redholo = new Hologram(redloc, redlist);
					redholos.put(all.getName(), redholo);
						redholo.sendPlayer(all);
			}
			if(Data.bluebed > 0) {
				
				Location blueloc = Data.getLocation("block." + "blue" + all.getWorld().getName()).add(0, 2, 0);
				String[] bluelist = {Messages.blockhologram_1.replace("%seconds%", String.valueOf(Data.bluebed)), Messages.blockhologram_2
											};
				
				
				Hologram blueholo = new Hologram(blueloc, bluelist);
					blueholos.put(all.getName(), blueholo);
						blueholo.sendPlayer(all);
			}
				
				
		}
			
		// This branch runs on the single run where the timer lands on zero. The block is destroyed
		// once per online player at the location for that player's world, so players who share a
		// world repeat the same destroy call.
		if(Data.greenbed == 0) {
			
			Data.respawn_gruen = false;
			
			Bukkit.broadcastMessage(Data.prefix + "§7Der §cRespawnBlock §7von §cTeam Grün §7wurde automatisch§7 zerstört.");
			
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1, 1);
				BlockDestroy.destroyBlock(Data.getLocation("block." + "green" + all.getWorld().getName()));
			}
		}
		
		if(Data.yellowbed == 0) {
			
			Data.respawn_gelb = false;
			
			Bukkit.broadcastMessage(Data.prefix + "§7Der §cRespawnBlock §7von §cTeam Gelb §7wurde automatisch§7 zerstört.");
			
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1, 1);
				BlockDestroy.destroyBlock(Data.getLocation("block." + "yellow" + all.getWorld().getName()));
				
			}
		}
		
		if(Data.redbed == 0) {
			Data.respawn_rot = false;
			
			Bukkit.broadcastMessage(Data.prefix + "§7Der §cRespawnBlock §7von §cTeam Rot §7wurde von automatisch§7 zerstört.");
			
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1, 1);
				BlockDestroy.destroyBlock(Data.getLocation("block." + "red" + all.getWorld().getName()));
				
			}
		}
		
		if(Data.bluebed == 0) {
			Data.respawn_blau = false;
			
			Bukkit.broadcastMessage(Data.prefix + "§7Der §cRespawnBlock §7von §cTeam Blau §7wurde von automatisch§7 zerstört.");
			
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1, 1);
				BlockDestroy.destroyBlock(Data.getLocation("block." + "blue" + all.getWorld().getName()));
				
			}
			return;
		}
		

	}
	

}
