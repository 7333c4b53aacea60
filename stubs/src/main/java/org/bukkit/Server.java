/* Stand-in for the Spigot 1.8 server (stubs/), not the real one: the host that loads QuickBedWars, with a console. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<Player> players = new ArrayList<Player>();
	final Map<String, World> worlds = new LinkedHashMap<String, World>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Messenger messenger = new Messenger();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	public JavaPlugin plugin;
	public boolean stopped;

	/** Starts a server in the working directory with the default world and the plug-in on the class path. */
	public static Server start() throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		new File("world").mkdirs();
		server.worlds.put("world", new World("world"));
		Enchantment.stopAcceptingRegistrations();
		server.loadPlugin();
		return server;
	}

	@SuppressWarnings("unchecked")
	void loadPlugin() throws Exception {
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			Map<String, Object> yml = new Yaml().load(in);
			plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
			for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
				plugin.commands.put(name, new PluginCommand(name));
			}
		}
		System.out.println("Enabling " + plugin.getClass().getSimpleName());
		plugin.enabled = true;
		// The stub goes straight to onEnable, unlike Bukkit, which calls the plug-in's onLoad
		// before it is enabled.
		plugin.onEnable();
	}

	/** The console command "reload": the plug-in is disabled and loaded anew, the worlds stay. */
	public void reload() throws Exception {
		pluginManager.disablePlugin(plugin);
		loadPlugin();
	}

	public Player join(String name) {
		Player p = new Player(name);
		p.teleport(worlds.get("world").getSpawnLocation());
		players.add(p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, "§e" + name + " joined the game.");
		pluginManager.callEvent(e);
		if (e.getJoinMessage() != null) {
			broadcastMessage(e.getJoinMessage());
		}
		return p;
	}

	public void quit(Player p) {
		if (!players.contains(p)) {
			return;
		}
		PlayerQuitEvent e = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game.");
		pluginManager.callEvent(e);
		players.remove(p);
		if (e.getQuitMessage() != null) {
			broadcastMessage(e.getQuitMessage());
		}
	}

	public void chat(Player p, String text) {
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, text);
		pluginManager.callEvent(e);
		if (!e.isCancelled()) {
			// Always formats as <name> text for every player, unlike Bukkit, which uses the
			// event's format, the display name and the event's recipients.
			broadcastMessage("<" + p.getName() + "> " + text);
		}
	}

	/** Advances the scheduler by n ticks, 20 a second. */
	public void tick(int n) {
		for (int i = 0; i < n && !stopped; i++) {
			scheduler.tick();
		}
	}

	public void broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
		for (Player p : players) {
			p.messages.add(message);
		}
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		String label = words[0].toLowerCase();
		String[] args = java.util.Arrays.copyOfRange(words, 1, words.length);
		PluginCommand command = plugin.enabled ? plugin.getCommand(label) : null;
		try {
			if (label.equals("mv") && args.length >= 2) {
				multiverse(args[0].toLowerCase(), args[1]);
			} else if (label.equals("reload")) {
				reload();
			} else if (command != null) {
				// The executor's return value is ignored, unlike Bukkit, where false makes the
				// command send its usage message to the sender.
				command.getExecutor().onCommand(sender, command, label, args);
			} else {
				// Printed to the console only, unlike Bukkit, which sends an unknown-command
				// message to the sender.
				System.out.println("Unknown command: " + line);
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/** Multiverse-Core's console commands: import and load the world of a folder, unload and remove drop it unless players are in it. */
	void multiverse(String action, String world) {
		if (action.equals("import") || action.equals("load")) {
			if (new File(world).isDirectory()) {
				worlds.putIfAbsent(world, new World(world));
			} else {
				System.out.println("[Multiverse] No world folder " + world);
			}
		} else if (action.equals("unload") || action.equals("remove")) {
			for (Player p : players) {
				if (p.getWorld().getName().equals(world)) {
					System.out.println("[Multiverse] Players are in " + world + ", it stays loaded");
					return;
				}
			}
			worlds.remove(world);
		}
	}

	public void shutdown() {
		if (!stopped) {
			System.out.println("Stopping the server");
			pluginManager.disablePlugin(plugin);
			stopped = true;
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	Player player(String name) {
		Player p = Bukkit.getPlayer(name);
		if (p == null) {
			System.out.println("No player " + name);
		}
		return p;
	}

	/** Console lines: join, quit and op with a name, "name /command", "name chat text", "tick n", a console command, stop. */
	public static void main(String[] args) throws Exception {
		Server server = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (!server.stopped && (line = in.readLine()) != null) {
			String[] w = line.trim().split(" ", 2);
			if (w.length == 2 && w[0].equals("join")) {
				server.join(w[1]);
			} else if (w.length == 2 && w[0].equals("tick")) {
				server.tick(Integer.parseInt(w[1]));
			} else if (w.length == 2 && (w[0].equals("quit") || w[0].equals("op"))) {
				Player p = server.player(w[1]);
				if (p != null && w[0].equals("op")) {
					p.setOp(true);
				} else if (p != null) {
					server.quit(p);
				}
			} else if (w[0].equals("stop")) {
				server.shutdown();
			} else if (w.length == 2 && Bukkit.getPlayer(w[0]) != null) {
				Player p = Bukkit.getPlayer(w[0]);
				if (w[1].startsWith("/")) {
					server.dispatchCommand(p, w[1]);
				} else {
					server.chat(p, w[1]);
				}
			} else if (!line.isBlank()) {
				server.dispatchCommand(server.console, line);
			}
		}
		server.shutdown();
		System.exit(0);
	}
}
