/*
 * Plays one round from lobby to end to check quits: a lobby quit after choosing red leaves no
 * trace in the team lists, a quit in the game makes the remaining team win, and the last quit
 * stops the server.
 */
package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;

class QuitTest extends ServerTest {

	@Test
	void aQuitLeavesTheTeamsWinsTheGameForTheOthersAndTheLastStopsTheServer() throws Exception {
		start();
		arena();
		Player a = op("Anna"), c = server.join("Cleo");
		click(c, Action.RIGHT_CLICK_AIR, null);
		clickSlot(c, 1);
		server.quit(c);
		assertTrue(got(a, "§eCleo §7left the server!"));
		assertFalse(Data.rot.contains(c) || Data.already.contains(c));
		Player b = server.join("Ben");
		begin(a);
		server.quit(b);
		assertFalse(Data.players.contains(b));
		// Team index 1 is blue; Anna in any other team is expected to be yellow.
		assertTrue(got(a, Messages.game_win_broadcast.replace("%team%", team(a) == 1 ? "Blue" : "Yellow")));
		assertTrue(Data.end);
		server.quit(a);
		assertTrue(server.stopped);
	}
}
