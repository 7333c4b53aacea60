package de.Zenneno.QBW.Runnables;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockDestroy {

	/**
	 * Sets the block at the location to air, with no drop.
	 */
	public static void destroyBlock(Location loc) {
		loc.getBlock().setType(Material.AIR);
	}
}
