/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
	private final String message;

	public String getMessage() {
		return message;
	}

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}
}
