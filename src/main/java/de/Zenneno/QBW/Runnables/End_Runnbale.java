/*
 * Counts down the match time limit once a second using Data.min_countdown and Data.sec_countdown.
 * At 0:00 it cancels itself, announces that no team won, sends everyone to the lobby and shuts the
 * server down 15 seconds later.
 */
package de.Zenneno.QBW.Runnables;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.Main.BedWarsMain;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class End_Runnbale extends BukkitRunnable {
	
	public void run() {

		if(Data.min_countdown == 0 && Data.sec_countdown == 0) {
			cancel();
			Bukkit.broadcastMessage(Data.prefix + Messages.game_win_broadcast.replace("%team%", "none"));
			Bukkit.broadcastMessage(Data.prefix + Messages.game_win_restart.replace("%seconds%", "15"));

			for(Player all : Bukkit.getOnlinePlayers()){
				all.playSound(all.getLocation(), Sound.LEVEL_UP, 1, 1);
			    all.teleport(Data.getLocation("lobby"));

			}

			// Waits 15 * 20 = 300 ticks, which is 15 seconds at 20 ticks per second and matches
			// the "15" in the restart message.
			new BukkitRunnable() {

				@Override
				public void run() {
					Bukkit.shutdown();
				}
			}.runTaskLater(BedWarsMain.plugin, 15 * 20);

			} else {
				// At 2:00 the seconds drop to -1, and the rollover below turns that into 1:59
				// within the same run.
				Data.sec_countdown--;
				}

				// Minute rollover: 1:00 goes to 0:59.
				if(Data.sec_countdown < 0 && Data.min_countdown != 0) {
				Data.min_countdown--;
				Data.sec_countdown = 59;
			}
	}
}
