/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit;

public enum Effect {
	CLOUD, HAPPY_VILLAGER, LAVA_POP;
}
