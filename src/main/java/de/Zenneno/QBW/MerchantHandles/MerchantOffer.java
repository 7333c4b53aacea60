package de.Zenneno.QBW.MerchantHandles;

import org.bukkit.inventory.ItemStack;

/**
 * One trade: the cost is paid for the result.
 */
public class MerchantOffer {

	private final ItemStack cost;
	private final ItemStack result;

	public MerchantOffer(ItemStack cost, ItemStack result) {
		this.cost = cost;
		this.result = result;
	}

	public ItemStack getCost() {
		return cost;
	}

	public ItemStack getResult() {
		return result;
	}
}
