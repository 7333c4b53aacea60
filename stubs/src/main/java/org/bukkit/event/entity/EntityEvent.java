/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityEvent extends Event {
	private final Entity entity;

	public Entity getEntity() {
		return entity;
	}

	public EntityEvent(Entity entity) {
		this.entity = entity;
	}
}
