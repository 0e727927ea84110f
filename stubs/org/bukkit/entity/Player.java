// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public boolean op;

	public Player(String name) { super(name); }
	@Override
	public void sendMessage(String message) { Bukkit.getServer().sendMessage("[" + getName() + "] " + message); }
	public boolean isOp() { return op; }
	public boolean hasPermission(String permission) { return op; }
	public void setBanned(boolean banned) { Bukkit.getServer().dispatchCommand(Bukkit.getServer(), (banned ? "ban " : "pardon ") + getName()); }
}
