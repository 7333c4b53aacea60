/*
 * Boots a quick bed wars minigame as a Bukkit plugin. onEnable opens the MySQL connection, writes
 * default config and maps.yml files if they are missing, and registers the listeners and commands.
 * It also picks one of four configured maps at random and resets every map world from a template
 * copy through Multiverse console commands. The plugin instance, the map names, the chosen map and
 * the player list are shared as static fields. copyFolder and deleteDirectory are the file helpers
 * that resetMaps relies on.
 */
package de.Zenneno.QBW.Main;

import de.Zenneno.QBW.Commands.Command_Bedwars;
import de.Zenneno.QBW.Commands.Command_Forcemap;
import de.Zenneno.QBW.Commands.Command_Map;
import de.Zenneno.QBW.Commands.Command_Start;
import de.Zenneno.QBW.Commands.Command_Stats;
import de.Zenneno.QBW.Data.Config;
import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.GameStatus;
import de.Zenneno.QBW.Listener.BlockListener;
import de.Zenneno.QBW.Listener.ChatListener;
import de.Zenneno.QBW.Listener.DamageListener;
import de.Zenneno.QBW.Listener.DeathListener;
import de.Zenneno.QBW.Listener.EntityInteractListener;
import de.Zenneno.QBW.Listener.FoodListener;
import de.Zenneno.QBW.Listener.InteractListener;
import de.Zenneno.QBW.Listener.InventoryListener;
import de.Zenneno.QBW.Listener.MobListener;
import de.Zenneno.QBW.Listener.PlayerJoinListener;
import de.Zenneno.QBW.Listener.PlayerQuitListener;
import de.Zenneno.QBW.Listener.RespawnListener;
import de.Zenneno.QBW.Listener.SpectatorListener;
import de.Zenneno.QBW.SQL.MySQL;
import de.Zenneno.QBW.SQL.SQL;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentWrapper;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BedWarsMain extends JavaPlugin implements Listener {

	/**
	 * Set at the start of onEnable; getInstance returns null until then.
	 */
	public static BedWarsMain plugin;

	private MySQL sql;
	private SQL sqluti;

	/**
	 * Map1-Map4 and Mapname1-Mapname4 are read once, when the class loads and before onEnable
	 * writes any defaults, so a missing maps.yml gives the same defaults that onEnable saves.
	 */
	static File file = new File("plugins/QuickBedWars", "maps.yml");
	static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static List<Player> player = new ArrayList<Player>();
	/**
	 * Name of the map chosen at random in onEnable from Data.maps.
	 */
	public static String result = null;

	public static String Map1 = cfg.getString("Karte.1.MultiverseMapName", "Map1");
	public static String Map2 = cfg.getString("Karte.2.MultiverseMapName", "Map2");
	public static String Map3 = cfg.getString("Karte.3.MultiverseMapName", "Map3");
	public static String Map4 = cfg.getString("Karte.4.MultiverseMapName", "Map4");

	public static String Mapname1 = cfg.getString("Karte.1.DisplayName", "Karte");
	public static String Mapname2 = cfg.getString("Karte.2.DisplayName", "Karte2");
	public static String Mapname3 = cfg.getString("Karte.3.DisplayName", "Karte3");
	public static String Mapname4 = cfg.getString("Karte.4.DisplayName", "Karte4");

	/**
	 * Set to true when creating MySQL or SQL throws. onEnable then disables the plugin, but only
	 * after the config files have been written.
	 */
	public static boolean noload = false;

	public void onEnable() {

		// Cleared first, so only a failure during this enable can make the plugin disable itself.
		noload = false;

		plugin = this;
		try {
			this.sql = new MySQL();
			this.sqluti = new SQL(this);
		} catch (Exception e) {
			System.out.println("==================================");
			System.out.println("The system couldnt create a connection");
			System.out.println("to the mysql server. Please set the");
			System.out.println("correct data into databse.yml");
			System.out.println("Otherwise the plugin cant load!");
			System.out.println("==================================");
			noload = true;
		}

		// This runs before the noload check, so the config file is created even when the database
		// connection fails.
		if (!Config.f.exists()) {
			Config.CheckOrdner();
			File file = Config.f;
			try {
				file.createNewFile();
				Config.setDefault();
			} catch (IOException e) {
				System.out.println("Error while creating Configs");
			}
		}
		// The local file from the block above is out of scope here, so this checks the static
		// maps.yml.
		if (!file.exists()) {
			cfg.set("Karte.1.MultiverseMapName", "Map1");
			cfg.set("Karte.2.MultiverseMapName", "Map2");
			cfg.set("Karte.3.MultiverseMapName", "Map3");
			cfg.set("Karte.4.MultiverseMapName", "Map4");

			cfg.set("Karte.1.DisplayName", "Karte");
			cfg.set("Karte.2.DisplayName", "Karte2");
			cfg.set("Karte.3.DisplayName", "Karte3");
			cfg.set("Karte.4.DisplayName", "Karte4");
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
				System.err.println("Couldn't create Config!");
			}
		}
		if (noload) {
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		Data.maps.add(Map1);
		Data.maps.add(Map2);
		Data.maps.add(Map3);
		Data.maps.add(Map4);

		Random r = new Random();
		// nextInt(size) returns 0 to size-1. With the four maps added above, nextInt(4) returning
		// 2 selects Map3.
		result = Data.maps.get(r.nextInt(Data.maps.size()));
		System.out.println("The follwing map will be played: " + result);

		plugin = this;
		player.clear();
		PluginManager pm = getServer().getPluginManager();

		pm.registerEvents(new DamageListener(), this);
		pm.registerEvents(this, this);
		pm.registerEvents(new PlayerJoinListener(), this);
		pm.registerEvents(new PlayerQuitListener(), this);
		pm.registerEvents(new BlockListener(), this);
		pm.registerEvents(new DeathListener(), this);
		pm.registerEvents(new FoodListener(), this);
		pm.registerEvents(new InteractListener(), this);
		pm.registerEvents(new MobListener(), this);
		pm.registerEvents(new RespawnListener(), this);
		pm.registerEvents(new InventoryListener(), this);
		pm.registerEvents(new ChatListener(), this);
		pm.registerEvents(new EntityInteractListener(), this);
		pm.registerEvents(new SpectatorListener(), this);

		// getCommand returns null for a command not declared in plugin.yml, so each of these names
		// must be declared there.
		getCommand("blockwars").setExecutor(new Command_Bedwars());
		getCommand("stats").setExecutor(new Command_Stats());
		getCommand("map").setExecutor(new Command_Map());
		getCommand("start").setExecutor(new Command_Start());
		getCommand("forcemap").setExecutor(new Command_Forcemap());

		Data.status = GameStatus.LOBBY;

		// Registering this channel lets the plugin send plugin messages on the BungeeCord channel.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

		for (World worlds : Bukkit.getWorlds()) {
			worlds.setAutoSave(false);
			worlds.setStorm(false);
			worlds.setTime(0);
			worlds.setThundering(false);
			worlds.getEntities().clear();
		}
		// enchant

		try {
			// registerEnchantment rejects new enchantments unless acceptingNew is true, so the
			// field is set by reflection first. Any exception is swallowed, and Enchant then
			// simply stays unregistered.
			Field f = Enchantment.class.getDeclaredField("acceptingNew");
			f.setAccessible(true);
			f.set(null, true);
			EnchantmentWrapper.registerEnchantment(new Enchant());
		} catch (Exception e) {
		}

		// This needs Data.maps to be filled above, because it walks that list.
		resetMaps();

		// Ranking loads run after the reset. Their failures are ignored, so enabling still
		// finishes.
		try {
			SQL.loadsoloranking();
			SQL.getRankingofAll();
		} catch (Exception e) {

		}
	}

	public void onDisable() {

	}

	public static BedWarsMain getInstance() {
		return plugin;
	}

	public SQL getCommands() {
		return this.sqluti;
	}

	public MySQL getSql() {
		return this.sql;
	}

	/**
	 * Copies recursively. A directory is created with mkdir, one level only, and each child is
	 * copied into it. A file is streamed in 1024-byte chunks. A missing src falls into the file
	 * branch, where FileInputStream throws an IOException.
	 */
	public static void copyFolder(File src, File dest) throws IOException {

		if (src.isDirectory()) {

			if (!dest.exists()) {
				dest.mkdir();
				System.out.println("Directory copied from " + src + "  to " + dest);
			}

			String files[] = src.list();

			for (String file : files) {

				File srcFile = new File(src, file);

				File destFile = new File(dest, file);

				copyFolder(srcFile, destFile);
			}

		} else {

			InputStream in = new FileInputStream(src);
			OutputStream out = new FileOutputStream(dest);

			byte[] buffer = new byte[1024];

			int length;

			// read returns -1 at end of stream, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}

			in.close();
			out.close();

			System.out.println("File copied from " + src + " to " + dest);
		}
	}

	/**
	 * Deletes depth-first, because a directory must be empty before delete succeeds. Returns the
	 * result of deleting path itself, which is false when it did not exist.
	 */
	public static boolean deleteDirectory(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
		}
		return (path.delete());
	}

	/**
	 * For each map, Multiverse unloads and forgets the world before its folder is deleted. The
	 * folder is then recreated from plugins/QuickBedWars/Maps and imported and loaded again. The
	 * world therefore starts every game from the template.
	 */
	public static void resetMaps() {
		for (int i = 0; i < Data.maps.size(); i++) {
			if (Data.maps.size() >= i + 1) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "mv unload " + Data.maps.get(i));
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "mv remove " + Data.maps.get(i));
				String map = Data.maps.get(i);
				// File joins the leading "/" as a child name, so d and t both point to the map
				// folder inside the world container.
				File d = new File(Bukkit.getWorldContainer(), "/" + map + "");
				deleteDirectory(d);
				File m = new File("plugins/QuickBedWars/Maps", "/" + map + "");
				File t = new File(Bukkit.getWorldContainer(), "/" + map + "");
				try {
					// A missing template folder ends up here as an IOException. It only prints a
					// message, and the import below still runs.
					copyFolder(m, t);
				} catch (IOException e) {
					System.out.println("Failed to copy worlds!");
				}

				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),
						"mv import " + Data.maps.get(i) + " normal");
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "mv load " + Data.maps.get(i));
			}
		}

	}

}
