/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
	private final Set<String> entries = new HashSet<String>();
	private String prefix = "";

	/** 1.8 allows 16 characters. */
	public void setPrefix(String prefix) {
		if (prefix.length() > 16) {
			throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
		}
		this.prefix = prefix;
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}

	public void addEntry(String entry) {
		entries.add(entry);
	}
}
