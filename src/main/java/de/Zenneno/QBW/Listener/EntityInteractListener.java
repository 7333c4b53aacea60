/*
 * Turns a right-click on a villager into a two-step shop: first a 27-slot category menu, then a
 * merchant trade window for the category the player clicks. onInteractVillager builds and opens
 * the menu, and the click handler recognises that menu by its title and the chosen button by its
 * display name, so those strings are the only link between the two handlers. Both read shared
 * state from Data: the participant list, the game status and the four team lists. Prices are
 * bronze (clay bricks named "§cBronze" by Game.buildItemStack), iron ingots or gold ingots.
 */
package de.Zenneno.QBW.Listener;

import de.Zenneno.QBW.Data.Data;
import de.Zenneno.QBW.Data.Game;
import de.Zenneno.QBW.Data.GameStatus;
import de.Zenneno.QBW.Data.Messages;
import de.Zenneno.QBW.MerchantHandles.Merchant;
import de.Zenneno.QBW.MerchantHandles.MerchantOffer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Has no fields, and both handlers build a fresh inventory or Merchant on every event, so nothing
 * from one shop visit carries over to the next.
 */
public class EntityInteractListener implements Listener {

    /**
     * Runs for any entity right-click and acts only on villagers, so other entities keep their
     * normal interaction.
     */
    @EventHandler
    public void onInteractVillager(PlayerInteractEntityEvent e) {
        if (e.getRightClicked() instanceof Villager) {
            // Players not in Data.players still have the event cancelled, so the villager's own
            // trading never opens for them, but they get no shop menu either.
            if (!Data.players.contains(e.getPlayer())) {
                e.setCancelled(true);
                return;
            }
            e.setCancelled(true);

            final Player p = e.getPlayer();

            // The title "§8Shop" must stay identical to the one checked in the click handler,
            // otherwise clicks in this menu are never routed to the merchants.
            final Inventory inv = Bukkit.createInventory(null, 27, "§8Shop");

            // fill every slot with black glass panes as background
            for (int i = 0; i < 27; i++) {
                inv.setItem(i, Data.createItemStack(Material.STAINED_GLASS_PANE, 1, 15, " ", null));
            }

            e.setCancelled(true);
            // Closes whatever the player has open before the new menu is opened below.
            e.getPlayer().closeInventory();

            // One list is reused for every button's description: fill it, pass it on, then clear
            // it so the next button does not inherit the previous text.
            List<String> list = new ArrayList<>();
            list.add(Messages.shop_description_block);
            // String.valueOf on the list passes its toString, so a single description "x" arrives
            // as the string "[x]".
            inv.setItem(10, Data.createItemStack(Material.SANDSTONE, 1, 0, "§fBlocks", String.valueOf(list)));
            list.clear();

            // Nothing is added to the list before this button, so its description argument is the
            // string "[]".
            inv.setItem(11, Data.createItemStack(Material.CHAINMAIL_CHESTPLATE, 1, 0, "§bDefensive", String.valueOf(list)));
            list.clear();

            // Buttons fill slots 10 to 16, the middle row of the 27-slot menu. Their display names
            // are what the click handler matches on.
            list.add(Messages.shop_description_pickaxe);
            inv.setItem(12, Data.createItemStack(Material.STONE_PICKAXE, 1, 0, "§cPickaxe", String.valueOf(list)));
            list.clear();

            list.add(Messages.shop_description_weapons);
            inv.setItem(13, Data.createItemStack(Material.GOLD_SWORD, 1, 0, "§4Sword", String.valueOf(list)));
            list.clear();

            list.add(Messages.shop_description_bow);
            inv.setItem(14, Data.createItemStack(Material.BOW, 1, 0, "§aBow", String.valueOf(list)));
            list.clear();

            list.add(Messages.shop_description_food);
            inv.setItem(15, Data.createItemStack(Material.APPLE, 1, 0, "§9Food", String.valueOf(list)));
            list.clear();

            list.add(Messages.shop_description_special);
            inv.setItem(16, Data.createItemStack(Material.TNT, 1, 0, "§6Special", String.valueOf(list)));
            list.clear();

            // The menu is opened only after all slots are set, so the player never sees a
            // half-filled inventory.
            p.openInventory(inv);

        }
    }

