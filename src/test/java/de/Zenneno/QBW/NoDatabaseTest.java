/*
 * Checks that with database.yml pointing at port 1, where no database is expected to answer, the
 * plug-in still writes its other configs, ends up disabled and offers no commands.
 */
package de.Zenneno.QBW;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zenneno.QBW.Main.BedWarsMain;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class NoDatabaseTest extends ServerTest {

	@Test
	void anUnreachableDatabaseDisablesThePluginAfterTheConfigsAreWritten() throws Exception {
		// clean() runs first because it recreates plugins/QuickBedWars, the folder the
		// database.yml is written into.
		clean();
		Files.writeString(new File("plugins/QuickBedWars/database.yml").toPath(),
				"host: localhost\nport: 1\ndatabase: quickbedwars\nuser: quickbedwars\npassword: quickbedwars\n");
		server = Server.start();
		assertFalse(BedWarsMain.getInstance().isEnabled());
		assertTrue(new File("plugins/QuickBedWars/messages.yml").isFile());
		assertTrue(new File("plugins/QuickBedWars/maps.yml").isFile());
		assertFalse(server.dispatchCommand(server.join("Alice"), "/map"));
	}
}
