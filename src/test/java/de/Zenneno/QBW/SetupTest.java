/*
 * Checks the /blockwars setup commands, run by an operator who stands at 3, 70, -4 in the main
 * world, where the lobby is set once for the class. Most tests read back what Data.getLocation
 * gives and what location.yml holds under the keys these commands use, which often differ from the
 * command words. The other tests cover the help and its permission, the team block pickaxes, the
 * shop villager and the copy of the world into the maps folder.
 */
package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zenneno.QBW.Data.Data;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SetupTest extends ServerTest {
	/**
	 * Shared by every test and never moved, so each stored location is expected to equal its
	 * location.
	 */
	static Player admin;

	@BeforeAll
	static void up() throws Exception {
		start();
		admin = op("Admin");
		// The z of -4 is what the saved file is checked for below.
		admin.teleport(new Location(Bukkit.getWorld("world"), 3, 70, -4));
		cmd(admin, "/blockwars setlobby");
	}

	@Test
	void helpNeedsThePermissionAndAPlayer() {
		cmd(admin, "/blockwars");
		assertTrue(got(admin, "/BlockWars setshop"));
		Player guest = server.join("Guest");
		cmd(guest, "/blockwars");
		assertTrue(got(guest, "You dont have permissions."));
		List<String> console = new ArrayList<String>();
		// This sender has every permission but is not a Player, so the only refusal expected is
		// the one for not being a player.
		server.dispatchCommand(new CommandSender() {
			public void sendMessage(String message) {
				console.add(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}

			public String getName() {
				return "CONSOLE";
			}
		}, "blockwars");
		assertEquals(List.of("Error. You arent a player!"), console);
	}

	@Test
	void spawnCommandsStoreThePositionInLocationYml() {
		// The keys read below differ from the command words: spectator is stored as spec, green as
		// gruen and yellow as gelb.
		for (String spawn : new String[] { "lobby", "spectator", "redspawn", "bluespawn", "greenspawn", "yellowspawn" }) {
			cmd(admin, "/blockwars set" + spawn);
		}
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File("plugins/QuickBedWars/location.yml"));
		for (String key : new String[] { "lobby", "spec", "red.world", "blue.world", "gruen.world", "gelb.world" }) {
			// The z is read from the file itself to show the save was written, while
			// Data.getLocation must give back the whole location.
			assertEquals(-4, saved.getDouble(key + ".z"), key);
			assertEquals(admin.getLocation(), Data.getLocation(key));
		}
	}

	@Test
	void spawnerCommandsStoreTheirPositionOrShowTheUsage() {
		cmd(admin, "/blockwars setironspawner 1");
		cmd(admin, "/blockwars setironspawner 3");
		cmd(admin, "/blockwars settimespawner 4");
		cmd(admin, "/blockwars setbronzespawner green");
		// Iron spawner 1 has no number in its key while 3 does, the time spawner is stored under
		// gold, and bronze under gruen.
		for (String key : new String[] { "eisenspawner.world", "eisen3spawner.world", "gold4spawner.world", "gruenspawner.world" }) {
			assertEquals(admin.getLocation(), Data.getLocation(key), key);
		}
		// 5, a word that is not a number and an unknown colour are each expected to get the usage
		// line.
		cmd(admin, "/blockwars setironspawner 5");
		assertTrue(got(admin, "Please use /blockwars setironspawner <1-4>"));
		cmd(admin, "/blockwars settimespawner x");
		assertTrue(got(admin, "Please use /blockwars settimespawner <1-4>"));
		cmd(admin, "/blockwars setbronzespawner purple");
		assertTrue(got(admin, "Please use /blockwars setbronzespawner <red,blue,yellow,green>"));
	}

	@Test
	void blockPickaxesStoreTheTeamBlocks() {
		Player builder = op("Builder");
		cmd(builder, "/blockwars giveblockmaterials");
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= 4; i++) {
			// Slots 1 to 4 hold the pickaxes red, blue, green, yellow, so slot 3 is the green one.
			names.add(builder.getInventory().getItem(i).getItemMeta().getDisplayName());
		}
		assertEquals(List.of("§cBlock Red", "§9Block Blue", "§aBlock Green", "§eBlock Yellow"), names);
		hold(builder, builder.getInventory().getItem(3));
		Block block = block("world", 7, 64, 7);
		click(builder, Action.RIGHT_CLICK_BLOCK, block);
		// The clicked block's location, not the builder's, is expected under block.greenworld.
		assertEquals(block.getLocation(), Data.getLocation("block.greenworld"));
	}

	@Test
	void setshopSpawnsTheShopVillagerWhileOtherMobsDont() {
		cmd(admin, "/blockwars setshop");
		// This villager, spawned outside setshop, goes through CreatureSpawnEvent and is expected
		// to be refused, so only the shop villager remains.
		Bukkit.getWorld("world").spawn(admin.getLocation(), Villager.class);
		List<Entity> villagers = Bukkit.getWorld("world").getEntities();
		assertEquals(1, villagers.size());
		assertEquals("§8Shop", villagers.get(0).getCustomName());
		assertFalse(Data.spawnmob);
	}

	@Test
	void finishCopiesTheWorldIntoTheMapsFolder() throws Exception {
		// Marks level.dat so the copy in the maps folder can be recognised by its content.
		Files.writeString(new File("world", "level.dat").toPath(), "arena");
		cmd(admin, "/blockwars finish");
		assertEquals("arena", Files.readString(new File("plugins/QuickBedWars/Maps/world/level.dat").toPath()));
		assertTrue(got(admin, "Sucessful coping files"));
		// The world is expected to stay loaded after the copy.
		assertTrue(Bukkit.getWorld("world") != null);
	}
}
