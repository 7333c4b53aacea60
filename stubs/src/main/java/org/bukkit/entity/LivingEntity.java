/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.entity;

public class LivingEntity extends Entity {
	private double health = 20, maxHealth = 20;
	/** Who dealt the killing blow; a test or a caller sets it before a death event. */
	public Player killer;

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		}
		this.health = health;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}

	public Player getKiller() {
		return killer;
	}
}
