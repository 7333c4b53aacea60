/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** A villager trading window. */
public class Merchant {
	public final String title;
	private List<MerchantRecipe> recipes = new ArrayList<MerchantRecipe>();

	public Merchant(String title) {
		this.title = title;
	}

	public List<MerchantRecipe> getRecipes() {
		return recipes;
	}

	public void setRecipes(List<MerchantRecipe> recipes) {
		this.recipes = new ArrayList<MerchantRecipe>(recipes);
	}
}
