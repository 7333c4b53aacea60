package de.Zenneno.QBW.libary;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * Particle effects, played through Spigot's world.spigot().playEffect.
 */
public enum Effekte {

	LAVA_SPARK(Effect.LAVA_POP), GREEN_SPARKLE(Effect.HAPPY_VILLAGER);

	private final Effect effect;

	Effekte(Effect effect) {
		this.effect = effect;
	}

	/**
	 * The offsets spread the particles around the location, and everyone within 64 blocks sees
	 * them.
	 */
	public static void sendToLocation(Effekte effekt, Location loc, float offsetX, float offsetY, float offsetZ,
			float speed, int amount) {
		loc.getWorld().spigot().playEffect(loc, effekt.effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, 64);
	}
}
