/*
 * Starts the plugin, closes its database connection, and expects a player who joins afterwards to
 * get the database.yml error line and nothing in the first hotbar slot.
 */
package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zenneno.QBW.Main.BedWarsMain;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ConnectionLostTest extends ServerTest {

	@Test
	void aJoinWithoutDatabaseConnectionGetsTheErrorLines() throws Exception {
		start();
		BedWarsMain.getInstance().getSql().getConnection().close();
		Player p = server.join("Anna");
		assertTrue(got(p, "§cMySQL Data in database.yml"));
		assertTrue(p.getInventory().getItem(0) == null);
	}
}
