/*
 * Builds a new scoreboard for one player, with six registered teams whose prefixes colour each
 * online player's name by membership. During INGAME it also adds a sidebar with one line per team
 * showing a bed mark and the team's member count as the score. getTeamForPlayer maps a player to
 * one of the registered team names, and searchTeamsForEntry looks up which team on a player's
 * board holds an entry. Team names used in lookups must match those registered in setScoreboard,
 * or getTeam returns null.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.GameStatus;
import de.Zenneno.QBW.Data.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardListener
{

	/**
	 * Spectator membership is checked first, so a player found in Data.spec maps to "spec" even if
	 * still in a team list.
	 */
	public static Team getTeamForPlayer(Scoreboard board, Player forWhom)
	{
		if(Data.spec.contains(forWhom))
		{
			return board.getTeam("spec");
		}else if(Data.rot.contains(forWhom))
		{
			return board.getTeam("rot");
		}else if(Data.blau.contains(forWhom))
		{
			return board.getTeam("blau");
		}else if(Data.gruen.contains(forWhom))
		{
			return board.getTeam("gruen");
		}else if(Data.gelb.contains(forWhom))
		{
			return board.getTeam("gelb");
		}else
		{
			return board.getTeam("i");
		}
	}
	
	/**
	 * Returns null when no team on the player's board contains the entry.
	 */
	public static Team searchTeamsForEntry(Player forWhom, String entry)
	{
		// If the player has no board yet, one is built first so the lookup has teams to search.
		if (forWhom.getScoreboard() == null)
		setScoreboard(forWhom);
		Scoreboard board = forWhom.getScoreboard();
		for (Team team : board.getTeams())
		if (team.hasEntry(entry))
		return team;
		return null;
	}
	
	public static void setScoreboard(Player p)
	{
		// Each call creates a fresh board, so calling this again rebuilds the teams and sidebar
		// from current Data state.
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Team rot = board.registerNewTeam("rot");
		Team blau = board.registerNewTeam("blau");
		Team gelb = board.registerNewTeam("gelb");
		Team gruen = board.registerNewTeam("gruen");
		Team spec = board.registerNewTeam("spec");
		Team rest = board.registerNewTeam("i");
		// The prefix shows the team tag, then a dark gray code, then the team colour again, so the
		// name that follows is drawn in the team colour.
		rot.setPrefix(ChatColor.RED + "T1 " + ChatColor.DARK_GRAY + ChatColor.RED);
		blau.setPrefix(ChatColor.DARK_BLUE + "T2 " + ChatColor.DARK_GRAY + ChatColor.DARK_BLUE);
		gelb.setPrefix(ChatColor.YELLOW + "T3 " + ChatColor.DARK_GRAY + ChatColor.YELLOW);
		gruen.setPrefix(ChatColor.GREEN + "T4 " + ChatColor.DARK_GRAY + ChatColor.GREEN);
		spec.setPrefix(ChatColor.GRAY + "SPEC " + ChatColor.DARK_GRAY + ChatColor.GRAY);
		rest.setPrefix(ChatColor.GRAY.toString());
		// Each online player's name is added as an entry to the team chosen by getTeamForPlayer,
		// unless it is already there.
		for(Player all : Bukkit.getOnlinePlayers())
		{
			Team playerTeam = getTeamForPlayer(board, all);
			if (!playerTeam.hasEntry(all.getName()))
			{
				playerTeam.addEntry(all.getName());
			}
		}
		for(Player all : Bukkit.getOnlinePlayers())
		{
			Team playerTeam = getTeamForPlayer(board, all);
			if (!playerTeam.hasEntry(all.getName()))
			{
				playerTeam.addEntry(all.getName());
			}
		}
		for(Player all : Bukkit.getOnlinePlayers())
		{
			Team playerTeam = getTeamForPlayer(board, all);
			if (!playerTeam.hasEntry(all.getName()))
			{
				playerTeam.addEntry(all.getName());
			}
		}
		if(Data.status == GameStatus.INGAME)
		{
			// The sidebar objective is only registered during INGAME; in other states the board
			// carries only the coloured teams.
			Objective ob = board.registerNewObjective("lobby", "system");
			ob.setDisplaySlot(DisplaySlot.SIDEBAR);
			ob.setDisplayName(Messages.scoreboard_displayname);
			// The blank line's entry is the red colour code, so it renders as an empty line.
			Score blank = ob.getScore(Bukkit.getOfflinePlayer(ChatColor.RED.toString()));
			if(Data.respawn_rot == true)
			{
				// ✔ is shown while the team's respawn flag is true and ✖ otherwise; the score is
				// the team's member count, e.g. 3 red players with respawn enabled gives the ✔
				// line scored 3.
				Score score = ob.getScore(Messages.scoreboard_ingame_1.replace("%bedalive%", "✔"));
				score.setScore(Data.rot.size());
			}else
			{
				Score score = ob.getScore(Messages.scoreboard_ingame_1.replace("%bedalive%", "✖"));
				score.setScore(Data.rot.size());
			}
			if(Data.respawn_blau == true)
			{
				Score score = ob.getScore(Messages.scoreboard_ingame_2.replace("%bedalive%", "✔"));
				score.setScore(Data.blau.size());
			}else
			{
				Score score = ob.getScore(Messages.scoreboard_ingame_2.replace("%bedalive%", "✖"));
				score.setScore(Data.blau.size());
			}if(Data.respawn_gelb == true)
			{
				Score score = ob.getScore(Messages.scoreboard_ingame_3.replace("%bedalive%", "✔"));
				score.setScore(Data.gelb.size());
			}else
			{
				Score score = ob.getScore(Messages.scoreboard_ingame_3.replace("%bedalive%", "✖"));
				score.setScore(Data.gelb.size());
			}
			if(Data.respawn_gruen == true)
			{
				Score score = ob.getScore(Messages.scoreboard_ingame_4.replace("%bedalive%", "✔"));
				score.setScore(Data.gruen.size());
			}else
			{
				Score score = ob.getScore(Messages.scoreboard_ingame_4.replace("%bedalive%", "✖"));
				score.setScore(Data.gruen.size());
			}
			// Sidebar lines sort by score with the highest on top, so 10 places the blank line
			// above any team with fewer than 10 members.
			blank.setScore(10);
		}
		// The board is attached only after all teams and scores are set, so the player receives it
		// fully built.
		p.setScoreboard(board);
	}
}
