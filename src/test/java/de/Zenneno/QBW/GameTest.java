/*
 * Runs one two-player game, with Sam joining late as a spectator, and shares it across every test
 * in the class. The tests check the start, the block and shop rules, the block timers and
 * holograms, deaths and respawns, the spectator compass, and which events are cancelled for whom.
 * The game, the Data fields and the map world are all shared and the class fixes no test order. So
 * a test that moves a player or changes the config puts it back, and none of them ends the game.
 */
package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.Main.BedWarsMain;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A running game of two players; nothing here ends it. */
class GameTest extends ServerTest {
	/**
	 * Sam joins after the game has begun, so he enters as a spectator, not as a player.
	 */
	static Player spectator;
	static World map;

	@BeforeAll
	static void up() throws Exception {
		twoPlayers();
		begin(a);
		map = Bukkit.getWorld(BedWarsMain.result);
		spectator = server.join("Sam");
	}

	/**
	 * Collects the display names of the dropped items of one material lying on the map, to show
	 * which spawners have dropped.
	 */
	static List<String> items(Material type) {
		List<String> names = new ArrayList<String>();
		for (Entity e : map.getEntities()) {
			if (e instanceof Item && ((Item) e).getItemStack().getType() == type) {
				names.add(((Item) e).getItemStack().getItemMeta().getDisplayName());
			}
		}
		return names;
	}

