package de.Zenneno.QBW.SQL;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The connection to the MySQL server named in plugins/QuickBedWars/database.yml. Defaults are
 * written when the file is missing. It reads neither Data nor Messages, because messages.yml is
 * only written after the connection is made.
 */
public class MySQL {

	static File file = new File("plugins/QuickBedWars", "database.yml");

	private Connection connection;

	/**
	 * Throws when the server can't be reached, so onEnable disables the plugin.
	 */
	public MySQL() throws SQLException, IOException {
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if (!file.exists()) {
			cfg.set("host", "localhost");
			cfg.set("port", 3306);
			cfg.set("database", "quickbedwars");
			cfg.set("user", "quickbedwars");
			cfg.set("password", "quickbedwars");
			cfg.save(file);
		}
		String url = "jdbc:mysql://" + cfg.getString("host") + ":" + cfg.getInt("port") + "/"
				+ cfg.getString("database") + "?useSSL=false&allowPublicKeyRetrieval=true";
		connection = DriverManager.getConnection(url, cfg.getString("user"), cfg.getString("password"));
	}

	public boolean hasConnection() {
		try {
			return connection != null && !connection.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	public Connection getConnection() {
		return connection;
	}
}
