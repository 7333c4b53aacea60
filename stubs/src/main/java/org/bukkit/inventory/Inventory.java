/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Each stack goes into the first empty slot. */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			for (int i = 0; i < items.length; i++) {
				if (items[i] == null) {
					items[i] = stack;
					break;
				}
			}
		}
	}

	/** Removes every stack equal to the given one, amount included. */
	public void remove(ItemStack stack) {
		for (int i = 0; i < items.length; i++) {
			if (stack.equals(items[i])) {
				items[i] = null;
			}
		}
	}

	/** Takes the amount of each given stack from the stacks of the same item, first slots first. */
	public void removeItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int left = stack.getAmount();
			for (int i = 0; i < items.length && left > 0; i++) {
				if (items[i] == null || !withAmount(items[i], stack.getAmount()).equals(stack)) {
					continue;
				}
				int taken = Math.min(left, items[i].getAmount());
				left -= taken;
				items[i].setAmount(items[i].getAmount() - taken);
				if (items[i].getAmount() == 0) {
					items[i] = null;
				}
			}
		}
	}

	private static ItemStack withAmount(ItemStack stack, int amount) {
		ItemStack copy = stack.clone();
		copy.setAmount(amount);
		return copy;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
