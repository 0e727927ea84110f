// Bukkit stand-in.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
	Map<Runnable, Long> tasks = new LinkedHashMap<>();
	Map<String, Player> players = new LinkedHashMap<>();
	Map<String, String> bans = new LinkedHashMap<>();
	long tick;

	public Server(PrintStream out, File plugins) throws Exception {
		super("CONSOLE");
		this.out = out;
		op = true;
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		plugin.onEnable();
	}
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out, new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line = ""; !line.equals("stop"); server.dispatchCommand(server, line)) {
			line = in.hasNextLine() ? in.nextLine() : "stop";
		}
	}
	public CommandSender getConsoleSender() { return this; }
	/**
	 * Each returns the server itself, where Bukkit returns a separate PluginManager,
	 * BukkitScheduler or Logger.
	 */
	public Server getPluginManager() { return this; }
	public Server getScheduler() { return this; }
	public Server getLogger() { return this; }
	public void severe(String message) { out.println("SEVERE: " + message); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Gives no task id, unlike Bukkit; the task runs only when a wait line moves tick to its due
	 * time.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }
	public Player getPlayer(String name) { return players.get(name); }
	private void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}
	/**
	 * Returns nothing and prints exceptions rather than throwing; besides commands it reads
	 * scripted lines such as join, ban, wait and name-prefixed chat.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] a = line.split(" ");
		try {
			switch (a[0]) {
			case "stop":
				plugin.onDisable();
				break;
			case "join":
				if (bans.containsKey(a[1])) {
					out.println(a[1] + " lost connection: " + bans.get(a[1]));
					break;
				}
				players.put(a[1], new Player(a[1]));
				callEvent(new PlayerJoinEvent());
				break;
			case "op":
				players.get(a[1]).op = true;
				break;
			case "ban":
				bans.put(a[1], line.substring(a[1].length() + 4).trim());
				players.remove(a[1]);
				break;
			case "pardon":
				bans.remove(a[1]);
				break;
			case "wait":
				tick += 20 * Long.parseLong(a[1]);
				new LinkedHashMap<>(tasks).forEach((task, due) -> {
					if (due <= tick) {
						tasks.remove(task);
						task.run();
					}
				});
				break;
			default:
				Player player = players.get(a[0].replace(":", ""));
				if (a[1].startsWith("/")) {
					for (String name : commands.keySet()) {
						if (("/" + name).equalsIgnoreCase(a[1])) {
							plugin.onCommand(player == null ? sender : player, new Command(name), name, Arrays.copyOfRange(a, 2, a.length));
						}
					}
				} else {
					AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
					callEvent(event);
					if (!event.isCancelled()) {
						out.println("<" + player.getName() + "> " + line.substring(a[0].length() + 1));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
	}
}
