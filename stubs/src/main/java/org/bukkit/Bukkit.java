/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Merchant;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(server.players);
	}

	/**
	 * Only a full name matches here, case ignored, unlike Bukkit, where a name that only starts
	 * with the text also finds a player.
	 */
	public static Player getPlayer(String name) {
		for (Player p : server.players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public static Player getPlayer(UUID id) {
		for (Player p : server.players) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return null;
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}

	public static List<World> getWorlds() {
		return new ArrayList<World>(server.worlds.values());
	}

	public static File getWorldContainer() {
		return new File(".");
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		return server.dispatchCommand(sender, line);
	}

	public static int broadcastMessage(String message) {
		server.broadcastMessage(message);
		return server.players.size();
	}

	public static void shutdown() {
		server.shutdown();
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static Messenger getMessenger() {
		return server.messenger;
	}

	/**
	 * Always 20 in this stub, unlike Bukkit, which gives the server's configured player limit.
	 */
	public static int getMaxPlayers() {
		return 20;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return new OfflinePlayer(name);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static Merchant createMerchant(String title) {
		return new Merchant(title);
	}
}
