/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class CraftItemEvent extends Event {

	public CraftItemEvent() {

	}
}
