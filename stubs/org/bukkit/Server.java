// Stand-in for Bukkit's server; also the console, plugin manager, scheduler and logger.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.PriorityQueue;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server extends CommandSender {
	JavaPlugin plugin;
	Map<String, Object> commands;
	List<Listener> listeners = new ArrayList<>();
	PriorityQueue<Entry<Long, Runnable>> tasks = new PriorityQueue<>(Entry.comparingByKey());
	Map<String, Player> players = new HashMap<>();
	Map<String, String> bans = new HashMap<>();
	long tick;

	@SuppressWarnings("unchecked")
	public Server(PrintStream out, File plugins) throws Exception {
		super("CONSOLE", out);
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"), new File("plugins"));
		Scanner in = new Scanner(System.in);
		String line = "";
		while (!line.equals("stop")) {
			line = in.hasNextLine() ? in.nextLine() : "stop";
			server.dispatchCommand(server, line);
		}
	}

	public CommandSender getConsoleSender() {
		return this;
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public Server getLogger() {
		return this;
	}

	public void severe(String message) {
		out.println("SEVERE: " + message);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new SimpleEntry<>(tick + delay, task));
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	private void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] a = line.split(" ", 3);
		try {
			switch (a[0]) {
			case "stop":
				plugin.onDisable();
				break;
			case "join":
				if (bans.containsKey(a[1])) {
					out.println(a[1] + " lost connection: " + bans.get(a[1]));
				} else {
					players.put(a[1], new Player(a[1], out));
					callEvent(new PlayerJoinEvent(players.get(a[1])));
				}
				break;
			case "op":
				players.get(a[1]).op = true;
				break;
			case "ban":
				bans.put(a[1], a.length > 2 ? a[2] : "");
				if (players.remove(a[1]) != null) {
					out.println(a[1] + " lost connection: " + bans.get(a[1]));
				}
				break;
			case "pardon":
				bans.remove(a[1]);
				break;
			case "wait":
				tick += 20 * Long.parseLong(a[1]);
				while (!tasks.isEmpty() && tasks.peek().getKey() <= tick) {
					tasks.poll().getValue().run();
				}
				break;
			default:
				Player player = getPlayer(a[0].substring(0, a[0].length() - 1));
				String text = line.substring(a[0].length() + 1);
				if (text.startsWith("/")) {
					String[] words = text.substring(1).split(" ");
					for (String name : commands.keySet()) {
						if (name.equalsIgnoreCase(words[0])) {
							plugin.onCommand(player, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
						}
					}
				} else {
					AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
					callEvent(event);
					if (!event.isCancelled()) {
						out.println("<" + player.getName() + "> " + text);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
		return true;
	}
}
