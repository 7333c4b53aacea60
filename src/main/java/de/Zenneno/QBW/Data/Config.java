/*
 * Holds the plugin's settings and message text in plugins/QuickBedWars/messages.yml, which is
 * loaded once when the class first initialises. CheckOrdner creates the folders, setDefault writes
 * every built-in key, and getString reads values back. Messages and Data read this static config
 * during their own class initialisation, so the keys must be present by then. Every write goes
 * through setDefaults, which saves the whole file straight away.
 */
package de.Zenneno.QBW.Data;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	/**
	 * Both statics are set the first time any Config member is touched, before CheckOrdner can
	 * create the folder; a missing file simply gives an empty configuration.
	 */
	public static File f = new File("plugins/QuickBedWars", "messages.yml");
	public static FileConfiguration config = YamlConfiguration.loadConfiguration(f);

	/**
	 * mkdirs also creates missing parents; its boolean result is ignored.
	 */
	public static void CheckOrdner() {
		File folder = new File("plugins/QuickBedWars");
		if (!folder.isDirectory()) {
			folder.mkdirs();
		}

		File MapsFolder = new File("plugins/QuickBedWars/Maps");
		if (!MapsFolder.isDirectory()) {
			MapsFolder.mkdirs();
		}
	}

	/**
	 * Sets one key and saves the whole file, so each call is a full disk write and replaces any
	 * value already at that path; a failed save is only printed and the value stays in memory.
	 */
	public static void setDefaults(String path, String message) {
		config.set(path, message);
		try {
			config.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for an absent path.
	 */
	public static String getString(String path) {
		return config.getString(path);
	}

	/**
	 * Numbers such as Lobbycountdown are stored as strings ("60"), and tokens like %p%, %team% or
	 * %seconds% are stored literally; nothing here substitutes them.
	 */
	public static void setDefault() {
		setDefaults("Settings.Prefix", "&8[&aQuickBedWars&8]");
		setDefaults("Settings.Lobbycountdown", "60");
		setDefaults("Settings.Gametime", "1800");
		// Teams 1 to 4 are red, blue, yellow, green; Messages reads green from 4 and yellow from 3
		// to match.
		setDefaults("Settings.Teamname.1", "Red");
		setDefaults("Settings.Teamname.2", "Blue");
		setDefaults("Settings.Teamname.3", "Yellow");
		setDefaults("Settings.Teamname.4", "Green");
		setDefaults("Scoreboard.Name", "&aQuickBedWars");
		setDefaults("Scoreboard.InGame.Line.1", "&c%bedalive% Red");
		setDefaults("Scoreboard.InGame.Line.2", "&9%bedalive% Blue");
		setDefaults("Scoreboard.InGame.Line.3", "&e%bedalive% Yellow");
		setDefaults("Scoreboard.InGame.Line.4", "&a%bedalive% Green");
		setDefaults("Lobby.Joinmessage", "&e%p% &7joint the server!");
		setDefaults("Lobby.Quitmessage", "&e%p% &7left the server!");
		setDefaults("Lobby.Countdown", "&7The game will start in &c%c% &7seconds.");
		setDefaults("Lobby.TeamChooseItem.Name", "&7Choose a team!");
		setDefaults("Lobby.BacktolobbyItem.Name", "&7Return to hub!");
		setDefaults("Lobby.BacktolobbyItem.Lobbyname", "&7Lobby");
		setDefaults("Lobby.TeamChooseItem.JoinTeam", "&7You have jointed a team!");
		setDefaults("Lobby.TeamChooseItem.TeamFull", "&cThe team is full!");
		setDefaults("Lobby.TeamChooseItem.Teamnotjoinable", "&7You cant join this team cause the teams are unbalanced.");
		setDefaults("InGame.Block.Destroy", "&e%p% &6has destroyed the bed of team %team%");
		setDefaults("InGame.Block.CantDestroy", "&cYou cant destroy the block of your team!");
		setDefaults("InGame.Block.Cantplace", "&cYou cant set a block here!");
		setDefaults("InGame.Block.Cantsleep", "&cYou cant sleep in a bed in blockwars!");
		setDefaults("InGame.Win.RecivedPoints", "&cYou have recived %coins% Coins.");
		setDefaults("InGame.Win.Broadcast", "&cTeam %team% has won the game!");
		setDefaults("InGame.Win.RestartMessage", "&cThe server will restart in %seconds% seconds.");
		setDefaults("InGame.Death.DeathMessage.ByPlayer", "&c%p% has been killed by %k%");
		setDefaults("InGame.Death.DeathMessage.ByKiller", "&c%p% has been killed by unknown.");
		setDefaults("InGame.Block.Hologram.Line.1", "&e%seconds% seconds");
		setDefaults("InGame.Block.Hologram.Line.2", "&aleft");
		setDefaults("InGame.Spectator.Join.Message", "&cYou are now a spectator.");
		setDefaults("InGame.Spectator.Teleport.Message", "&aYou have been teleported to %tp%");
		setDefaults("Shop.Description.Block", "&7Click to buy blocks to build!");
		setDefaults("Shop.Description.Weapons", "&7Click to buy weapons to fight!");
		setDefaults("Shop.Description.Pickaxe", "&7Click to buy pickaxes to break blocks!");
		setDefaults("Shop.Description.Bow", "&7Click to buy Bows to shoot your opponents!");
		setDefaults("Shop.Description.Food", "&7Click to buy Food to still your hunger!");
		setDefaults("Shop.Description.Special", "&7Click to buy Specials to suprise your opponents!");
	}

}
