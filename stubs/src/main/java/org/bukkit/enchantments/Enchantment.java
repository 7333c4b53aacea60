/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {
	private static final Map<Integer, Enchantment> byId = new HashMap<Integer, Enchantment>();
	private static boolean acceptingNew = true;

	/**
	 * Each constant is registered under its id as the class loads, so getById finds it; in Bukkit
	 * the server registers the enchantments.
	 */
	public static final Enchantment PROTECTION_ENVIRONMENTAL = vanilla(0, "PROTECTION_ENVIRONMENTAL");
	public static final Enchantment DAMAGE_ALL = vanilla(16, "DAMAGE_ALL");
	public static final Enchantment KNOCKBACK = vanilla(19, "KNOCKBACK");
	public static final Enchantment DIG_SPEED = vanilla(32, "DIG_SPEED");
	public static final Enchantment DURABILITY = vanilla(34, "DURABILITY");
	public static final Enchantment ARROW_DAMAGE = vanilla(48, "ARROW_DAMAGE");
	public static final Enchantment ARROW_KNOCKBACK = vanilla(49, "ARROW_KNOCKBACK");
	public static final Enchantment ARROW_INFINITE = vanilla(51, "ARROW_INFINITE");

	private final int id;

	public Enchantment(int id) {
		this.id = id;
	}

	private static Enchantment vanilla(int id, String name) {
		Enchantment enchantment = new EnchantmentWrapper(id, name);
		byId.put(id, enchantment);
		return enchantment;
	}

	public int getId() {
		return id;
	}

	public abstract String getName();

	public static Enchantment getById(int id) {
		return byId.get(id);
	}

	/** Refuses a taken id, and any new enchantment once the server has started. */
	public static void registerEnchantment(Enchantment enchantment) {
		// Only the id is checked here; Bukkit also refuses an enchantment whose name is taken.
		if (byId.containsKey(enchantment.id)) {
			throw new IllegalArgumentException("Cannot set already-set enchantment");
		}
		if (!acceptingNew) {
			throw new IllegalStateException("No longer accepting new enchantments (can only be done by the server implementation)");
		}
		byId.put(enchantment.id, enchantment);
	}

	public static void stopAcceptingRegistrations() {
		acceptingNew = false;
	}
}