	@Test
	void theGameStartsWithTeamsSpawnsBlocksSpawnersAndTimers() {
		assertTrue(got(a, "The game will start in §c5 §7seconds."));
		assertEquals(List.of(a, b), Data.players);
		for (Player p : new Player[] { a, b }) {
			assertNotEquals(-1, team(p));
			// The team's spawn is stored under the team's key, a dot and the map name, such as
			// blue followed by the map name.
			assertEquals(Data.getLocation(SPAWNS[team(p)] + "." + BedWarsMain.result), p.getLocation());
			assertNull(p.getInventory().getItem(0));
			assertEquals("1", BedWarsMain.getInstance().getCommands().getSpiele(p.getUniqueId(), "bedwars"));
			assertEquals(Messages.scoreboard_displayname, p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		}
		Block red = block(BedWarsMain.result, AT[0][0], 64, AT[0][1]);
		assertEquals(Material.STAINED_CLAY, red.getType());
		assertEquals(14, red.getData());
		// 300 ticks are 15 seconds, long enough for the silver, bronze and watch spawners to drop
		// and for the red timer and sec_countdown to count down.
		server.tick(300);
		assertTrue(items(Material.IRON_INGOT).contains("§7Silver"));
		assertTrue(items(Material.CLAY_BRICK).contains("§cBronze"));
		assertTrue(items(Material.WATCH).contains("§6+ 10 Seconds"));
		assertTrue(Data.redbed < 300);
		assertTrue(Data.sec_countdown < 59);
	}

	@Test
	void blockRulesForBreakingPlacingSleepingAndCrafting() {
		// A plain map block can't be broken, but end stone, which the shop sells, can.
		assertTrue(call(new BlockBreakEvent(block(BedWarsMain.result, 3, 64, 3), a)).isCancelled());
		Block endStone = block(BedWarsMain.result, 3, 65, 3);
		endStone.setType(Material.ENDER_STONE);
		assertFalse(call(new BlockBreakEvent(endStone, a)).isCancelled());
		assertTrue(call(new BlockBreakEvent(teamBlock(a), a)).isCancelled());
		assertTrue(got(a, Messages.block_cantdestroy));
		// Breaking the other team's block removes it, gives Anna 10 points, ends that team's
		// respawn and marks its scoreboard line with ✖.
		call(new BlockBreakEvent(teamBlock(b), a));
		assertEquals(Material.AIR, teamBlock(b).getType());
		assertEquals("10", BedWarsMain.getInstance().getCommands().getPoints(a.getUniqueId()));
		assertTrue(got(b, "§eAnna §6has destroyed the bed of team "));
		// With two players, the test reads team 1 as blue and the other team as yellow.
		assertFalse(team(b) == 1 ? Data.respawn_blau : Data.respawn_gelb);
		String line = team(b) == 1 ? Messages.scoreboard_ingame_2 : Messages.scoreboard_ingame_3;
		assertEquals(1, b.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(line.replace("%bedalive%", "✖")).getScore());

		// The enemy block's place stays closed to building even now that it is air.
		assertTrue(call(new BlockPlaceEvent(teamBlock(b), a)).isCancelled());
		assertTrue(got(a, Messages.block_cantplace));
		assertFalse(call(new BlockPlaceEvent(block(BedWarsMain.result, 3, 66, 3), a)).isCancelled());
		assertTrue(call(new BlockPlaceEvent(block(BedWarsMain.result, 3, 66, 3), spectator)).isCancelled());
		assertTrue(call(new PlayerBedEnterEvent(a)).isCancelled());
		assertTrue(got(a, Messages.block_cantsleep));
		assertTrue(call(new CraftItemEvent()).isCancelled());
	}

	@Test
	void theShopOpensTradingWindowsWithClayInTheTeamColour() {
		cmd(a, "/blockwars setshop");
		Villager shop = (Villager) map.getEntities().stream().filter(e -> e instanceof Villager).findFirst().get();
		String[] titles = { "Blöcke", "Rüstung", "Spitzhacken", "Schwerter", "Boegen", "Nahrung", "Spezial" };
		int[] offers = { 3, 6, 4, 4, 4, 3, 5 };
		// Slots 10 to 16 of the shop menu each open one trading window, checked by its title and
		// its number of offers.
		for (int i = 0; i < 7; i++) {
			call(new PlayerInteractEntityEvent(a, shop));
			assertEquals("§8Shop", a.openInventory.getTitle());
			clickSlot(a, 10 + i);
			assertEquals(titles[i], a.openMerchant.title);
			assertEquals(offers[i], a.openMerchant.getRecipes().size());
		}
		for (Player p : new Player[] { a, b }) {
			call(new PlayerInteractEntityEvent(p, shop));
			clickSlot(p, 10);
			MerchantRecipe clay = p.openMerchant.getRecipes().get(0);
			// The team index picks the clay's data value from this array, so each team buys clay
			// in its own colour for bronze.
			assertEquals(new int[] { 14, 11, 4, 5 }[team(p)], clay.getResult().getDurability());
			assertEquals(2, clay.getResult().getAmount());
			assertEquals(Material.CLAY_BRICK, clay.getIngredients().get(0).getType());
			assertEquals("§cBronze", clay.getIngredients().get(0).getItemMeta().getDisplayName());
		}
		List<MerchantRecipe> blocks = a.openMerchant.getRecipes();
		// The second offer sells end stone for 7 bronze, and the third sells 4 of its item for 15.
		assertEquals(7, blocks.get(1).getIngredients().get(0).getAmount());
		assertEquals(Material.ENDER_STONE, blocks.get(1).getResult().getType());
		assertEquals(15, blocks.get(2).getIngredients().get(0).getAmount());
		assertEquals(4, blocks.get(2).getResult().getAmount());
	}

	@Test
	void aWatchOnTheOwnTeamBlockAddsTenSeconds() {
		// The blue player is used because the test reads Data.bluebed.
		Player p = team(a) == 1 ? a : b;
		hold(p, new ItemStack(Material.WATCH, 2));
		int before = Data.bluebed;
		// Each click on the player's own team block adds 10 seconds and takes one watch, so two
		// watches give plus 20 and leave the hand empty.
		click(p, Action.RIGHT_CLICK_BLOCK, teamBlock(p));
		assertEquals(before + 10, Data.bluebed);
		assertEquals(1, p.getItemInHand().getAmount());
		click(p, Action.RIGHT_CLICK_BLOCK, teamBlock(p));
		assertEquals(before + 20, Data.bluebed);
		assertEquals(Material.AIR, p.getItemInHand().getType());
	}

	static long holograms(String text) {
		return map.getEntities().stream().filter(e -> e instanceof ArmorStand && e.getCustomName().contains(text)).count();
	}

	@Test
	void blockTimersShowOnTheActionBarAndHologramsAndDestroyTheBlockAtZero() {
		// The green timer is set to 2 though no player is green; after 40 ticks, which is two
		// seconds, its block is gone and green can't respawn.
		Data.greenbed = 2;
		server.tick(20);
		assertTrue(a.actionBar.contains("Red §7:§c " + Data.redbed + " §7||"), a.actionBar);
		Block red = block(BedWarsMain.result, AT[0][0], 64, AT[0][1]);
		// The timer's hologram stands two blocks above the block, and exactly one stands there.
		List<Entity> above = map.getEntities().stream()
				.filter(e -> e instanceof ArmorStand && e.getLocation().equals(red.getLocation().add(0, 2, 0))).toList();
		assertEquals(1, above.size());
		assertEquals(Messages.blockhologram_1.replace("%seconds%", "" + Data.redbed), above.get(0).getCustomName());
		server.tick(20);
		assertEquals(Material.AIR, block(BedWarsMain.result, AT[3][0], 64, AT[3][1]).getType());
		assertFalse(Data.respawn_gruen);
		assertTrue(got(a, "§cTeam Grün §7wurde automatisch"));
		// A join and a quit must not leave extra holograms: the stands whose name contains seconds
		// must number exactly the timers still above zero.
		Player leaver = server.join("Tom");
		server.tick(20);
		server.quit(leaver);
		server.tick(20);
		assertEquals(List.of(Data.redbed, Data.bluebed, Data.yellowbed, Data.greenbed).stream().filter(s -> s > 0).count(), holograms("seconds"));
	}

	@Test
	void aJoinInGameAndATeamlessRespawnMakeHiddenSpectators() {
		assertTrue(Data.spec.contains(spectator));
		assertTrue(a.hidden.contains(spectator));
		assertTrue(spectator.flying);
		assertEquals(Material.COMPASS, spectator.getInventory().getItem(0).getType());
		assertTrue(got(spectator, Messages.spectator_join_message));
		// With his inventory cleared, a spectator's death and respawn must hand the compass back
		// and allow flight.
		spectator.getInventory().clear();
		call(new PlayerDeathEvent(spectator));
		server.tick(20);
		assertEquals(Material.COMPASS, spectator.getInventory().getItem(0).getType());
		assertTrue(spectator.allowFlight);
		// Sam goes back to the spectator spawn so that the other tests find him where they expect.
		spectator.teleport(Data.getLocation("spec"));
	}

	@Test
	void aJoinInGameWithoutSpectatorSpawnIsKicked() {
		String world = Data.cfg.getString("spec.world");
		// Pointing the spectator spawn at a world that doesn't exist gets a late joiner kicked;
		// the old world is put back right after the join.
		Data.cfg.set("spec.world", "gone");
		Player late = server.join("Lea");
		Data.cfg.set("spec.world", world);
		assertEquals("§cThere is no active spectator spawn set.", late.kickReason);
		assertFalse(Bukkit.getOnlinePlayers().contains(late));
	}

	@Test
	void aDeathWithRespawnLeadsBackToTheTeamSpawn() {
		Player p = team(a) == 1 ? a : b;
		PlayerDeathEvent death = new PlayerDeathEvent(p);
		death.getDrops().add(new ItemStack(Material.IRON_INGOT));
		// The drops are cleared, and a death with no killer names the killer as unknown.
		call(death);
		assertTrue(death.getDrops().isEmpty());
		assertTrue(got(a, p.getName() + " has been killed by unknown."));
		// Moving the player away first makes the later position prove the respawn teleport.
		p.teleport(Data.getLocation("spec"));
		server.tick(20);
		assertEquals(Data.getLocation("blue." + BedWarsMain.result), p.getLocation());
		assertTrue(Data.players.contains(p));
	}

	@Test
	void theCompassTeleportsASpectatorToAPlayer() {
		hold(spectator, new ItemStack(Material.COMPASS));
		click(spectator, Action.RIGHT_CLICK_AIR, null);
		// The heads follow the order of Data.players, so slot 1 is Ben, and a click finds him by
		// the head's display name.
		assertEquals("Anna", spectator.openInventory.getItem(0).getItemMeta().getDisplayName());
		assertEquals("Ben", spectator.openInventory.getItem(1).getItemMeta().getDisplayName());
		clickSlot(spectator, 1);
		assertEquals(b.getLocation(), spectator.getLocation());
		assertTrue(got(spectator, "You have been teleported to Ben"));
	}

	@Test
	void onlyPlayersInGameTakeItemsDamageAndHunger() {
		assertFalse(call(new PlayerPickupItemEvent(a)).isCancelled());
		assertFalse(call(new PlayerDropItemEvent(a)).isCancelled());
		assertTrue(call(new PlayerPickupItemEvent(spectator)).isCancelled());
		// Anna can hit Ben, but a hit from Sam is cancelled, and so is damage to a villager, which
		// isn't in Data.players.
		assertFalse(call(new EntityDamageByEntityEvent(b, a)).isCancelled());
		assertTrue(call(new EntityDamageByEntityEvent(spectator, a)).isCancelled());
		assertTrue(call(new EntityDamageEvent(new Villager())).isCancelled());
		assertFalse(call(new FoodLevelChangeEvent(a, 19)).isCancelled());
		assertTrue(call(new FoodLevelChangeEvent(spectator, 19)).isCancelled());
	}

	@Test
	void pingShowsTheRunningGame() {
		// While the game runs, the server list message starts with InGame Karte.
		assertTrue(call(new ServerListPingEvent("A Minecraft Server", 20)).getMotd().startsWith("InGame Karte"));
	}
}
