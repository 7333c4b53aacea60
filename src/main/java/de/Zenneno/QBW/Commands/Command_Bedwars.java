/*
 * Handles the in-game arena setup command. A player with the BlockWars.* permission can store
 * named locations through Data.setLocation, receive marked pickaxes, spawn a shop villager or
 * archive the current world. With no arguments it prints the usage list, one argument selects a
 * simple action, and two arguments select a numbered or coloured spawner slot. Team spawns and
 * spawners are keyed by a prefix plus the player's world name, so each map world keeps its own
 * set.
 */
package de.Zenneno.QBW.Commands;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Main.BedWarsMain;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;

public class Command_Bedwars implements CommandExecutor
{
/**
 * Always returns true, so Bukkit never prints the command's usage text, and every error is
 * reported by a message instead.
 */
@Override
public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
{
  // Any sender that is not a player is turned away, because every action reads the sender's
  // location, world or inventory.
  if (!(cs instanceof Player))
  {
    cs.sendMessage("Error. You arent a player!");
    return true;
  }
 Player p = (Player)cs;
  // The permission string is checked literally, including the ".*" part. Players without it get
  // Data.KeineRechte and nothing else runs.
  if (p.hasPermission("BlockWars.*"))
  {
    if (args.length == 0)
    {
          p.sendMessage("§7|     §cQuickBlockWars | Plugin by SampleAuthor   §7|");
          p.sendMessage(" ");
          p.sendMessage("§7YouTube: §chttp://video.example/SampleAuthor");
          p.sendMessage("§7/BlockWars setlobby §7- Set the lobby spawn!");
          p.sendMessage("§7/BlockWars setspectator §7- Set the spectator spawn!");
          p.sendMessage("§7/BlockWars setbluespawn §7- Set the blue game spawn");
          p.sendMessage("§7/BlockWars setredspawn §7- Set the red game spawn");
          p.sendMessage("§7/BlockWars setgreenspawn §7- Set the green game spawn");
          p.sendMessage("§7/BlockWars setyellowspawn §7- Set the yellow game spawn");
          p.sendMessage("§7/BlockWars giveblockmaterials §7- Give block materials");
          p.sendMessage("§7/BlockWars settimespawner <1-4> §7- Set the Time spawner.");
          p.sendMessage("§7/BlockWars setbronzespawner <red,blue,yellow,green> §7- Set the bronze spawns.");
          p.sendMessage("§7/BlockWars setironspawner <1-4> §7- Set the iron spawner.");
	  p.sendMessage("§7/BlockWars setshop §7- Set the blockwars shop.");
	  p.sendMessage("§7/BlockWars finish §7- Finish setup and copy the map into backups.");

    }
     
      // The one-argument checks are separate ifs rather than an else-if chain, but each compares
      // against a different name, so at most one runs. An unknown name sends no reply.
      if (args.length == 1)
      {
	if (args[0].equalsIgnoreCase("finish")) 
	{
	  // unload the world, copy it into the maps folder, then import and load it again
	  String mapname = p.getWorld().getName();
	  // The world name is read before the unload commands run. The same name is then used for both
	  // the source folder in the world container and the target under plugins/QuickBedWars/Maps.
	  p.sendMessage(Data.prefix + "§7The map will be moved now to the backup folder...");
	  Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "mv unload " + mapname);
	  Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "mv remove " + mapname);
		 
	  // A child path starting with "/" still resolves inside the parent directory, so t becomes
	  // Maps/<world> and m becomes <world container>/<world>.
	  File t = new File("plugins/QuickBedWars/Maps", "/" + mapname);
	  File m = new File(Bukkit.getWorldContainer(), "/" + mapname);
	  try 
	  {
	    BedWarsMain.copyFolder(m, t);
	    p.sendMessage(Data.prefix + "§aSucessful coping files...");
	    p.sendMessage(Data.prefix + "§aDone...");

	  }
	      catch (IOException e) 
	      {
	        p.sendMessage(Data.prefix + "§cAn internal error happens while coping files.");
	      }
	// The import and load commands sit outside the try block, so the world is brought back even
	// when the copy throws.
	Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "mv import " + mapname + " normal");
        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "mv load " + mapname);
    }
        if (args[0].equalsIgnoreCase("setlobby"))
        {
		// The lobby and spectator keys carry no world name, so running the command in another
		// world overwrites the one stored location.
		Data.setLocation("lobby", p.getLocation());
		p.sendMessage(Data.prefix + " §7You setted the lobby-spawn on your current location.");
        }
        if (args[0].equalsIgnoreCase("setspectator"))
        {
		Data.setLocation("spec", p.getLocation());
		p.sendMessage(Data.prefix + " §7You setted the spec-spawn on your current location.");
	}
	if (args[0].equalsIgnoreCase("setgreenspawn"))
	{
		// Green and yellow keys use the prefixes "gruen." and "gelb.", while blue and red use
		// "blue." and "red.". Anything reading these locations must use the same strings.
		Data.setLocation("gruen." + p.getWorld().getName(), p.getLocation());
		p.sendMessage(Data.prefix + " §7You setted the green-spawn on your current location.");
	}
	if (args[0].equalsIgnoreCase("setyellowspawn"))
	{
		Data.setLocation("gelb." + p.getWorld().getName(), p.getLocation());
		p.sendMessage(Data.prefix + " §7You setted the yellow-spawn on your current location.");
	}         
	 if (args[0].equalsIgnoreCase("setbluespawn"))
     {
		Data.setLocation("blue." + p.getWorld().getName(), p.getLocation());
		p.sendMessage(Data.prefix + " §7You setted the blue-spawn on your current location.");
     }
     if (args[0].equalsIgnoreCase("setredspawn"))
     {
		Data.setLocation("red." + p.getWorld().getName(), p.getLocation());
        p.sendMessage(Data.prefix + " §7You setted the red-spawn on your current location.");
	 }
     if (args[0].equalsIgnoreCase("giveblockmaterials"))
     {
        // Bukkit's addItem gives back whatever does not fit, and that result is ignored here, so a
        // full inventory simply misses some pickaxes.
        p.getInventory().addItem(Data.createItemStack(Material.DIAMOND_PICKAXE, 1, 0, "§cBlock Red", null));
        p.getInventory().addItem(Data.createItemStack(Material.GOLD_PICKAXE, 1, 0, "§9Block Blue", null));
		p.getInventory().addItem(Data.createItemStack(Material.IRON_PICKAXE, 1, 0, "§aBlock Green", null));
		p.getInventory().addItem(Data.createItemStack(Material.WOOD_PICKAXE, 1, 0, "§eBlock Yellow", null));
    }
    if(args[0].equalsIgnoreCase("setshop")) 
    {	
		// Data.spawnmob is true only for the duration of the spawn call and is reset straight
		// after.
		Data.spawnmob=true;
        Villager shop = p.getWorld().spawn(p.getLocation(), Villager.class);
        shop.setCustomName("§8Shop");
		Data.spawnmob=false;
	}
      }
      if (args.length == 2)
      {
     	    // With two arguments, an unknown first argument gets no reply, and an unknown slot
     	    // gets the matching usage line.
     	    if (args[0].equalsIgnoreCase("setironspawner")) 
	    {
    		// Slot numbers map to key prefixes, for example "1" goes to "eisenspawner.<world>" and
    		// "3" to "eisen3spawner.<world>". Setting the same slot twice overwrites its location.
    		if(args[1].equalsIgnoreCase("1"))
		{
			Data.setLocation("eisenspawner." + p.getWorld().getName(), p.getLocation());
			p.sendMessage(Data.prefix + " §7You've added a new ironspawner.");
		}
		else if(args[1].equalsIgnoreCase("2")) 
		{
			Data.setLocation("eisen2spawner." + p.getWorld().getName(), p.getLocation());
			p.sendMessage(Data.prefix + " §7You've added a new ironspawner.");
		}					
		else if(args[1].equalsIgnoreCase("3"))
		{
			Data.setLocation("eisen3spawner." + p.getWorld().getName(), p.getLocation());
			p.sendMessage(Data.prefix + " §7You've added a new ironspawner.");
		}
		else if(args[1].equalsIgnoreCase("4"))
		{
			Data.setLocation("eisen4spawner." + p.getWorld().getName(), p.getLocation());
			p.sendMessage(Data.prefix + " §7You've added a new ironspawner.");
		}
		else
		{
			p.sendMessage(Data.prefix + "§cPlease use /blockwars setironspawner <1-4>");
		}	
		}		
		else if (args[0].equalsIgnoreCase("settimespawner")) 
		{
    		// This uses the same numbering as the iron slots: "1" goes to "goldspawner.<world>",
    		// and "2" to "4" go to "gold2spawner." through "gold4spawner.".
    		if(args[1].equalsIgnoreCase("1"))
			{
				Data.setLocation("goldspawner." +p.getWorld().getName(), p.getLocation());
				p.sendMessage(Data.prefix + " §7You've added a new timespawner");
			}
			else if(args[1].equalsIgnoreCase("2")) 
			{
				Data.setLocation("gold2spawner." +p.getWorld().getName(), p.getLocation());
				p.sendMessage(Data.prefix + " §7You've added a new timespawner");
			}
			else if(args[1].equalsIgnoreCase("3")) 
			{
				Data.setLocation("gold3spawner." +p.getWorld().getName(), p.getLocation());
				p.sendMessage(Data.prefix + " §7You've added a new timespawner");
			}
			else if(args[1].equalsIgnoreCase("4")) 
			{
				Data.setLocation("gold4spawner." +p.getWorld().getName(), p.getLocation());
				p.sendMessage(Data.prefix + " §7You've added a new timespawner");
			}
			else 
			{
				p.sendMessage(Data.prefix + "§cPlease use /blockwars settimespawner <1-4>"); 	
			}
		}
		else if (args[0].equalsIgnoreCase("setbronzespawner"))
		{
			// Colour names are compared case-insensitively. Green and yellow are stored under
			// "gruenspawner." and "gelbspawner.".
			if (args[1].equalsIgnoreCase("red"))
			{
				Data.setLocation("redspawner." + p.getWorld().getName(), p.getLocation());
				p.sendMessage(Data.prefix + " §7You've added a new bronzespawner");
			}
			else if(args[1].equalsIgnoreCase("blue"))
			{
				Data.setLocation("bluespawner."+ p.getWorld().getName(), p.getLocation());
				p.sendMessage(Data.prefix + " §7You've added a new bronzespawner");
			}
			else if(args[1].equalsIgnoreCase("green"))
			{
				Data.setLocation("gruenspawner."+ p.getWorld().getName(), p.getLocation());
				p.sendMessage(Data.prefix + " §7You've added a new bronzespawner");
			}
			else if(args[1].equalsIgnoreCase("yellow"))
			{
				Data.setLocation("gelbspawner."+ p.getWorld().getName(), p.getLocation());
				p.sendMessage(Data.prefix + " §7You've added a new bronzespawner");
			}
			else 
			{
				p.sendMessage(Data.prefix + "§cPlease use /blockwars setbronzespawner <red,blue,yellow,green>");
		}
		}
    }
  }
  else {
    p.sendMessage(Data.KeineRechte);
  }


  return true;
}

}
