/*
 * Lobby countdown: each run shows Data.countdown as every player's level and XP bar. With at least
 * two players online it announces at set values, clears inventories at 5 and counts down by one
 * per run. At zero it places players, starts the resource spawners, starts the match-time, block
 * and empty-server timers, resets each team block and each player, switches the status to INGAME
 * and cancels itself. With fewer than two players online the countdown neither announces nor
 * moves.
 */
package de.Zenneno.QBW.Runnables;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.GameStatus;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.Listener.ScoreboardListener;
import de.Zenneno.QBW.Main.BedWarsMain;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class LobbyCountdown extends BukkitRunnable {
	@SuppressWarnings("deprecation")
	public void run() {
		for (Player all : Bukkit.getOnlinePlayers()) {
			// The bar fills as a fraction of 60, so a countdown of 30 gives 0.5.
			float counter = (float)(Data.countdown / 60.0);
			all.setLevel(Data.countdown);
			all.setExp(counter);
		}

		if(Bukkit.getOnlinePlayers().size() >= 2) {
			// && binds tighter than ||, so this matches 60, 40, 20 and 10 plus 2 through 9. A
			// value of 1 is announced at its own branch below, and 30 only gets a sound.
			if(Data.countdown == 60 || Data.countdown == 40 || Data.countdown == 20 || Data.countdown == 10 || Data.countdown < 10 && Data.countdown > 1) {
				if(Data.countdown < 10) {
					Bukkit.broadcastMessage(Data.prefix + Messages.countdownmsg.replace("%c%", String.valueOf(Data.countdown)));
				} else {
					Bukkit.broadcastMessage(Data.prefix + Messages.countdownmsg.replace("%c%", String.valueOf(Data.countdown)));
				}
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.NOTE_BASS_DRUM, 1, 1);
				}
			}

			// Inventories are emptied five seconds before the start so lobby items don't carry
			// into the match.
			if(Data.countdown == 5) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					if(Bukkit.getOnlinePlayers().size() >= 2) {
						all.getInventory().clear();
					}
				}
			}

			if(Data.countdown == 30) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.NOTE_BASS_DRUM, 1, 1);
				}
			}

			if(Data.countdown == 1) {
				Bukkit.broadcastMessage(Data.prefix + Messages.countdownmsg.replace("%c%", String.valueOf(Data.countdown)));
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.NOTE_BASS_DRUM, 1, 1);
				}
			}

			// At zero the countdown does not move again, so the start block below runs once and
			// then cancel stops the task. A count under two players here resets the countdown to
			// 60.
			if (Data.countdown == 0) {
				if(Bukkit.getOnlinePlayers().size() < 2) {
					Data.countdown = 60;
				} else {
					Data.selectFreePlayers();
					Data.teleportSpawns();

					// Shutdown-Timer

					new NullPlayerRunnable().runTaskTimer(BedWarsMain.plugin, 0, 6000);

					Bukkit.broadcastMessage(Data.prefix + Messages.countdownmsg.replace("%c%", String.valueOf(Data.countdown)));
					
					// Four iron, four bronze and four gold spawners are started. Each config key
					// is formed by appending BedWarsMain.result to the spawner name.
					Data.spawnIron(Data.getLocation("eisenspawner." + BedWarsMain.result));
					Data.spawnIron(Data.getLocation("eisen2spawner." + BedWarsMain.result));
					Data.spawnIron(Data.getLocation("eisen3spawner." + BedWarsMain.result));
					Data.spawnIron(Data.getLocation("eisen4spawner." + BedWarsMain.result));

					Data.spawnBronze(Data.getLocation("redspawner." + BedWarsMain.result));
					Data.spawnBronze(Data.getLocation("gruenspawner." + BedWarsMain.result));
					Data.spawnBronze(Data.getLocation("gelbspawner." + BedWarsMain.result));
					Data.spawnBronze(Data.getLocation("bluespawner." + BedWarsMain.result));

					Data.spawnGold(Data.getLocation("goldspawner." + BedWarsMain.result));
					Data.spawnGold(Data.getLocation("gold2spawner." + BedWarsMain.result));
					Data.spawnGold(Data.getLocation("gold3spawner." + BedWarsMain.result));
					Data.spawnGold(Data.getLocation("gold4spawner." + BedWarsMain.result));

					// Both timers use a 20-tick period with no delay, so their first decrement
					// happens right away.
					new End_Runnbale().runTaskTimer(BedWarsMain.plugin, 0, 20);
					new BlockTasks().runTaskTimer(BedWarsMain.plugin, 0, 20);

					// Block keys use each player's own world name. A block is set to stained clay,
					// and given its data value, only if it is not clay already, so clay left from
					// earlier is kept as it is.
					for (Player all : Bukkit.getOnlinePlayers()) {
						Location greenloc = Data.getLocation("block." + "green" + all.getWorld().getName()).add(0,0,0);

						Block green = greenloc.getBlock();

						if(!(green.getType() == Material.STAINED_CLAY)) {
							green.setType(Material.STAINED_CLAY);

							byte g = 5;
							green.setData(g);
						}



						Location yellowloc = Data.getLocation("block." + "yellow" + all.getWorld().getName()).add(0,0,0);

						Block yellow = yellowloc.getBlock();

						if(!(yellow.getType() == Material.STAINED_CLAY)) {
							yellow.setType(Material.STAINED_CLAY);

							
							byte gelb = 4;
							yellow.setData(gelb);
						}



						Location blueloc = Data.getLocation("block." + "blue" + all.getWorld().getName()).add(0,0,0);

						Block blue = blueloc.getBlock();

						if(!(blue.getType() == Material.STAINED_CLAY)) {
							blue.setType(Material.STAINED_CLAY);

							
							byte b = 3;
							blue.setData(b);
						}



						Location redloc = Data.getLocation("block." + "red" + all.getWorld().getName()).add(0,0,0);

						Block red = redloc.getBlock();

						if(!(red.getType() == Material.STAINED_CLAY)) {
							red.setType(Material.STAINED_CLAY);


							byte r = 14;
							red.setData(r);
						}

						all.getWorld().setThundering(false);
						all.getWorld().setStorm(false);

						// The console command is dispatched once per online player, not once per
						// start.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "butcher");

						BedWarsMain.getInstance().getCommands().addSpiel(all.getUniqueId(), 1, "bedwars");

						all.getInventory().clear();
						all.getInventory().setArmorContents(null);
						all.updateInventory();
						all.playSound(all.getLocation(), Sound.ANVIL_LAND, 1, 1);
						Data.players.add(all);
						Data.status = GameStatus.INGAME;
						ScoreboardListener.setScoreboard(all);
						// cancel only stops future runs of this task, so the loop still finishes
						// setting up every remaining player.
						cancel();
					}
				}
			} else {
				Data.countdown--;
			}
		}
	}
}
