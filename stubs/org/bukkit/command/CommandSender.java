// Bukkit stand-in.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
	String name;
	protected PrintStream out;
	public boolean op;

	public CommandSender(String name) { this.name = name; }
	public String getName() { return name; }
	public void sendMessage(String message) { out.println(message); }
	public boolean isOp() { return op; }
	/**
	 * Ignores the permission name and returns op, unlike Bukkit's permission lookup.
	 */
	public boolean hasPermission(String permission) { return op; }
}
