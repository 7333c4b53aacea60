package de.Zenneno.QBW.Data;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Game {

	/**
	 * An item with the given data value, display name and lore, such as the bronze that the shop
	 * asks for.
	 */
	public static ItemStack buildItemStack(Material material, int amount, short durability, byte data, String name,
			List<String> lore) {
		ItemStack item = new ItemStack(material, amount, durability, data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
