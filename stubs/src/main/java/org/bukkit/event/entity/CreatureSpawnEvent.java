/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent extends EntityEvent {
	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) super.getEntity();
	}

	public CreatureSpawnEvent(LivingEntity entity) {
		super(entity);
	}
}
