/*
 * Lets a sender with blockwars.forcemap choose the round's map by writing the name into
 * BedWarsMain.result, which /map reads back. Any call with two or more arguments, or a name
 * outside Data.maps, gets the list of Map1 to Map4 instead.
 */
package de.Zenneno.QBW.Commands;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Main.BedWarsMain;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command_Forcemap implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    
	if (sender.hasPermission("blockwars.forcemap"))
        {
	        if(args.length == 0)
		{
		    sender.sendMessage(Data.prefix + "§cUnknown syntax. Please use /forcemap <mapname>");
                }
        	// Only names listed in Data.maps are accepted. The match is case-sensitive, and an
        	// unlisted name gets the list of maps.
        	else if(args.length == 1 && Data.maps.contains(args[0]))
		{
		      // The choice lives only in this shared static field, so a later /forcemap overwrites
		      // it.
		      BedWarsMain.result = args[0];
		      sender.sendMessage(Data.prefix + "§7The map in this round is §c" + BedWarsMain.result + " !");
		}
    		else
		{
		    sender.sendMessage(Data.prefix + "§cUnknown map. Please use /forcemap <§c" + BedWarsMain.Map1 + "§7,§c" + BedWarsMain.Map2 + "§7,§c" + BedWarsMain.Map3 + "§7,§c" + BedWarsMain.Map4);

                } 

        }
	else
        {
	    sender.sendMessage(Data.KeineRechte);
        }

	return true;
    }
}
