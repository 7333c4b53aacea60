package de.Zenneno.QBW.SQL;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Main.BedWarsMain;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

/**
 * Points per player, and kills, deaths, games and wins per player and game. The text getters give
 * "null" for a player without a row, which the callers show as 0.
 */
public class SQL {

	private static Connection connection;

	/**
	 * Names and points of all players, most points first, as loadsoloranking read them.
	 */
	private static List<String> rankingNames = new ArrayList<String>();
	private static List<Integer> rankingPoints = new ArrayList<Integer>();

	public SQL(BedWarsMain plugin) throws SQLException {
		connection = plugin.getSql().getConnection();
		update("CREATE TABLE IF NOT EXISTS points (UUID VARCHAR(36) PRIMARY KEY, NAME VARCHAR(16), POINTS INT NOT NULL)");
		update("CREATE TABLE IF NOT EXISTS stats (UUID VARCHAR(36), GAME VARCHAR(32), KILLS INT NOT NULL DEFAULT 0, "
				+ "TODE INT NOT NULL DEFAULT 0, SPIELE INT NOT NULL DEFAULT 0, WINS INT NOT NULL DEFAULT 0, PRIMARY KEY (UUID, GAME))");
	}

	private static PreparedStatement prepare(String sql, Object... values) throws SQLException {
		PreparedStatement st = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			st.setObject(i + 1, values[i]);
		}
		return st;
	}

	private static void update(String sql, Object... values) throws SQLException {
		try (PreparedStatement st = prepare(sql, values)) {
			st.executeUpdate();
		}
	}

	/**
	 * The first column of the first row, or null without a row.
	 */
	private static String query(String sql, Object... values) {
		try (PreparedStatement st = prepare(sql, values)) {
			ResultSet rs = st.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Adds to one column of the player's row for the game, inserting the row when missing.
	 */
	private void addStat(String column, UUID uuid, int amount, String game) {
		try {
			update("INSERT INTO stats (UUID, GAME, " + column + ") VALUES (?, ?, ?) ON DUPLICATE KEY UPDATE " + column
					+ " = " + column + " + ?", uuid.toString(), game, amount, amount);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The player is online when points are given, so the name shown on the ranking signs is kept
	 * with them.
	 */
	public void addPoints(UUID uuid, int amount) {
		Player p = Bukkit.getPlayer(uuid);
		try {
			String name = p == null ? null : p.getName();
			update("INSERT INTO points (UUID, NAME, POINTS) VALUES (?, ?, ?) ON DUPLICATE KEY UPDATE POINTS = POINTS + ?, NAME = ?",
					uuid.toString(), name, amount, amount, name);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void addKill(UUID uuid, int amount, String game) {
		addStat("KILLS", uuid, amount, game);
	}

	public void addTod(UUID uuid, int amount, String game) {
		addStat("TODE", uuid, amount, game);
	}

	public void addWin(UUID uuid, int amount, String game) {
		addStat("WINS", uuid, amount, game);
	}

	public void addSpiel(UUID uuid, int amount, String game) {
		addStat("SPIELE", uuid, amount, game);
	}

	public String getPoints(UUID uuid) {
		return String.valueOf(query("SELECT POINTS FROM points WHERE UUID = ?", uuid.toString()));
	}

	public String getKills(UUID uuid, String game) {
		return String.valueOf(query("SELECT KILLS FROM stats WHERE UUID = ? AND GAME = ?", uuid.toString(), game));
	}

	public String getTode(UUID uuid, String game) {
		return String.valueOf(query("SELECT TODE FROM stats WHERE UUID = ? AND GAME = ?", uuid.toString(), game));
	}

	public String getSpiele(UUID uuid, String game) {
		return String.valueOf(query("SELECT SPIELE FROM stats WHERE UUID = ? AND GAME = ?", uuid.toString(), game));
	}

	public String getWins(UUID uuid, String game) {
		return String.valueOf(query("SELECT WINS FROM stats WHERE UUID = ? AND GAME = ?", uuid.toString(), game));
	}

	public int getPKills(UUID uuid, String game) {
		String kills = getKills(uuid, game);
		return kills.equals("null") ? 0 : Integer.parseInt(kills);
	}

	public int getPTode(UUID uuid, String game) {
		String tode = getTode(uuid, game);
		return tode.equals("null") ? 0 : Integer.parseInt(tode);
	}

	/**
	 * The place by points, 1 for the most. A player without points comes after all who have some.
	 */
	public static int getRanking(String uuid) {
		String points = query("SELECT POINTS FROM points WHERE UUID = ?", uuid);
		if (points == null) {
			return Integer.parseInt(query("SELECT COUNT(*) FROM points")) + 1;
		}
		return Integer.parseInt(query("SELECT COUNT(*) FROM points WHERE POINTS > ?", Integer.parseInt(points))) + 1;
	}

	public static void loadsoloranking() throws SQLException {
		rankingNames.clear();
		rankingPoints.clear();
		try (PreparedStatement st = prepare("SELECT NAME, POINTS FROM points ORDER BY POINTS DESC")) {
			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				rankingNames.add(rs.getString(1));
				rankingPoints.add(rs.getInt(2));
			}
		}
	}

	/**
	 * Writes place n of the loaded ranking on the sign saved as "top.n" in location.yml.
	 */
	public static void getRankingofAll() {
		for (int i = 0; i < rankingNames.size(); i++) {
			Location loc = Data.getLocation("top." + (i + 1));
			if (loc.getWorld() == null) {
				continue;
			}
			BlockState state = loc.getBlock().getState();
			if (state instanceof Sign) {
				Sign sign = (Sign) state;
				sign.setLine(0, "#" + (i + 1));
				sign.setLine(1, rankingNames.get(i));
				sign.setLine(2, rankingPoints.get(i) + " Points");
				sign.update();
			}
		}
	}
}
