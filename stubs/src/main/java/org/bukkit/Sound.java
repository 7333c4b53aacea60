/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit;

public enum Sound {
	ANVIL_LAND, FIREWORK_LARGE_BLAST2, HORSE_DEATH, LEVEL_UP, NOTE_BASS_DRUM, WITHER_SPAWN;
}
