// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public boolean op;

	public Player(String name, PrintStream out) {
		super(name, out);
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("[" + getName() + "] " + message);
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void setBanned(boolean banned) {
		Bukkit.getServer().dispatchCommand(Bukkit.getServer(), (banned ? "ban " : "pardon ") + getName());
	}
}
