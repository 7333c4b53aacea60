/*
 * Runs a started two-player round down to the end of its game clock and expects a draw to be
 * announced, everyone to be sent to the lobby and the server to stop 15 seconds later.
 */
package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zenneno.QBW.Data.Data;

import org.junit.jupiter.api.Test;

class GameTimerTest extends ServerTest {

	@Test
	void atZeroNobodyWinsEveryoneGoesToTheLobbyAndTheServerStops() throws Exception {
		twoPlayers();
		begin(a);
		Data.min_countdown = 1;
		Data.sec_countdown = 1;
		// 40 ticks are two seconds at 20 a second, so the clock at 1:01 is expected to go 1:00,
		// then 0:59.
		server.tick(40);
		assertEquals(0, Data.min_countdown);
		assertEquals(59, Data.sec_countdown);
		Data.sec_countdown = 1;
		server.tick(40);
		assertTrue(got(b, "Team none has won the game!"));
		assertTrue(got(b, "The server will restart in 15 seconds."));
		assertEquals(Data.getLocation("lobby"), a.getLocation());
		// 280 ticks are 14 of the 15 seconds, so the server must still run here and stop within
		// the next 20.
		server.tick(280);
		assertFalse(server.stopped);
		server.tick(20);
		assertTrue(server.stopped);
	}
}