    /**
     * Handles every inventory click on the server, but only while the game status is INGAME.
     * Outside that state, clicks in the shop menu are not cancelled.
     */
    @EventHandler
    public void on(InventoryClickEvent e) {
        if (Data.status == GameStatus.INGAME) {

            // The shop menu has no holder, so its title is the only thing this check can use to
            // identify it. The comparison ignores case but includes the colour code.
            if (!e.getInventory().getTitle().equalsIgnoreCase("§8Shop")) {
                return;
            }

            // Clicks on empty slots or on items without meta return here before the cancel, so
            // only clicks on items that have meta are blocked.
            if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()) {
                return;
            }
            // Cancelling before the display-name check keeps items that have meta but no name from
            // being taken out of the menu.
            e.setCancelled(true);
            if (!e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }
            Player p = (Player) e.getWhoClicked();
            // Each branch compares the clicked item's display name with one button name from the
            // menu. Renaming a button there needs the same change here, or the click is cancelled
            // and nothing opens.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fBlocks")) {
                // Every branch follows the same pattern: a new Merchant, a title, its offers added
                // in display order, then setCustomer and openTrading for the clicking player.
                Merchant inv = new Merchant();
                inv.setTitle("Blöcke");

                // clay in the buyer's team colour
                if (Data.rot.contains(p)) {
                    inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 1, (short) 0,
                            (byte) 0, "§cBronze", new ArrayList<String>()),
                            new ItemStack(Material.STAINED_CLAY, 2, (short) 0, (byte) 14)));
                }
                if (Data.blau.contains(p)) {
                    inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 1, (short) 0,
                            (byte) 0, "§cBronze", new ArrayList<String>()),
                            new ItemStack(Material.STAINED_CLAY, 2, (short) 0, (byte) 11)));
                }
                if (Data.gruen.contains(p)) {
                    inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 1, (short) 0,
                            (byte) 0, "§cBronze", new ArrayList<String>()),
                            new ItemStack(Material.STAINED_CLAY, 2, (short) 0, (byte) 5)));
                }
                if (Data.gelb.contains(p)) {
                    inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 1, (short) 0,
                            (byte) 0, "§cBronze", new ArrayList<String>()),
                            new ItemStack(Material.STAINED_CLAY, 2, (short) 0, (byte) 4)));
                }

                // Fixed block offers for every team: 7 bronze buys one end stone and 15 bronze
                // buys four glowstone.
                inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 7, (short) 0,
                        (byte) 0, "§cBronze", new ArrayList<String>()),
                        new ItemStack(Material.ENDER_STONE, 1)));
                inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 15, (short) 0,
                        (byte) 0, "§cBronze", new ArrayList<String>()),
                        new ItemStack(Material.GLOWSTONE, 4)));

                inv.setCustomer(p);
                inv.openTrading(p);

            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bDefensive")) {
                Merchant inv = new Merchant();
                inv.setTitle("Rüstung");

                // Each armour piece is built the same way: take its meta, add enchantments, set
                // the name, then write the meta back with setItemMeta, because changes to the meta
                // have no effect until it is set again. The true flag of addEnchant lets the level
                // ignore the enchantment's normal limit.
                ItemStack helmet = new ItemStack(Material.LEATHER_HELMET, 1);
                ItemMeta mhelmet = helmet.getItemMeta();
                mhelmet.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
                mhelmet.addEnchant(Enchantment.DURABILITY, 1, true);
                mhelmet.setDisplayName("§bLederhelm");
                helmet.setItemMeta(mhelmet);

                ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS, 1);
                ItemMeta mleggings = leggings.getItemMeta();
                mleggings.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
                mleggings.addEnchant(Enchantment.DURABILITY, 1, true);
                mleggings.setDisplayName("§bLederhose");
                leggings.setItemMeta(mleggings);

                ItemStack boots = new ItemStack(Material.LEATHER_BOOTS, 1);
                ItemMeta mboots = boots.getItemMeta();
                mboots.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
                mboots.addEnchant(Enchantment.DURABILITY, 1, true);
                mboots.setDisplayName("§bLederschuhe");
                boots.setItemMeta(mboots);

                // The three chestplates differ only in Protection level (1, 2, 3) and name. Their
                // iron prices (1, 3 and 7 ingots) are set further down.
                ItemStack chainmail1 = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
                ItemMeta mchainmail1 = chainmail1.getItemMeta();
                mchainmail1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
                mchainmail1.addEnchant(Enchantment.DURABILITY, 1, true);
                mchainmail1.setDisplayName("§bKettenbrust Lvl 1");
                chainmail1.setItemMeta(mchainmail1);

                ItemStack chainmail2 = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
                ItemMeta mchainmail2 = chainmail2.getItemMeta();
                mchainmail2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
                mchainmail2.addEnchant(Enchantment.DURABILITY, 1, true);
                mchainmail2.setDisplayName("§bKettenbrust Lvl 2");
                chainmail2.setItemMeta(mchainmail2);

                ItemStack chainmail3 = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
                ItemMeta mchainmail3 = chainmail3.getItemMeta();
                mchainmail3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
                mchainmail3.addEnchant(Enchantment.DURABILITY, 1, true);
                mchainmail3.setDisplayName("§bKettenbrust Lvl 3");
                chainmail3.setItemMeta(mchainmail3);

                // The leather helmet, leggings and boots each cost one bronze and carry Protection
                // 1 and Unbreaking 1. No leather chestplate is offered.
                inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 1, (short) 0,
                        (byte) 0, "§cBronze", new ArrayList<String>()), helmet));

                inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 1, (short) 0,
                        (byte) 0, "§cBronze", new ArrayList<String>()), leggings));

                inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 1, (short) 0,
                        (byte) 0, "§cBronze", new ArrayList<String>()), boots));

                // The chain chestplates cost iron, not bronze: 1 ingot for level 1, 3 for level 2,
                // 7 for level 3.
                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 1), chainmail1));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 3), chainmail2));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 7), chainmail3));

                inv.setCustomer(p);
                inv.openTrading(p);

            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cPickaxe")) {
                Merchant inv = new Merchant();
                inv.setTitle("Spitzhacken");

                // The pickaxes rise in Efficiency from 1 to 3, and all have Unbreaking 1. The iron
                // and diamond pickaxes both have Efficiency 3 and differ only in material and
                // name.
                ItemStack woodpickaxe = new ItemStack(Material.WOOD_PICKAXE, 1);
                ItemMeta mwoodpickaxe = woodpickaxe.getItemMeta();
                mwoodpickaxe.addEnchant(Enchantment.DIG_SPEED, 1, true);
                mwoodpickaxe.addEnchant(Enchantment.DURABILITY, 1 , true);
                mwoodpickaxe.setDisplayName("§bHolzspitzhacke");
                woodpickaxe.setItemMeta(mwoodpickaxe);


                ItemStack stonepickaxe = new ItemStack(Material.STONE_PICKAXE, 1);
                ItemMeta mstonepickaxe = stonepickaxe.getItemMeta();
                mstonepickaxe.addEnchant(Enchantment.DIG_SPEED, 2, true);
                mstonepickaxe.addEnchant(Enchantment.DURABILITY, 1, true);
                mstonepickaxe.setDisplayName("§bSteinspitzhacke");
                stonepickaxe.setItemMeta(mstonepickaxe);

                ItemStack ironpickaxe = new ItemStack(Material.IRON_PICKAXE, 1);
                ItemMeta mironpickaxe = ironpickaxe.getItemMeta();
                mironpickaxe.addEnchant(Enchantment.DIG_SPEED, 3, true);
                mironpickaxe.addEnchant(Enchantment.DURABILITY, 1, true);
                mironpickaxe.setDisplayName("§bEisenspitzhacke");
                ironpickaxe.setItemMeta(mironpickaxe);


                ItemStack diamondpickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);
                ItemMeta mdiamondpickaxe = diamondpickaxe.getItemMeta();
                mdiamondpickaxe.addEnchant(Enchantment.DIG_SPEED, 3, true);
                mdiamondpickaxe.addEnchant(Enchantment.DURABILITY, 1, true);
                mdiamondpickaxe.setDisplayName("§bObsidian-Destroyer");
                diamondpickaxe.setItemMeta(mdiamondpickaxe);

                // The wooden pickaxe costs 4 bronze. The other pickaxes are paid in iron: 2 ingots
                // for stone, 5 for iron and 15 for diamond.
                inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 4, (short) 0,
                        (byte) 0, "§cBronze", new ArrayList<String>()),
                        woodpickaxe));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 2), stonepickaxe));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 5), ironpickaxe));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 15), diamondpickaxe));

                inv.setCustomer(p);
                inv.openTrading(p);

            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Sword")) {

                Merchant inv = new Merchant();
                inv.setTitle("Schwerter");

                // The stick has only Knockback 1 and no Unbreaking, unlike the swords below.
                ItemStack stick = new ItemStack(Material.STICK, 1);
                ItemMeta mstick = stick.getItemMeta();
                mstick.addEnchant(Enchantment.KNOCKBACK, 1, true);
                mstick.setDisplayName("§bKnüppel");
                stick.setItemMeta(mstick);

                ItemStack gold = new ItemStack(Material.GOLD_SWORD, 1);
                ItemMeta mgold = gold.getItemMeta();
                mgold.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                mgold.addEnchant(Enchantment.DURABILITY, 1, true);
                mgold.setDisplayName("§bGoldschwert Lvl 1");
                gold.setItemMeta(mgold);

                ItemStack gold1 = new ItemStack(Material.GOLD_SWORD, 1);
                ItemMeta mgold1 = gold1.getItemMeta();
                mgold1.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
                mgold1.addEnchant(Enchantment.DURABILITY, 1, true);
                mgold1.setDisplayName("§bGoldschwert Lvl 2");
                gold1.setItemMeta(mgold1);

                // The iron sword has Sharpness 2 like the second gold sword, plus Knockback 1.
                // That extra enchantment is the only gain for its price of 25 iron against 3.
                ItemStack eisen = new ItemStack(Material.IRON_SWORD, 1);
                ItemMeta meisen = eisen.getItemMeta();
                meisen.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
                meisen.addEnchant(Enchantment.DURABILITY, 1, true);
                meisen.addEnchant(Enchantment.KNOCKBACK, 1, true);
                meisen.setDisplayName("§bEisenschwert");
                eisen.setItemMeta(meisen);

                // Sword prices: the stick costs 8 bronze, the gold swords 1 and 3 iron, and the
                // iron sword 25 iron.
                inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 8, (short) 0,
                        (byte) 0, "§cBronze", new ArrayList<String>()), stick));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 1), gold));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 3), gold1));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 25), eisen));

                inv.setCustomer(p);
                inv.openTrading(p);

            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBow")) {
                Merchant inv = new Merchant();
                inv.setTitle("Boegen");

                // All three bows have Infinity. Level 2 adds Power 1, and level 3 adds Punch 1 on
                // top of that.
                ItemStack bogen = new ItemStack(Material.BOW, 1);
                ItemMeta mbogen = bogen.getItemMeta();
                mbogen.setDisplayName("§bBogen Lvl 1");
                mbogen.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                bogen.setItemMeta(mbogen);


                ItemStack bogen1 = new ItemStack(Material.BOW, 1);
                ItemMeta mbogen1 = bogen1.getItemMeta();
                mbogen1.setDisplayName("§bBogen Lvl 2");
                mbogen1.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                mbogen1.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
                bogen1.setItemMeta(mbogen1);

                ItemStack bogen2 = new ItemStack(Material.BOW, 1);
                ItemMeta mbogen2 = bogen2.getItemMeta();
                mbogen2.setDisplayName("§bBogen Lvl 3");
                mbogen2.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
                mbogen2.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                mbogen2.addEnchant(Enchantment.ARROW_KNOCKBACK, 1, true);
                bogen2.setItemMeta(mbogen2);

                // Bows cost 15, 35 and 55 iron ingots for levels 1 to 3.
                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 15), bogen));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 35), bogen1));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 55), bogen2));

                // An ItemStack built without an amount holds one item, so 10 iron buys a single
                // arrow.
                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 10),
                        new ItemStack(Material.ARROW)));

                inv.setCustomer(p);
                inv.openTrading(p);

            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Food")) {
                Merchant inv = new Merchant();
                inv.setTitle("Nahrung");

                // Food offers: 1 bronze for an apple, 2 bronze for cooked beef, and 2 gold ingots
                // for a golden apple.
                inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 1, (short) 0,
                        (byte) 0, "§cBronze", new ArrayList<String>()),
                        new ItemStack(Material.APPLE)));

                inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 2, (short) 0,
                        (byte) 0, "§cBronze", new ArrayList<String>()),
                        new ItemStack(Material.COOKED_BEEF)));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.GOLD_INGOT, 2),
                        new ItemStack(Material.GOLDEN_APPLE)));

                inv.setCustomer(p);
                inv.openTrading(p);

            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Kisten")) {

                // Offers chests for iron: 1 ingot for a chest, 3 for an ender chest.
                Merchant inv = new Merchant();
                inv.setTitle("Kisten");

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 1),
                        new ItemStack(Material.CHEST)));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 3),
                        new ItemStack(Material.ENDER_CHEST)));

                inv.setCustomer(p);
                inv.openTrading(p);

            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Special")) {

                Merchant inv = new Merchant();
                inv.setTitle("Spezial");

                // A ladder costs one bronze, built through Game.buildItemStack like the other
                // bronze prices.
                inv.addOffer(new MerchantOffer(Game.buildItemStack(Material.CLAY_BRICK, 1, (short) 0,
                        (byte) 0, "§cBronze", new ArrayList<String>()),
                        new ItemStack(Material.LADDER)));

                // Iron prices in this category: 5 for a fishing rod, 3 for a water bucket and 26
                // for a lava bucket, each giving one item.
                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 5),
                        new ItemStack(Material.FISHING_ROD)));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 3),
                        new ItemStack(Material.WATER_BUCKET)));

                inv.addOffer(new MerchantOffer(new ItemStack(Material.IRON_INGOT, 26),
                        new ItemStack(Material.LAVA_BUCKET)));

                // The price here is a plain ItemStack of two clay bricks made without
                // Game.buildItemStack, so it carries no display name, unlike the other bronze
                // prices.
                inv.addOffer(new MerchantOffer(new ItemStack(Material.CLAY_BRICK, 2),
                        new ItemStack(Material.WEB)));

                // Only the matched branch opens a window. A named item that matches no button,
                // such as the glass panes, is still cancelled and opens nothing.
                inv.setCustomer(p);
                inv.openTrading(p);
            }
        }
    }
}
