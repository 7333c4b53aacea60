/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.enchantments;

public class EnchantmentWrapper extends Enchantment {
	private final String name;

	EnchantmentWrapper(int id, String name) {
		super(id);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}
}
