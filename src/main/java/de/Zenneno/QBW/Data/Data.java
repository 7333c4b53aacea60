/*
 * Keeps the game's shared static state: the four team lists, player and spectator lists, bed and
 * countdown timers, and the game phase. Spawn and lobby points live in location.yml, written by
 * setLocation and read by getLocation, which teleportLobby and teleportSpawns build on.
 * selectFreePlayers fills and rebalances the team lists that teleportSpawns then sends to their
 * spawns, and the spawn methods start repeating scheduler tasks that drop resource items. Class
 * initialisation reads Messages and Config, so messages.yml must already hold its keys.
 */
package de.Zenneno.QBW.Data;

import de.Zenneno.QBW.Main.BedWarsMain;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Data {
	
	/**
	 * Built once from Messages.prefix with a trailing space, so loading Data loads Messages first.
	 */
	public static String prefix = Messages.prefix + " ";
	public static String KeineRechte = prefix + "§cYou dont have permissions.";
	public static boolean end = false;
	public static List<String> maps = new ArrayList<String>();
	/**
	 * When selectFreePlayers moves a player, it removes that player from the other three lists
	 * before adding it.
	 */
	public static List<Player> blau = new ArrayList<Player>();
	public static List<Player> rot = new ArrayList<Player>();
	public static List<Player> gruen = new ArrayList<Player>();
	public static List<Player> gelb = new ArrayList<Player>();
	public static List<Player> players = new ArrayList<Player>();
	public static List<Player> spec = new ArrayList<Player>();
	/**
	 * Players in no team who are listed here are never put into red by selectFreePlayers.
	 */
	public static ArrayList<Player> already = new ArrayList<Player>();
	/**
	 * Each location is stored as x, y, z, yaw, pitch and world keys under its path; the file is
	 * read once at class load and saved on every setLocation.
	 */
	public static File file = new File("plugins/QuickBedWars", "location.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	public static boolean respawn_blau = true;
	public static boolean respawn_rot = true;
	public static boolean respawn_gelb = true;
	public static boolean respawn_gruen = true;
	public static boolean spawnmob = false;
	public static boolean start = false;
	/**
	 * Each team's bed timer starts at 5 * 60 = 300.
	 */
	public static int redbed = 5 * 60;
	public static int bluebed = 5 * 60;
	public static int greenbed = 5 * 60;
	public static int yellowbed = 5 * 60;
	/**
	 * With the default "60", this starts at 60.
	 */
	public static int countdown = getCountdown();
	public static int min_countdown = 30;
	public static int sec_countdown = 59;
	public static GameStatus status = GameStatus.LOBBY;

	/**
	 * Integer.parseInt throws NumberFormatException for a missing or non-numeric value; because
	 * this runs in a static initialiser, Data then fails to load.
	 */
	public static int getCountdown() {
		return Integer.parseInt(Config.config.getString("Settings.Lobbycountdown"));
	}

	/**
	 * For path "lobby" this writes lobby.x through lobby.world and saves the file at once; the
	 * world is kept by name only.
	 */
	public static void setLocation(String path, Location loc) {
		cfg.set(path + ".x", loc.getX());
		cfg.set(path + ".y", loc.getY());
		cfg.set(path + ".z", loc.getZ());
		cfg.set(path + ".yaw", loc.getYaw());
		cfg.set(path + ".pitch", loc.getPitch());
		cfg.set(path + ".world", loc.getWorld().getName());
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("An error occroured while trying to set a location.");
		}
	}

	/**
	 * Missing coordinates read as 0.0, so an unset path gives the origin; yaw and pitch are
	 * narrowed back to float.
	 */
	public static Location getLocation(String path) {
		double x = cfg.getDouble(path + ".x");
		double y = cfg.getDouble(path + ".y");
		double z = cfg.getDouble(path + ".z");
		double yaw = cfg.getDouble(path + ".yaw");
		double pitch = cfg.getDouble(path + ".pitch");
		String w = cfg.getString(path + ".world");
		World world = Bukkit.getWorld(w);
		Location loc = new Location(world, x, y, z);
		loc.setPitch((float) pitch);
		loc.setYaw((float) yaw);
		return loc;
	}

	/**
	 * For each online player in no team and not in already, the player joins red. Then one random
	 * player moves: blue to red if blue is bigger, else red to blue if red is bigger, else red to
	 * yellow if red outnumbers yellow; separately, red to green if red outnumbers green. With four
	 * new players and empty teams, A goes red then blue, B red then yellow, C red then green, and
	 * D stays red.
	 */
	public static void selectFreePlayers() {
		for (Player all : Bukkit.getOnlinePlayers()) {
			if (!(blau.contains(all) || rot.contains(all) || gruen.contains(all) || gelb.contains(all))) {
				if (!already.contains(all)) {
					rot.add(all);
				}
			}
			if (blau.size() > rot.size()) {
				// The balancing step runs on every iteration and draws from the whole list, so a
				// player who picked a team can be moved too.
				Player random = blau.get(new Random().nextInt(blau.size()));
				blau.remove(random);
				gruen.remove(random);
				gelb.remove(random);
				rot.add(random);
			} else if (rot.size() > blau.size()) {
				Player random = rot.get(new Random().nextInt(rot.size()));
				rot.remove(random);
				gruen.remove(random);
				gelb.remove(random);
				blau.add(random);
			} else if (rot.size() > gelb.size()) {
				Player random = rot.get(new Random().nextInt(rot.size()));
				gruen.remove(random);
				rot.remove(random);
				blau.remove(random);
				gelb.add(random);
			}
			if (rot.size() > gruen.size()) {
				Player random = rot.get(new Random().nextInt(rot.size()));
				gruen.remove(random);
				rot.remove(random);
				blau.remove(random);
				gruen.add(random);
			}
		}

	}

	public static void teleportLobby(Player p) {
		Location loc = getLocation("lobby");
		p.teleport(loc);
	}

	/**
	 * BedWarsMain.result picks the spawn keys red., blue., gruen. and gelb.; weather and time are
	 * reset only in the red spawn's world.
	 */
	public static void teleportSpawns() {
		Data.getLocation("red." + BedWarsMain.result).getWorld().setThundering(false);
		Data.getLocation("red." + BedWarsMain.result).getWorld().setTime(0L);
		Data.getLocation("red." + BedWarsMain.result).getWorld().setStorm(false);

		for (Player player : Data.rot) {
			player.teleport(Data.getLocation("red." + BedWarsMain.result));
		}

		for (Player player : Data.gruen) {
			player.teleport(Data.getLocation("gruen." + BedWarsMain.result));
		}

		for (Player player : Data.gelb) {
			player.teleport(Data.getLocation("gelb." + BedWarsMain.result));
		}

		for (Player player : Data.blau) {
			player.teleport(Data.getLocation("blue." + BedWarsMain.result));
		}
	}

	public static void openInventory(Player p) {
		// Wool goes in slots 1, 3, 5 and 7 of the nine slots, and each lore shows the team size
		// against a fixed 2.
		Inventory inv = Bukkit.createInventory(p, 9, Messages.lobby_teamchoose_name);

		// Wool data values: 14 red, 11 blue, 4 yellow, 5 lime
		inv.setItem(1,
				createItemStack(Material.WOOL, 1, 14, Messages.teamname_red, "§c" + Data.rot.size() + "/" + "2" + "§7 Players in team!"));
		inv.setItem(3, createItemStack(Material.WOOL, 1, 11, Messages.teamname_blue,
				"§c" + Data.blau.size() + "/" + "2 §7Players in team!"));
		inv.setItem(5, createItemStack(Material.WOOL, 1, 4, Messages.teamname_yellow,"§c" + Data.gelb.size() + "/" + "2 §7Players in team!"));
		inv.setItem(7, createItemStack(Material.WOOL, 1, 5, Messages.teamname_green,
				"§c" + Data.gruen.size() + "/" + "2§7 Players in team!"));

		p.openInventory(inv);
	}

	/**
	 * The durability argument becomes the item data value, which picks the wool colour; the lore
	 * has exactly one line.
	 */
	public static ItemStack createItemStack(Material material, int anzahl, int durability, String name, String lore) {
		ItemStack item = new ItemStack(material, anzahl, (short) durability);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		ArrayList<String> list = new ArrayList<String>();
		list.add(lore);
		itemMeta.setLore(list);
		item.setItemMeta(itemMeta);
		return item;
	}

	/**
	 * Repeats on the main thread with no delay and a period of 20 * 8 = 160 ticks, eight seconds
	 * at 20 ticks per second, dropping one Silver ingot; the task id is not kept.
	 */
	static public void spawnIron(final Location loc) {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(BedWarsMain.plugin, new Runnable() {
			int iron = 5;
			ItemStack Silber = new ItemStack(Material.IRON_INGOT);
			ItemMeta sm = Silber.getItemMeta();

			@Override
			public void run() {
				sm.setDisplayName("§7Silver");
				Silber.setItemMeta(sm);

				loc.getWorld().dropItem(loc, Silber);
				iron = 5;
			}
		}, 0, 20 * 8);
	}

	/**
	 * Runs every 17 ticks, just under a second at 20 ticks per second.
	 */
	static public void spawnBronze(final Location loc) {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(BedWarsMain.plugin, new Runnable() {
			ItemStack bronze = new ItemStack(Material.CLAY_BRICK);
			ItemMeta bm = bronze.getItemMeta();

			@Override
			public void run() {
				bm.setDisplayName("§cBronze");
				bronze.setItemMeta(bm);
				loc.getWorld().dropItem(loc, bronze);
			}
		}, 0, 17);
	}

	/**
	 * With gold starting at 15, the first clock drops on the 16th run, 15 seconds in; after the
	 * reset to 30, each later drop comes 31 runs apart.
	 */
	static public void spawnGold(final Location loc) {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(BedWarsMain.plugin, new Runnable() {
			int gold = 15;
			ItemStack Gold = new ItemStack(Material.WATCH);
			ItemMeta gm = Gold.getItemMeta();

			@Override
			public void run() {
				gm.setDisplayName("§6" + "+ 10 Seconds");
				Gold.setItemMeta(gm);

				// Counts down once per second and drops an item when it reaches zero
				if (gold != -1) {
					if (gold == 0) {
						loc.getWorld().dropItem(loc, Gold);
						gold = 30;
					} else {
						gold--;
					}
				}
			}
		}, 0, 20);
	}
	
	/**
	 * writeUTF puts a length before each string, the form the BungeeCord channel expects after the
	 * Connect subchannel; the plugin must have registered that outgoing channel for
	 * sendPluginMessage to deliver.
	 */
	public static void sendAllLobby() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(out);
			try {
				data.writeUTF("Connect");
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				data.writeUTF(ChatColor.stripColor(Messages.lobby_backtolobby_lobbyname));
			} catch (IOException e) {
				e.printStackTrace();
			}
			p.sendPluginMessage(BedWarsMain.plugin, "BungeeCord", out.toByteArray());
		}
	}
	
	
}
