/*
 * Lets a player with blockwars.start shorten the countdown by raising the shared Data.start flag
 * and setting Data.countdown to 10.
 */
package de.Zenneno.QBW.Commands;

import de.Zenneno.QBW.Data.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_Start implements CommandExecutor
{

  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
  {
    if (!(cs instanceof Player))
    {
      cs.sendMessage("Error. You arent a player!");
      return true;
    }
	Player p = (Player)cs;
    if (p.hasPermission("blockwars.start"))
    {
      // Data.start works as a one-time latch here. Once it is true, further calls only report that
      // the game has started, so the countdown is not reset to 10 again.
      if (!Data.start)
      {
        Data.start = true;
        Data.countdown = 10;
        p.sendMessage("§7The countdown has been shortend!");
      } else {
        p.sendMessage(Data.prefix + "§cThe game has been already started!");
      }
    }
    



    return true;
  }
}
