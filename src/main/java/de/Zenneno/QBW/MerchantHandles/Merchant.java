/*
 * Gathers a title and offers, and each openTrading call turns them into a fresh Bukkit merchant
 * with one recipe per offer, in the order they were added, with the offer's cost as its single
 * ingredient.
 */
package de.Zenneno.QBW.MerchantHandles;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.MerchantRecipe;

/**
 * A villager trading window with a title and its offers in order.
 */
public class Merchant {

	private String title;
	private final List<MerchantOffer> offers = new ArrayList<MerchantOffer>();
	private Player customer;

	public void setTitle(String title) {
		this.title = title;
	}

	public void addOffer(MerchantOffer offer) {
		offers.add(offer);
	}

	public void setCustomer(Player customer) {
		this.customer = customer;
	}

	public void openTrading(Player p) {
		org.bukkit.inventory.Merchant merchant = Bukkit.createMerchant(title);
		List<MerchantRecipe> recipes = new ArrayList<MerchantRecipe>();
		for (MerchantOffer offer : offers) {
			// The use limit of Integer.MAX_VALUE keeps a recipe from locking after repeated buys.
			MerchantRecipe recipe = new MerchantRecipe(offer.getResult(), Integer.MAX_VALUE);
			recipe.addIngredient(offer.getCost());
			recipes.add(recipe);
		}
		merchant.setRecipes(recipes);
		p.openMerchant(merchant, true);
	}
}
