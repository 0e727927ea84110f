// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name) { super(name); }
	@Override
	public void sendMessage(String message) { Bukkit.getServer().sendMessage("[" + getName() + "] " + message); }
	public void setBanned(boolean banned) { Bukkit.getServer().dispatchCommand(Bukkit.getServer(), (banned ? "ban " : "pardon ") + getName()); }
}
