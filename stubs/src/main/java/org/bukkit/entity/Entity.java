/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private Location location;
	private String customName;
	UUID uuid = UUID.randomUUID();

	/**
	 * Throws until teleport sets a location; a Bukkit entity always has one.
	 */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		if (location.getWorld() == null) {
			throw new IllegalArgumentException("The location has no world");
		}
		this.location = location.clone();
		return true;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void remove() {
		getWorld().entities.remove(this);
	}
}
