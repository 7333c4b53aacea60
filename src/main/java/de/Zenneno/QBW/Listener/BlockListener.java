/*
 * Guards block actions for a four-team bed game: it cancels breaking, placing, sleeping and
 * crafting outside the allowed cases. It also turns a break at a stored bed location into that
 * team's bed loss. A bed break changes shared state in Data: the team's bed counter is set to 0
 * and its respawn flag is cleared. DeathListener reads that flag to decide whether a dying player
 * is eliminated. Every attempt on a bed refreshes all scoreboards, and server pings get a player
 * cap and a MOTD built from the game status and the loaded map.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.GameStatus;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.Main.BedWarsMain;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class BlockListener implements Listener {

	/**
	 * Once Data.end is set, or for anyone missing from Data.players (DeathListener moves
	 * eliminated players out of it into Data.spec), every break is cancelled before any bed logic
	 * runs.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (Data.end == true) {
			e.setCancelled(true);
			return;
		}
		if (!Data.players.contains(e.getPlayer())) {
			e.setCancelled(true);
			return;
		}

		// Only the listed map and build materials may be broken, and any other type is cancelled.
		// The method carries on after that, so the bed checks below still see the block.
		if (e.getBlock().getType() != Material.STAINED_CLAY
				&& e.getBlock().getType() != Material.BED
				&& e.getBlock().getType() != Material.ENDER_STONE
				&& e.getBlock().getType() != Material.CHEST
				&& e.getBlock().getType() != Material.GLOWSTONE
				&& e.getBlock().getType() != Material.OBSIDIAN
				&& e.getBlock().getType() != Material.WEB) {
			e.setCancelled(true);
		}

			// Bed locations are stored per world: the key is the team prefix with the world name
			// appended directly, so a player in world "map1" is matched against "block.redmap1". A
			// member of the red list (Data.rot) breaking this bed is refused with a message.
			if (e.getBlock().getLocation().equals(Data.getLocation("block.red" + e.getPlayer().getWorld().getName()))) {
				if(!Data.rot.contains(e.getPlayer())) {
					// An enemy break awards 10 points and cancels the normal break. The block is
					// then cleared directly to air. The red counter is set to 0, and respawn_rot
					// is cleared so later red deaths eliminate the player.
					BedWarsMain.getInstance().getCommands().addPoints(e.getPlayer().getUniqueId(), 10);
					Data.redbed = 0;
					e.setCancelled(true);
					e.getBlock().setType(Material.AIR);
					Bukkit.broadcastMessage(Data.prefix + Messages.blockdestory.replace("%p%", e.getPlayer().getName()).replace("%team%", Messages.teamname_red));
					Data.respawn_rot = false;
					// Each online player hears the sound at their own position, while the cloud
					// effect is played at the breaker's position.
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1f, 1f);
						all.playEffect(e.getPlayer().getLocation(), Effect.CLOUD, 5);
					}
				}else {
					e.setCancelled(true);
					e.getPlayer().sendMessage(Data.prefix + Messages.block_cantdestroy);
				}
				// Scoreboards are rebuilt for everyone after any attempt on this bed, whether it
				// succeeded or was refused.
				for(Player all : Bukkit.getOnlinePlayers()) {
					ScoreboardListener.setScoreboard(all);
				}
			}

		// Blue, yellow and green follow the same pattern, each with its own list (blau, gelb,
		// gruen), bed counter and respawn flag.
		if (e.getBlock().getLocation().equals(Data.getLocation("block.blue"+ e.getPlayer().getWorld().getName()))){
			if (!Data.blau.contains(e.getPlayer())){
				BedWarsMain.getInstance().getCommands().addPoints(e.getPlayer().getUniqueId(), 10);
			e.setCancelled(true);
            Data.bluebed = 0;
			e.getBlock().setType(Material.AIR);
			Bukkit.broadcastMessage(Data.prefix + Messages.blockdestory.replace("%p%", e.getPlayer().getName()).replace("%team%", Messages.teamname_blue));
			Data.respawn_blau = false;
			for (Player all : Bukkit.getOnlinePlayers()){
				all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1F, 1F);
				all.playEffect(e.getPlayer().getLocation(), Effect.CLOUD, 5);
			}
			}else {
				e.setCancelled(true);
				e.getPlayer().sendMessage(Data.prefix + Messages.block_cantdestroy);
			}
			for (Player all : Bukkit.getOnlinePlayers()){
				ScoreboardListener.setScoreboard(all);
			}
			}

			if (e.getBlock().getLocation().equals(Data.getLocation("block.yellow" + e.getPlayer().getWorld().getName()))) {
				if(!Data.gelb.contains(e.getPlayer())) {
					BedWarsMain.getInstance().getCommands().addPoints(e.getPlayer().getUniqueId(), 10);
					e.setCancelled(true);
					Data.yellowbed = 0;
					e.getBlock().setType(Material.AIR);
					Bukkit.broadcastMessage(Data.prefix + Messages.blockdestory.replace("%p%", e.getPlayer().getName()).replace("%team%", Messages.teamname_yellow));
					Data.respawn_gelb = false;
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1f, 1f);
						all.playEffect(e.getPlayer().getLocation(), Effect.CLOUD, 5);
					}
				}else {
					e.setCancelled(true);
					e.getPlayer().sendMessage(Data.prefix + Messages.block_cantdestroy);
				}
				for(Player all : Bukkit.getOnlinePlayers()) {
					ScoreboardListener.setScoreboard(all);
				}
			}

			
			if (e.getBlock().getLocation().equals(Data.getLocation("block.green" + e.getPlayer().getWorld().getName()))) {
				if(!Data.gruen.contains(e.getPlayer())) {
					BedWarsMain.getInstance().getCommands().addPoints(e.getPlayer().getUniqueId(), 10);
					e.setCancelled(true);
					Data.greenbed = 0;
					e.getBlock().setType(Material.AIR);
					Bukkit.broadcastMessage(Data.prefix + Messages.blockdestory.replace("%p%", e.getPlayer().getName()).replace("%team%", Messages.teamname_green));
					Data.respawn_gruen = false;
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1f, 1f);
						all.playEffect(e.getPlayer().getLocation(), Effect.CLOUD, 5);
					}
				}else {
					e.setCancelled(true);
					e.getPlayer().sendMessage(Data.prefix + Messages.block_cantdestroy);
				}
				for(Player all : Bukkit.getOnlinePlayers()) {
					ScoreboardListener.setScoreboard(all);
				}
				return;
			}
		}


	/**
	 * Placement is cancelled after the game has ended, and on any of the four stored bed
	 * locations, before the general rule is applied.
	 */
	@EventHandler
	public void on(BlockPlaceEvent e) {
		if(Data.end == true) {
			e.setCancelled(true);
			return;
		}
		// Bed positions stay blocked even while the game is running
		if (e.getBlock().getLocation().equals(Data.getLocation("block.yellow"+ e.getPlayer().getWorld().getName()))){ e.setCancelled(true);e.getPlayer().sendMessage(Data.prefix + Messages.block_cantplace);return;}
		if (e.getBlock().getLocation().equals(Data.getLocation("block.red"+ e.getPlayer().getWorld().getName()))){ e.setCancelled(true);e.getPlayer().sendMessage(Data.prefix + Messages.block_cantplace);return;}
		if (e.getBlock().getLocation().equals(Data.getLocation("block.green"+ e.getPlayer().getWorld().getName()))){ e.setCancelled(true);e.getPlayer().sendMessage(Data.prefix + Messages.block_cantplace);return;}
		if (e.getBlock().getLocation().equals(Data.getLocation("block.blue"+ e.getPlayer().getWorld().getName()))){ e.setCancelled(true);e.getPlayer().sendMessage(Data.prefix + Messages.block_cantplace);return;}
		
		// Only players in Data.players may place, and only while the status is INGAME. Setting the
		// event to not cancelled can override a cancellation made by a listener that ran earlier.
		if( Data.status == GameStatus.INGAME && Data.players.contains(e.getPlayer())) {
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Data.prefix + Messages.block_cantplace);
		}
	}
	
	
	/**
	 * Sleeping is refused for every player in every game state, so beds only serve as break
	 * targets.
	 */
	@EventHandler
	public void on(PlayerBedEnterEvent e) {
		e.setCancelled(true);
		e.getPlayer().sendMessage(Data.prefix + Messages.block_cantsleep);
	}
	
	/**
	 * Both map groups set the same cap of 8 slots. The cap is left as the server's own value when
	 * result contains none of the four map keys.
	 */
	@EventHandler
	public void on(ServerListPingEvent e) {
		
			
			if(BedWarsMain.result.contains(BedWarsMain.Map1) |   BedWarsMain.result.contains(BedWarsMain.Map2)) {
				e.setMaxPlayers(8);
			} else if(BedWarsMain.result.contains(BedWarsMain.Map3) |    BedWarsMain.result.contains(BedWarsMain.Map4)) {
				e.setMaxPlayers(8);
			} 
			
			// Outside INGAME the MOTD reads "Lobby " plus the map name, whether or not the server
			// is full; during INGAME it reads "InGame ". Each matching check overwrites the
			// previous one, so if result holds several map keys the highest-numbered match wins.
			if (Data.status != GameStatus.INGAME){
				if (Bukkit.getOnlinePlayers().size() == Bukkit.getMaxPlayers()){
					if (BedWarsMain.result.contains(BedWarsMain.Map1)) e.setMotd("Lobby " + BedWarsMain.Mapname1);
					if (BedWarsMain.result.contains(BedWarsMain.Map2)) e.setMotd("Lobby " + BedWarsMain.Mapname2);
					if (BedWarsMain.result.contains(BedWarsMain.Map3)) e.setMotd("Lobby " + BedWarsMain.Mapname3);
					if (BedWarsMain.result.contains(BedWarsMain.Map4)) e.setMotd("Lobby " + BedWarsMain.Mapname4);
				}else {
					if (BedWarsMain.result.contains(BedWarsMain.Map1)) e.setMotd("Lobby " + BedWarsMain.Mapname1);
					if (BedWarsMain.result.contains(BedWarsMain.Map2)) e.setMotd("Lobby " + BedWarsMain.Mapname2);
					if (BedWarsMain.result.contains(BedWarsMain.Map3)) e.setMotd("Lobby " + BedWarsMain.Mapname3);
					if (BedWarsMain.result.contains(BedWarsMain.Map4)) e.setMotd("Lobby " + BedWarsMain.Mapname4);		
				}
			}else {
				if (BedWarsMain.result.contains(BedWarsMain.Map1)) e.setMotd("InGame " + BedWarsMain.Mapname1);
				if (BedWarsMain.result.contains(BedWarsMain.Map2)) e.setMotd("InGame " + BedWarsMain.Mapname2);
				if (BedWarsMain.result.contains(BedWarsMain.Map3)) e.setMotd("InGame " + BedWarsMain.Mapname3);
				if (BedWarsMain.result.contains(BedWarsMain.Map4)) e.setMotd("InGame " + BedWarsMain.Mapname4);
			}
		
	}
	
	
	
	
	
	/**
	 * Crafting is cancelled for every recipe and every player.
	 */
	@EventHandler
	public void on(CraftItemEvent e) {
		e.setCancelled(true);
	}
}
