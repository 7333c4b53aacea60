/*
 * Enables the plugin once for both tests, so the second test runs on the same server. It checks
 * what enabling leaves behind: written configs, one of four maps picked, all four worlds rebuilt,
 * command executors, the join message and the custom enchantment. It then checks that ranking
 * signs get filled on the next enable.
 */
package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zenneno.QBW.Main.BedWarsMain;
import de.Zenneno.QBW.Main.Enchant;
import de.Zenneno.QBW.SQL.SQL;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {

	@BeforeAll
	static void up() throws Exception {
		start();
	}

	@Test
	void enableWritesConfigsPicksAMapRebuildsTheWorldsAndRegisters() {
		assertTrue(BedWarsMain.getInstance().isEnabled());
		assertTrue(new File("plugins/QuickBedWars/messages.yml").isFile());
		assertEquals("Map3", YamlConfiguration.loadConfiguration(new File("plugins/QuickBedWars/maps.yml")).getString("Karte.3.MultiverseMapName"));
		assertTrue(List.of("Map1", "Map2", "Map3", "Map4").contains(BedWarsMain.result), BedWarsMain.result);
		for (int i = 1; i <= 4; i++) {
			assertNotNull(Bukkit.getWorld("Map" + i));
			assertTrue(new File("Map" + i, "level.dat").isFile());
		}
		for (String command : List.of("blockwars", "stats", "map", "start", "forcemap")) {
			assertNotNull(BedWarsMain.getInstance().getCommand(command).getExecutor(), command);
		}
		Player p = server.join("Alice");
		assertTrue(got(p, "Alice §7joint the server!"));
		assertTrue(Enchantment.getById(Enchant.ID) instanceof Enchant);
	}

	@Test
	void rankingSignsShowThePlacesAfterTheNextEnable() throws Exception {
		Player a = op("Anna");
		Player b = server.join("Ben");
		BedWarsMain.getInstance().getCommands().addPoints(a.getUniqueId(), 30);
		BedWarsMain.getInstance().getCommands().addPoints(b.getUniqueId(), 50);
		// getRanking counts the rows with more points and adds one: nobody beats Ben's 50, so he
		// is 1, and only Ben beats Anna's 30, so she is 2.
		assertEquals(1, SQL.getRanking(b.getUniqueId().toString()));
		assertEquals(2, SQL.getRanking(a.getUniqueId().toString()));
		for (int n = 1; n <= 2; n++) {
			Block sign = block("world", n, 64, 5);
			sign.setType(Material.SIGN_POST);
			// The sign is placed with the lines top and n; getRankingofAll later looks the places
			// up under the keys top.1 and top.2.
			call(new SignChangeEvent(sign, a, new String[] { "top", "" + n, "", "" }));
		}
		// The reload runs enable again, and the test expects the signs to be written then from the
		// ranking loaded at that time.
		server.dispatchCommand(Bukkit.getConsoleSender(), "reload");
		Sign first = (Sign) block("world", 1, 64, 5).getState();
		Sign second = (Sign) block("world", 2, 64, 5).getState();
		assertEquals("Ben", first.getLine(1));
		assertEquals("50 Points", first.getLine(2));
		assertEquals("Anna", second.getLine(1));
	}
}
