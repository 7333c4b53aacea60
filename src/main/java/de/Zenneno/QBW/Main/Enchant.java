package de.Zenneno.QBW.Main;

import org.bukkit.enchantments.Enchantment;

/**
 * The plugin's own enchantment, registered by onEnable under an id that no other enchantment has.
 */
public class Enchant extends Enchantment {

	public static final int ID = 120;

	public Enchant() {
		super(ID);
	}

	@Override
	public String getName() {
		return "Enchant";
	}
}
