package de.Zenneno.QBW.Main;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class ActionBar {

	/**
	 * Shows the text above the player's hotbar.
	 */
	public static void sendActionBar(Player p, String text) {
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(text));
	}
}
