/*
 * Handles clicks in the team-selection inventory, which it recognises by its title matching
 * Messages.lobby_teamchoose_name. Every click there is cancelled and closes the inventory. The
 * clicked item's display name is then compared with the four team names. A successful join removes
 * the player from the other three team lists (blau, rot, gelb, gruen), adds them to the chosen
 * list, and records them in Data.already. A team with two members is full. An empty team can
 * always be joined, but a team with one member is only open when at least one other team already
 * has a member.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryListener implements Listener
{

	@EventHandler
	public void on(InventoryClickEvent e)
	{
		Player p = (Player) e.getWhoClicked();
		// The menu is identified only by its title, so any other inventory with the same name
		// would be treated as the team menu.
		if(e.getInventory().getName().equals(Messages.lobby_teamchoose_name))
		{
			// The click is cancelled and the inventory closed before the item is checked, so even
			// a click on an empty slot shuts the menu.
			e.setCancelled(true);
			p.closeInventory();
			// Returning here keeps getItemMeta().getDisplayName() from being called on an empty
			// slot or on an item without meta.
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta())
			{
				return;
			}

			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Messages.teamname_blue))
			{
				// Clicking the team the player already belongs to only repeats the join message
				// and leaves every list unchanged.
				if(Data.blau.contains(p))
				{
					p.sendMessage(Data.prefix + Messages.team_join);
				}
				else if(Data.blau.size() == 2)
				{
					// With two members the team counts as full, and the player is refused before
					// any balance check.
					p.sendMessage(Data.prefix + Messages.team_full);
				}
				else if(Data.blau.size() == 0)
				{
					// The player is removed from the other three lists before being added, so they
					// stay in one team list at a time. Removing someone who is not in a list
					// leaves it unchanged.
					Data.rot.remove(p);
					Data.gruen.remove(p);
					Data.blau.add(p);
					Data.gelb.remove(p);
					// Data.already marks that the player has picked a team at least once;
					// switching teams adds them again.
					Data.already.add(p);
					p.sendMessage(Data.prefix + Messages.team_join);
				}
				else if(Data.blau.size() == 1)
				{
					// This is a balance rule. If blue holds player A and red, green and yellow are
					// all empty, player B clicking blue is refused and must start another team
					// first.
					if(Data.rot.size() <= 0 && Data.gruen.size() <= 0 && Data.gelb.size() <= 0)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.rot.remove(p);
						Data.gruen.remove(p);
						Data.blau.add(p);
						Data.gelb.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
				else if(Data.blau.size() == 2)
				{
					if(Data.rot.size() <= 1 && Data.gruen.size() <= 1 && Data.gelb.size() <= 1)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.rot.remove(p);
						Data.gruen.remove(p);
						Data.blau.add(p);
						Data.gelb.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
				else if(Data.blau.size() == 3)
				{
					if(Data.rot.size() <= 2 && Data.gruen.size() <= 2 && Data.gelb.size() <= 2)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.rot.remove(p);
						Data.gruen.remove(p);
						Data.blau.add(p);
						Data.gelb.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
			}
			// The four team checks are separate if blocks, so the clicked display name is tested
			// against every team name in turn.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Messages.teamname_red))
			{
				if(Data.rot.contains(p))
				{
					p.sendMessage(Data.prefix + Messages.team_join);
				}
				else if(Data.rot.size() == 2)
				{
					p.sendMessage(Data.prefix + Messages.team_full);
				}
				else if(Data.rot.size() == 0)
				{

					Data.blau.remove(p);
					Data.gruen.remove(p);
					Data.rot.add(p);
					Data.gelb.remove(p);
					Data.already.add(p);
					p.sendMessage(Data.prefix + Messages.team_join);
				}
				else if(Data.rot.size() == 1)
				{
					// This is the same balance rule as for blue: a second red member is accepted
					// only once some other team has at least one member.
					if(Data.blau.size() <= 0 && Data.gruen.size() <= 0 && Data.gelb.size() <= 0)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.blau.remove(p);
						Data.gruen.remove(p);
						Data.rot.add(p);
						Data.gelb.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
				else if(Data.rot.size() == 2)
				{
					if(Data.blau.size() <= 1 && Data.gruen.size() <= 1 && Data.gelb.size() <= 1)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.blau.remove(p);
						Data.gruen.remove(p);
						Data.rot.add(p);
						Data.gelb.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
				else if(Data.rot.size() == 3)
				{
					if(Data.blau.size() <= 2 && Data.gruen.size() <= 2 && Data.gelb.size() <= 2)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.blau.remove(p);
						Data.gruen.remove(p);
						Data.rot.add(p);
						Data.gelb.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
			}
			// The yellow join swaps the player out of blau, gruen and rot, then adds them to gelb.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Messages.teamname_yellow))
			{
				if(Data.gelb.contains(p))
				{
					p.sendMessage(Data.prefix + Messages.team_join);
				}
				else if(Data.gelb.size() == 2)
				{
					p.sendMessage(Data.prefix + Messages.team_full);
				}
				else if(Data.gelb.size() == 0)
				{
					Data.blau.remove(p);
					Data.gruen.remove(p);
					Data.gelb.add(p);
					Data.rot.remove(p);
					Data.already.add(p);
					p.sendMessage(Data.prefix + Messages.team_join);
				}
				else if(Data.gelb.size() == 1)
				{
					// A second yellow member is refused while blue, green and red are all empty.
					if(Data.blau.size() <= 0 && Data.gruen.size() <= 0 && Data.rot.size() <= 0)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.blau.remove(p);
						Data.gruen.remove(p);
						Data.gelb.add(p);
						Data.rot.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
				else if(Data.gelb.size() == 2)
				{
					if(Data.blau.size() <= 1 && Data.gruen.size() <= 1 && Data.rot.size() <= 1)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.blau.remove(p);
						Data.gruen.remove(p);
						Data.gelb.add(p);
						Data.rot.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
				else if(Data.rot.size() == 3)
				{
					if(Data.blau.size() <= 2 && Data.gruen.size() <= 2 && Data.rot.size() <= 2)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.blau.remove(p);
						Data.gruen.remove(p);
						Data.gelb.add(p);
						Data.rot.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
			}
			// The green join removes the player from blau, rot and gelb before adding them to
			// gruen.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Messages.teamname_green))
			{
				if(Data.gruen.contains(p))
				{
					p.sendMessage(Data.prefix + Messages.team_join);
				}
				else if(Data.gruen.size() == 2)
				{
					p.sendMessage(Data.prefix + Messages.team_full);
				}
				else if(Data.gruen.size() == 0)
				{
					Data.blau.remove(p);
					Data.rot.remove(p);
					Data.gruen.add(p);
					Data.gelb.remove(p);
					Data.already.add(p);
					p.sendMessage(Data.prefix + Messages.team_join);
				}
				else if(Data.gruen.size() == 1)
				{
					// A second green member is refused while blue, red and yellow are all empty.
					// Otherwise they join, and Data.already records the choice.
					if(Data.blau.size() <= 0 && Data.rot.size() <= 0 && Data.gelb.size() <= 0)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.blau.remove(p);
						Data.rot.remove(p);
						Data.gruen.add(p);
						Data.gelb.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
				else if(Data.gruen.size() == 2)
				{
					if(Data.blau.size() <= 1 && Data.rot.size() <= 1 && Data.gelb.size() <= 1)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.blau.remove(p);
						Data.rot.remove(p);
						Data.gruen.add(p);
						Data.gelb.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
				else if(Data.gruen.size() == 3)
				{
					if(Data.blau.size() <= 2 && Data.rot.size() <= 2 && Data.gelb.size() <= 2)
					{
						p.sendMessage(Data.prefix + Messages.team_notjoinable);
					}
					else
					{
						Data.blau.remove(p);
						Data.rot.remove(p);
						Data.gruen.add(p);
						Data.gelb.remove(p);
						Data.already.add(p);
						p.sendMessage(Data.prefix + Messages.team_join);
					}
				}
			}
		}
	
	}
}
