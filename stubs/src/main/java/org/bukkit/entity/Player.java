/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

/** What the player receives is printed with its name and kept here, so that a run can read it. */
public class Player extends HumanEntity implements CommandSender {
	public final List<String> messages = new ArrayList<String>();
	public final List<byte[]> pluginMessages = new ArrayList<byte[]>();
	public final Set<Player> hidden = new HashSet<Player>();
	public String actionBar, kickReason;
	public boolean op, flying, allowFlight;
	public int level, foodLevel = 20;
	public float exp;
	private Scoreboard scoreboard;

	/** Offline-mode id: the same name always gets the same id. */
	public Player(String name) {
		super(name);
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
		messages.add(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void kickPlayer(String reason) {
		System.out.println(getName() + " kicked: " + reason);
		kickReason = reason;
		Bukkit.getServer().quit(this);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public void playEffect(Location location, Effect effect, int data) {
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public void setPlayerListName(String name) {
	}

	public void updateInventory() {
	}

	/** Refused on a channel that the plug-in has not registered. */
	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Channel not registered: " + channel);
		}
		System.out.println("[" + getName() + "] plugin message on " + channel + ": " + new String(message, StandardCharsets.UTF_8));
		pluginMessages.add(message);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		/**
		 * Fires PlayerRespawnEvent and moves the player to the respawn location. Unless a plug-in
		 * sets one, that is the spawn point of the world where the player died, as Multiverse-Core
		 * does.
		 */
		public void respawn() {
			PlayerRespawnEvent event = new PlayerRespawnEvent(Player.this, getWorld().getSpawnLocation());
			Bukkit.getPluginManager().callEvent(event);
			teleport(event.getRespawnLocation());
		}

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			String text = BaseComponent.toPlainText(components);
			if (position == ChatMessageType.ACTION_BAR) {
				System.out.println("[" + getName() + " action bar] " + text);
				actionBar = text;
			} else {
				Player.this.sendMessage(text);
			}
		}
	}
}
