package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Main.BedWarsMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Each test class runs in a JVM of its own, with a fresh server folder: the four map templates,
 * then the stand-in server with QuickBedWars and empty stats.
 */
abstract class ServerTest {
	static Server server;
	static Player a, b;

	static void clean() throws Exception {
		for (String name : new String[] { "plugins", "world", "Map1", "Map2", "Map3", "Map4" }) {
			delete(new File(name));
		}
		for (int i = 1; i <= 4; i++) {
			new File("plugins/QuickBedWars/Maps/Map" + i).mkdirs();
			Files.writeString(new File("plugins/QuickBedWars/Maps/Map" + i, "level.dat").toPath(), "Map" + i);
		}
	}

	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	static void start() throws Exception {
		clean();
		server = Server.start();
		try (Statement st = BedWarsMain.getInstance().getSql().getConnection().createStatement()) {
			st.executeUpdate("DELETE FROM points");
			st.executeUpdate("DELETE FROM stats");
		}
	}

	static Player op(String name) {
		Player p = server.join(name);
		p.setOp(true);
		return p;
	}

	static void cmd(Player p, String line) {
		server.dispatchCommand(p, line);
	}

	static <T extends Event> T call(T event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	/** What the server prints while the step runs, where a listener's failure shows. */
	static String printed(Runnable step) {
		PrintStream out = System.out;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		System.setOut(new PrintStream(text, true));
		try {
			step.run();
		} finally {
			System.setOut(out);
		}
		return text.toString();
	}

	static boolean got(Player p, String text) {
		return p.messages.stream().anyMatch(m -> m.contains(text));
	}

	static Block block(String world, int x, int y, int z) {
		return Bukkit.getWorld(world).getBlockAt(x, y, z);
	}

	static void click(Player p, Action action, Block block) {
		call(new PlayerInteractEvent(p, action, block));
	}

	/** A click on a slot of the inventory that the player has open. */
	static void clickSlot(Player p, int slot) {
		call(new InventoryClickEvent(p, p.openInventory, slot));
	}

	static void hold(Player p, ItemStack item) {
		p.getInventory().setItem(0, item);
	}

	static final String[] TEAMS = { "red", "blue", "yellow", "green" };
	static final String[] SPAWNS = { "red", "blue", "gelb", "gruen" };
	static final int[][] AT = { { 10, 0 }, { -10, 0 }, { 0, 10 }, { 0, -10 } };

	/** An operator sets up the lobby and the round's map through /blockwars and the block pickaxes, then leaves. */
	static void arena() {
		Player admin = op("Admin");
		cmd(admin, "/blockwars setlobby");
		admin.teleport(new Location(Bukkit.getWorld(BedWarsMain.result), 0, 64, 0));
		cmd(admin, "/blockwars setspectator");
		cmd(admin, "/blockwars giveblockmaterials");
		ItemStack[] pickaxes = new ItemStack[4];
		for (int i = 0; i < 4; i++) {
			pickaxes[i] = admin.getInventory().getItem(i);
		}
		for (int i = 0; i < 4; i++) {
			admin.teleport(new Location(Bukkit.getWorld(BedWarsMain.result), AT[i][0], 64, AT[i][1] + 2));
			cmd(admin, "/blockwars set" + TEAMS[i] + "spawn");
			cmd(admin, "/blockwars setbronzespawner " + TEAMS[i]);
			cmd(admin, "/blockwars setironspawner " + (i + 1));
			cmd(admin, "/blockwars settimespawner " + (i + 1));
			// The pickaxes come red, blue, green, yellow.
			hold(admin, pickaxes[new int[] { 0, 1, 3, 2 }[i]]);
			click(admin, Action.RIGHT_CLICK_BLOCK, block(BedWarsMain.result, AT[i][0], 64, AT[i][1]));
		}
		server.quit(admin);
	}

	/** A fresh server with the arena set up, and Anna, an operator, and Ben in the lobby. */
	static void twoPlayers() throws Exception {
		start();
		arena();
		a = op("Anna");
		b = server.join("Ben");
	}

	/** /start shortens the countdown to 10; at 0 the game starts. */
	static void begin(Player op) {
		cmd(op, "/start");
		server.tick(220);
		assertEquals(de.Zenneno.QBW.Data.GameStatus.INGAME, Data.status);
	}

	/** The index in TEAMS of the player's team, -1 for none. */
	static int team(Player p) {
		return Data.rot.contains(p) ? 0 : Data.blau.contains(p) ? 1 : Data.gelb.contains(p) ? 2 : Data.gruen.contains(p) ? 3 : -1;
	}

	static Block teamBlock(Player p) {
		int t = team(p);
		return block(BedWarsMain.result, AT[t][0], 64, AT[t][1]);
	}
}
