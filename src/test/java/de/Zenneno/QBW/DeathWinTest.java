/*
 * Drives one game to its end with events and ticks, then checks the kill and win rewards, the
 * loser's spectator state, the stats that /stats reads back, and the shutdown that sends players
 * to the lobby.
 */
package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.Main.BedWarsMain;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.jupiter.api.Test;

/** Anna takes Ben's team block and kills him: Ben is out, Anna's team wins, the stats are kept. */
class DeathWinTest extends ServerTest {

	@Test
	void aKillWithoutRespawnEliminatesAndTheLastTeamWins() throws Exception {
		twoPlayers();
		begin(a);
		// Because Ben's team block is taken first, his death below leaves him out of the game
		// instead of sending him back to spawn.
		call(new BlockBreakEvent(teamBlock(b), a));
		b.killer = a;
		call(new PlayerDeathEvent(b));
		assertTrue(got(a, "Ben has been killed by Anna"));
		assertEquals(List.of(Effect.LAVA_POP, Effect.HAPPY_VILLAGER), Bukkit.getWorld(BedWarsMain.result).effects);
		assertTrue(got(a, "You have recived 5 Coins."));
		assertTrue(Data.spec.contains(b) && !Data.players.contains(b));
		assertTrue(a.hidden.contains(b));
		assertTrue(got(b, Messages.game_win_broadcast.replace("%team%", team(a) == 1 ? "Blue" : "Yellow")));
		assertTrue(got(a, "You have recived 50 Coins."));
		assertTrue(Data.end);
		assertEquals(Data.getLocation("spec"), a.getLocation());

		cmd(a, "/stats");
		// The 65 points are 10 for the team block, 5 for the kill and 50 for the win; one kill
		// over zero deaths gives a K/D of 1.0.
		for (String line : new String[] { "Ranking: §c#1", "Points: §c65", "Kills: §c1", "Deaths: §c0", "K/D: §c1.0", "Games played: §c1", "Games won: §c1" }) {
			assertTrue(got(a, "§7" + line), line);
		}
		cmd(a, "/stats Ben");
		assertTrue(got(a, "Stats of §cBen"));
		assertTrue(got(a, "§7Deaths: §c1"));
		assertTrue(got(a, "§7K/D: §c0.0"));
		assertTrue(got(a, "§7Points: §c0"));
		// Ben has no points row, so his points must show as 0 and never as a raw null.
		assertFalse(got(a, "null"));
		cmd(a, "/stats Nobody");
		assertTrue(got(a, "§cError: The player isn't online."));

		server.tick(20);
		assertEquals(Material.COMPASS, b.getInventory().getItem(0).getType());
		assertEquals(BedWarsMain.result, b.getWorld().getName());
		// Forty ticks are two seconds, so the red timer set to 2 runs out and its block is removed
		// even after the win.
		Data.redbed = 2;
		server.tick(40);
		assertEquals(Material.AIR, block(BedWarsMain.result, AT[0][0], 64, AT[0][1]).getType());
		assertFalse(server.stopped);
		server.tick(140);
		DataInputStream message = new DataInputStream(new ByteArrayInputStream(a.pluginMessages.get(0)));
		assertEquals("Connect", message.readUTF());
		assertEquals("Lobby", message.readUTF());
		assertTrue(server.stopped);
	}
}
