/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class MerchantRecipe {
	private final ItemStack result;
	private final int maxUses;
	private final List<ItemStack> ingredients = new ArrayList<ItemStack>();

	public MerchantRecipe(ItemStack result, int maxUses) {
		this.result = result;
		this.maxUses = maxUses;
	}

	public void addIngredient(ItemStack item) {
		ingredients.add(item.clone());
	}

	public List<ItemStack> getIngredients() {
		return ingredients;
	}

	public ItemStack getResult() {
		return result;
	}

	@Override
	public String toString() {
		return ingredients + " -> " + result + " (" + maxUses + " uses)";
	}
}
