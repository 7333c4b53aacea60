/* Stand-in for the Spigot 1.8 API (stubs/), not the real server: only what QuickBedWars calls. */
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The text without its '§' colour and format codes. */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)§[0-9a-fk-or]", "");
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
