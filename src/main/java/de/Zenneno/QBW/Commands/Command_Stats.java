/*
 * Prints bedwars statistics for the sender or, given one argument, for an online player. Ranking
 * comes from SQL.getRanking. Points, kills, deaths and games come as strings from the plugin
 * instance's getCommands() object. getKDR reads numeric kills and deaths from that same object.
 */
package de.Zenneno.QBW.Commands;

import de.Zenneno.QBW.Main.BedWarsMain;
import de.Zenneno.QBW.SQL.SQL;

import java.text.DecimalFormat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_Stats implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player))
        {
            sender.sendMessage("Error. You arent a player!");
            return true;
        }
        Player p = (Player)sender;
        
        if(args.length == 0)
        {
            p.sendMessage("§7==> §7Stats of §c" + p.getName() +" §7<==");
            p.sendMessage("§7Ranking: §c#" + SQL.getRanking(p.getUniqueId().toString()));
	    // Any "null" in the returned text is replaced by "0", so a player with no stored value
	    // sees 0.
	    p.sendMessage("§7Points: §c" + BedWarsMain.getInstance().getCommands().getPoints(p.getUniqueId()).replace("null", "0"));
            p.sendMessage("§7Kills: §c" + BedWarsMain.getInstance().getCommands().getKills(p.getUniqueId(), "bedwars").replace("null", "0"));
            p.sendMessage("§7Deaths: §c" + BedWarsMain.getInstance().getCommands().getTode(p.getUniqueId(), "bedwars").replace("null", "0"));
            p.sendMessage("§7K/D: §c" + getKDR(p));
    	    p.sendMessage("§7Games played: §c" + BedWarsMain.getInstance().getCommands().getSpiele(p.getUniqueId(), "bedwars").replace("null", "0"));
            p.sendMessage("§7Games won: §c" + BedWarsMain.getInstance().getCommands().getWins(p.getUniqueId(), "bedwars").replace("null", "0"));
        } 
        // Only players who are currently online are found by name, and with two or more arguments
        // nothing is printed.
        if (args.length == 1)
        {  
            Player p2 = Bukkit.getPlayer(args[0]);
            if (p2 != null)
            {
		p.sendMessage("§7==> §7Stats of §c" + p2.getName() +" §7<==");
                p.sendMessage("§7Ranking: §c#" + SQL.getRanking(p2.getUniqueId().toString()));
		p.sendMessage("§7Points: §c" + BedWarsMain.getInstance().getCommands().getPoints(p2.getUniqueId()).replace("null", "0"));
		p.sendMessage("§7Kills: §c" + BedWarsMain.getInstance().getCommands().getKills(p2.getUniqueId(), "bedwars").replace("null", "0"));
		p.sendMessage("§7Deaths: §c" + BedWarsMain.getInstance().getCommands().getTode(p2.getUniqueId(), "bedwars").replace("null", "0"));
		p.sendMessage("§7K/D: §c" + getKDR(p2));
                p.sendMessage("§7Games played: §c" + BedWarsMain.getInstance().getCommands().getSpiele(p2.getUniqueId(), "bedwars").replace("null", "0"));
		p.sendMessage("§7Games won: §c" + BedWarsMain.getInstance().getCommands().getWins(p2.getUniqueId(), "bedwars").replace("null", "0"));

            } 
            else
            { 
                p.sendMessage("§cError: The player isn't online.");
            }
        }
    return true;
    }
   /**
    * Divides kills by deaths, counting zero deaths as one, so 3 kills and 0 deaths give 3.0 rather
    * than a division by zero.
    */
   public static double getKDR(Player p) {
        double kdr = 0.0D;
        int de = BedWarsMain.getInstance().getCommands().getPTode(p.getUniqueId(), "bedwars");
        int ki = BedWarsMain.getInstance().getCommands().getPKills(p.getUniqueId(), "bedwars");
        if (de == 0) {
            de = 1;
        }
        kdr = (double) ki / de;
        // Formats the ratio to three decimals, turns a locale comma into a point, then strips up
        // to three trailing zeros. For example, 5 kills over 2 deaths gives "2.500", then "2.5",
        // parsed back to 2.5. For 3.0 the text becomes "3.", which Double.parseDouble still reads
        // as 3.0.
        DecimalFormat df = new DecimalFormat("0.000");
        String s = df.format(kdr).replace(",", ".");
        if (s.endsWith("0")) {
            s = s.substring(0, s.length() - 1);
        }
        if (s.endsWith("0")) {
            s = s.substring(0, s.length() - 1);
        }
        if (s.endsWith("0")) {
            s = s.substring(0, s.length() - 1);
        }
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        kdr = Double.parseDouble(s);
        return kdr;
    } 
    
}
