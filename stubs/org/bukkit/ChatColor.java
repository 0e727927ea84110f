// Bukkit stand-in.
package org.bukkit;

public class ChatColor {
	/**
	 * These are plain String constants here, whereas in Bukkit ChatColor is an enum whose toString
	 * gives these codes.
	 */
	public static final String GREEN = "§a", RED = "§c";
}
