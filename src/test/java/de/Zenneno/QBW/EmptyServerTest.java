package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.GameStatus;

import org.junit.jupiter.api.Test;

class EmptyServerTest extends ServerTest {

	@Test
	void anEmptyServerStopsAtTheNextCheck() throws Exception {
		twoPlayers();
		begin(a);
		// In game the quit listener stops the server itself, so the players leave as from the lobby.
		Data.status = GameStatus.LOBBY;
		server.quit(a);
		server.quit(b);
		assertFalse(server.stopped);
		server.tick(6000);
		assertTrue(server.stopped);
	}
}
