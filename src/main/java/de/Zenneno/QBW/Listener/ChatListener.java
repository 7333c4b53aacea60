/*
 * Intercepts chat lines starting with "#dev", "/dev" or "!dev" in any letter case, cancels them so
 * they never reach chat, and sends the sender two prefixed credit lines instead.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
	
	@EventHandler
	public void on(AsyncPlayerChatEvent e) {
		if(e.getMessage().toLowerCase().startsWith("#dev") || e.getMessage().toLowerCase().startsWith("/dev") || e.getMessage().toLowerCase().startsWith("!dev")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Data.prefix + "§cThis Plugin was made by Brightwell");
			e.getPlayer().sendMessage(Data.prefix + "§cchannel.example/brightwell >> German Tech-Channel");
		}
		
	}
}
