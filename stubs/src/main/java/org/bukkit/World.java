/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;

/** A world kept in memory: every block is AIR until set. */
public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	public final List<Entity> entities = new ArrayList<Entity>();
	/** The particle effects played, kept so that a run can read them. */
	public final List<Effect> effects = new ArrayList<Effect>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Players join the main world and respawn in theirs here. */
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	/** A world is the one of its folder, also when it is loaded again. */
	@Override
	public boolean equals(Object o) {
		return o instanceof World && ((World) o).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	public void setAutoSave(boolean value) {
	}

	public void setStorm(boolean value) {
	}

	public void setThundering(boolean value) {
	}

	public void setTime(long time) {
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
	}

	/** Living entities are kept unless a CreatureSpawnEvent handler cancels their spawn. */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		T entity;
		try {
			entity = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		entity.teleport(location);
		if (entity instanceof LivingEntity) {
			CreatureSpawnEvent event = new CreatureSpawnEvent((LivingEntity) entity);
			Bukkit.getPluginManager().callEvent(event);
			if (event.isCancelled()) {
				return entity;
			}
		}
		entities.add(entity);
		return entity;
	}

	public Item dropItem(Location location, ItemStack item) {
		Item drop = new Item(item.clone());
		drop.teleport(location);
		entities.add(drop);
		return drop;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			System.out.println("[" + name + "] " + particleCount + " x " + effect + " at " + location);
			effects.add(effect);
		}
	}
}
