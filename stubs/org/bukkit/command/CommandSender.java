// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
	String name;
	protected PrintStream out;

	public CommandSender(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		out.println(message);
	}
}
