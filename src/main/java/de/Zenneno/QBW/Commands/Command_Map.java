/*
 * Reports the map name held in BedWarsMain.result, the field that /forcemap sets, and any argument
 * gets the syntax hint instead. No permission is checked and the console may use it.
 */
package de.Zenneno.QBW.Commands;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Main.BedWarsMain;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command_Map implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if(args.length == 0)
        {
            sender.sendMessage(Data.prefix + "§7The map is this round is called: §c" + BedWarsMain.result + " §7!");
        }
        else
        {
    	    sender.sendMessage(Data.prefix + "§cUnknown syntax. Please use /map");
        }

	return true;     
    }
}
