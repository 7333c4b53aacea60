/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;

public class FoodLevelChangeEvent extends EntityEvent {
	private final int level;

	@Override
	public HumanEntity getEntity() {
		return (HumanEntity) super.getEntity();
	}

	public int getFoodLevel() {
		return level;
	}

	public FoodLevelChangeEvent(HumanEntity entity, int level) {
		super(entity);
		this.level = level;
	}
}
