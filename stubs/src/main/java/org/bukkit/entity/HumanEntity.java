/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory(27, "Ender Chest");
	/** The open inventory or trading window, null when closed. */
	public Inventory openInventory;
	public Merchant openMerchant;

	public HumanEntity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	/** An empty hand holds AIR. */
	public ItemStack getItemInHand() {
		// Slot 0 is always the hand here; Bukkit uses the selected hotbar slot.
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(org.bukkit.Material.AIR) : item;
	}

	/**
	 * Returns nothing here; Bukkit returns the opened InventoryView.
	 */
	public void openInventory(Inventory inventory) {
		System.out.println(name + " opens " + inventory.getTitle());
		openInventory = inventory;
		openMerchant = null;
	}

	public void openMerchant(Merchant merchant, boolean force) {
		System.out.println(name + " trades in " + merchant.title + ": " + merchant.getRecipes());
		openInventory = null;
		openMerchant = merchant;
	}

	public void closeInventory() {
		openInventory = null;
		openMerchant = null;
	}
}
