/*
 * Checks the lobby before a round starts, with Anna, an operator, and Ben joined once for the
 * whole class. The tests cover the join messages and hotbar, the countdown, the map commands and
 * /start, team choice through the bed menu, the clay ball, the events the lobby cancels, the
 * server ping and the #DEV chat. All tests share the static server and both players. Tests that
 * add players quit them again so that the others see the same two players, while changes such as
 * the shortened countdown stay for the tests that follow.
 */
package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.Main.BedWarsMain;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LobbyTest extends ServerTest {

	/**
	 * Runs once for the class, so every test works on the same server and lobby rather than a
	 * fresh one.
	 */
	@BeforeAll
	static void up() throws Exception {
		twoPlayers();
	}

	@Test
	void joinGivesMessageScoreboardLobbyItemsAndTheSecondStartsTheCountdown() {
		assertTrue(got(a, "§eBen §7joint the server!"));
		assertTrue(b.getScoreboard().getTeam("i").hasEntry("Anna"));
		assertEquals(Data.getLocation("lobby"), b.getLocation());
		assertEquals(Material.BED, b.getInventory().getItem(0).getType());
		assertEquals(Messages.lobby_teamchoose_name, b.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals(Material.CLAY_BALL, b.getInventory().getItem(8).getType());
		// The countdown is read before the tick: one tick is expected to show that value as Ben's
		// level and then lower it by one.
		int countdown = Data.countdown;
		server.tick(1);
		assertEquals(countdown, b.level);
		assertEquals(countdown - 1, Data.countdown);
	}

	@Test
	void mapAndForcemap() {
		cmd(b, "/map");
		assertTrue(got(b, "The map is this round is called: §c" + BedWarsMain.result + " §7!"));
		cmd(b, "/forcemap Map2");
		assertTrue(got(b, "You dont have permissions."));
		cmd(a, "/forcemap");
		assertTrue(got(a, "Unknown syntax. Please use /forcemap <mapname>"));
		cmd(a, "/forcemap Nowhere");
		assertTrue(got(a, "Unknown map."));
		// Picks a map other than the current one (Map1 if the current one is Map4, else Map4), so
		// the console's /forcemap is seen to change BedWarsMain.result.
		String map = BedWarsMain.result, other = map.equals("Map4") ? "Map1" : "Map4";
		server.dispatchCommand(new ConsoleCommandSender(), "forcemap " + other);
		assertEquals(other, BedWarsMain.result);
		// Anna forces the first map back, which leaves the round's map as it was for the other
		// tests.
		cmd(a, "/forcemap " + map);
		assertTrue(got(a, "The map in this round is §c" + map + " !"));
		assertEquals(map, BedWarsMain.result);
	}

	@Test
	void startShortensTheCountdownOnce() {
		cmd(a, "/start");
		assertEquals(10, Data.countdown);
		assertTrue(got(a, "The countdown has been shortend!"));
		cmd(a, "/start");
		assertTrue(got(a, "The game has been already started!"));
	}

	@Test
	void teamChoiceJoinsARefusesAFullOrUnbalancedTeam() {
		Player e = server.join("Emil"), f = server.join("Finn"), c = server.join("Cleo"), d = server.join("Dan");
		click(e, Action.RIGHT_CLICK_AIR, null);
		// Slot 0 is neither of the team slots used below (1 red, 3 blue); a click there must not
		// make a listener fail, which would print "Could not pass".
		assertFalse(printed(() -> clickSlot(e, 0)).contains("Could not pass"));
		click(e, Action.RIGHT_CLICK_AIR, null);
		assertEquals(Messages.lobby_teamchoose_name, e.openInventory.getTitle());
		assertEquals(Messages.teamname_red, e.openInventory.getItem(1).getItemMeta().getDisplayName());
		// Slot 3 is blue and slot 1 red, as the checks on Data.blau and Data.rot below show.
		clickSlot(e, 3);
		assertTrue(Data.blau.contains(e));
		assertTrue(got(e, Messages.team_join));
		// With Emil in blue and red still empty, Finn is refused blue; once Cleo has taken red in
		// the loop, his second try is expected to succeed.
		click(f, Action.RIGHT_CLICK_AIR, null);
		clickSlot(f, 3);
		assertTrue(got(f, Messages.team_notjoinable));
		for (Player p : new Player[] { c, f }) {
			click(p, Action.RIGHT_CLICK_AIR, null);
			clickSlot(p, p == c ? 1 : 3);
		}
		assertEquals(java.util.List.of(c), Data.rot);
		assertEquals(java.util.List.of(e, f), Data.blau);
		click(d, Action.RIGHT_CLICK_AIR, null);
		// Blue now holds Emil and Finn, shown as 2/2 in the first lore line of its item, so Dan is
		// expected to be turned away as full.
		assertEquals("§c2/2 §7Players in team!", d.openInventory.getItem(3).getItemMeta().getLore().get(0));
		clickSlot(d, 3);
		assertTrue(got(d, Messages.team_full));
		assertFalse(Data.blau.contains(d));
		// Quitting the four extra players leaves only Anna and Ben for the other tests, and a quit
		// is expected to take the player out of his team.
		for (Player p : new Player[] { c, d, e, f }) {
			server.quit(p);
		}
		assertFalse(Data.rot.contains(c));
	}

	@Test
	void theClayBallKicksBackToTheHub() {
		Player c = server.join("Carl");
		// Carl puts the clay ball from slot 8 into slot 0 and right-clicks a block; he is expected
		// to be taken off the server, and the others see him leave.
		hold(c, c.getInventory().getItem(8));
		click(c, Action.RIGHT_CLICK_BLOCK, block("world", 0, 63, 0));
		assertFalse(Bukkit.getOnlinePlayers().contains(c));
		assertTrue(got(a, "§eCarl §7left the server!"));
	}

	@Test
	void theLobbyDropsNoItemsTakesNoDamageAndNoHunger() {
		Player e = server.join("Eve");
		assertTrue(call(new PlayerPickupItemEvent(e)).isCancelled());
		assertTrue(call(new PlayerDropItemEvent(e)).isCancelled());
		assertTrue(call(new EntityDamageEvent(e)).isCancelled());
		assertTrue(call(new FoodLevelChangeEvent(e, 19)).isCancelled());
		// The villager click is cancelled as well and must open no inventory for Eve.
		assertTrue(call(new PlayerInteractEntityEvent(e, new Villager())).isCancelled());
		assertNull(e.openInventory);
		server.quit(e);
	}

	@Test
	void pingShowsTheLobbyAndTheMap() {
		// The event starts with 20 players; the listener is expected to set 8 and a MOTD of the
		// lobby state and map.
		ServerListPingEvent ping = call(new ServerListPingEvent("A Minecraft Server", 20));
		assertEquals(8, ping.getMaxPlayers());
		// Map1 shows as Karte and any other map as Karte plus what follows "Map", e.g. Map3 gives
		// Karte3.
		String name = BedWarsMain.result.equals("Map1") ? "Karte" : "Karte" + BedWarsMain.result.substring(3);
		assertEquals("Lobby " + name, ping.getMotd());
	}

	@Test
	void devChatIsHiddenAndAnsweredToTheSender() {
		// A line starting with #DEV is expected to be cancelled, so Ben never sees it, while Anna
		// alone gets the answer.
		server.chat(a, "#DEV who made this?");
		assertTrue(got(a, "This Plugin was made by"));
		assertFalse(got(b, "#DEV"));
		server.chat(a, "hello");
		assertTrue(got(b, "<Anna> hello"));
	}
}
