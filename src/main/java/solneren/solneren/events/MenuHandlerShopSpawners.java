/*
 * Turns clicks in a gray-titled Spawners inventory menu into buy or sell requests handed to the
 * plugin. The single handler snapshots the view's first thirty slots and ignores any other view.
 * It cancels clicks below the menu, then tests the clicked slot from 0 to 19 in order. For a
 * stocked slot it writes four entries keyed by the player on the plugin: quantity 1, the clicked
 * material, a position number and the section name. It then calls the buy prompt on a left click
 * or the sell prompt on a right click. A barrier past those slots reopens the main shop, and every
 * menu click ends cancelled.
 */
package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;


/**
 * Bukkit listener with no state of its own beyond the plugin reference. Every per-player value it
 * produces is written into maps on the plugin, keyed by the clicking Player object, so nothing
 * here needs resetting between clicks or players.
 */
public class MenuHandlerShopSpawners implements Listener {

    /**
     * Source of the four per-player maps written on each item click and of the three menu calls
     * (buy prompt, sell prompt, main shop). It is set once in the constructor and must be
     * non-null, since every item click dereferences it.
     */
    SolneRenGUI plugin;

    /**
     * Only stores the plugin reference. Bukkit delivers events to a Listener only after it is
     * registered with the plugin manager, so constructing this object alone does not make
     * onMenuClick run.
     */
    public MenuHandlerShopSpawners(SolneRenGUI plugin) {
        this.plugin = plugin;
    }

    /**
     * Bukkit calls this for every inventory click on the server, not only in this menu, so the
     * steps before the title test run for each of them. Inside the title test the order is fixed:
     * clicks below the menu first, then the slot 0 to 19 item branches in ascending order, then
     * the barrier check, then the cancel that every path reaches.
     */
    @EventHandler
    public void onMenuClick(InventoryClickEvent e) {
        // getWhoClicked returns a HumanEntity, and the cast treats it as a Player. This same
        // object is the key used in all four plugin maps and is passed to howmuchbuy, howmuchsell
        // and OpenMainShop.
        Player player = (Player) e.getWhoClicked();

        // ChatColor.GRAY converts to the section-sign color code, so the expected title is that
        // code followed by the word Spawners. A title built with another color, or with none, does
        // not match. The equalsIgnoreCase test below does accept a different letter case, such as
        // SPAWNERS.
        String SHOPSPAWNERS = ChatColor.GRAY + "Spawners";

        // Snapshots raw slots 0 to 18 of the whole view, before the title test decides whether
        // this is the shop menu. Raw indexes below the top inventory's size are the menu's own
        // slots, so for a menu of 27 or more slots slot5Item is the stack the player sees at menu
        // position 5.
        ItemStack slot0Item = e.getView().getItem(0);
        ItemStack slot1Item = e.getView().getItem(1);
        ItemStack slot2Item = e.getView().getItem(2);
        ItemStack slot3Item = e.getView().getItem(3);
        ItemStack slot4Item = e.getView().getItem(4);
        ItemStack slot5Item = e.getView().getItem(5);
        ItemStack slot6Item = e.getView().getItem(6);
        ItemStack slot7Item = e.getView().getItem(7);
        ItemStack slot8Item = e.getView().getItem(8);
        ItemStack slot9Item = e.getView().getItem(9);
        ItemStack slot10Item = e.getView().getItem(10);
        ItemStack slot11Item = e.getView().getItem(11);
        ItemStack slot12Item = e.getView().getItem(12);
        ItemStack slot13Item = e.getView().getItem(13);
        ItemStack slot14Item = e.getView().getItem(14);
        ItemStack slot15Item = e.getView().getItem(15);
        ItemStack slot16Item = e.getView().getItem(16);
        ItemStack slot17Item = e.getView().getItem(17);
        ItemStack slot18Item = e.getView().getItem(18);

        // The snapshot continues with raw slots 19 to 29. Slot 19 is the highest position the
        // chain below turns into an item selection.
        ItemStack slot19Item = e.getView().getItem(19);
        ItemStack slot20Item = e.getView().getItem(20);
        ItemStack slot21Item = e.getView().getItem(21);
        ItemStack slot22Item = e.getView().getItem(22);
        ItemStack slot23Item = e.getView().getItem(23);
        ItemStack slot24Item = e.getView().getItem(24);
        ItemStack slot25Item = e.getView().getItem(25);
        ItemStack slot26Item = e.getView().getItem(26);
        ItemStack slot27Item = e.getView().getItem(27);
        ItemStack slot28Item = e.getView().getItem(28);
        ItemStack slot29Item = e.getView().getItem(29);

        // Any view whose title differs is left as it is, with its cancel state unchanged. Only
        // this menu's clicks are handled and cancelled by this listener.
        if(e.getView().getTitle().equalsIgnoreCase(SHOPSPAWNERS)) {
            // Slot n is stored as item number n + 1 in whatnumber. For example, slot 0 becomes
            // item 1 and slot 19 becomes item 20. A click in the player's own inventory below the
            // menu is only cancelled.
            if(e.getRawSlot() >= e.getView().getTopInventory().getSize()) {
                // Raw slots count the top inventory first, from 0 up to its size minus one, and
                // the player's inventory after it. With a 27-slot menu, raw slot 27 is the first
                // player slot and takes this branch. Cancelling stops the player's own stacks from
                // being moved, or shift-clicked into the menu, while the shop is open.
                e.setCancelled(true);
            }
            else if(e.getSlot() == 0) {
                // Once the raw-slot test has passed, the click is in the top inventory, so
                // e.getSlot() equals the raw slot and slot0Item is the same stack that
                // e.getCurrentItem() returns. If the slot is empty (null or AIR), nothing is
                // written and the click only reaches the cancel at the end.
                if(slot0Item != null && slot0Item.getType() != Material.AIR) {
                    // isLeftClick is true for a plain or a shift left click. A middle click or a
                    // number-key press matches neither this test nor the right-click test, so it
                    // writes nothing and only reaches the final cancel.
                    if(e.getClick().isLeftClick()) {
                        // Each containsKey/replace/put pair below leaves the map holding the given
                        // value for this player, whether or not an entry existed before. A new
                        // selection therefore always starts at quantity 1, discarding any quantity
                        // left over from an earlier item.
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        // The material comes from the clicked stack itself, so whatever the menu
                        // currently shows at slot 0 decides what is selected. Only the Material is
                        // recorded, not the stack's amount or any of its meta.
                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        // Written as an integer keyed by player. Together with the section entry
                        // written next, a click on slot 0 records the pair Spawners and 1.
                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,1);}
                        else{
                            plugin.whatnumber.put(player,1);
                        }

                        // The section text is the bare word Spawners, without the gray color code
                        // that the title comparison uses.
                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // All four entries are written before this call, so anything it runs sees
                        // this click's quantity, material, number and section, not values from an
                        // earlier click. When it returns, control skips the remaining slot tests
                        // and reaches the cancel after the chain.
                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        // The sell half writes exactly the same four entries as the buy half and
                        // differs only in its final call. Any change to the stored values must
                        // therefore be made in both halves of every slot branch.
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,1);}
                        else{
                            plugin.whatnumber.put(player,1);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // A right click, including shift-right, reaches the sell prompt with
                        // quantity 1, slot 0's material and number 1 already stored for this
                        // player.
                        plugin.howmuchsell(player);
                    }
                }
            }
            else if(e.getSlot() == 1) {
                // Same pattern as slot 0 with number 2. For example, a left click on slot 1
                // holding a stack of material M leaves how_much 1, whatmaterial M, whatnumber 2
                // and whatsection Spawners for the player, then calls howmuchbuy.
                if(slot1Item != null && slot1Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // The number is a constant tied to the slot, not read from the item.
                            // If the menu layout moves an item to a different slot, the number it
                            // is recorded under changes with it.
                            plugin.whatnumber.replace(player,2);}
                        else{
                            plugin.whatnumber.put(player,2);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,2);}
                        else{
                            plugin.whatnumber.put(player,2);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt for the second menu position, reached with number 2 stored.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 2) {
                // If slot 2 is empty, for instance because the menu was filled with fewer items,
                // the click produces no writes and no prompt, only the cancel.
                if(slot2Item != null && slot2Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Trace: a click on slot 2 stores number 3.
                            plugin.whatnumber.replace(player,3);}
                        else{
                            plugin.whatnumber.put(player,3);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Same hand-off as for slot 0. A shift-left click also lands here and
                        // still records quantity 1, because the click type only selects between
                        // buy and sell.
                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,3);}
                        else{
                            plugin.whatnumber.put(player,3);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 3) {
                // Selections overwrite each other. If the player left-clicks slot 0 and then slot
                // 3, the maps end up holding slot 3's material and number 4, and the earlier
                // choice is gone.
                if(slot3Item != null && slot3Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 3 stores number 4.
                            plugin.whatnumber.replace(player,4);}
                        else{
                            plugin.whatnumber.put(player,4);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,4);}
                        else{
                            plugin.whatnumber.put(player,4);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt for slot 3. Left and right clicks are exclusive tests, so a
                        // single click never reaches both prompts.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 4) {
                // In a nine-column chest layout, slot 4 is the middle of the top row (4 / 9 = row
                // 0, 4 % 9 = column 4).
                if(slot4Item != null && slot4Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 4 stores number 5.
                            plugin.whatnumber.replace(player,5);}
                        else{
                            plugin.whatnumber.put(player,5);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,5);}
                        else{
                            plugin.whatnumber.put(player,5);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt with number 5 stored.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 5) {
                // Slot 5 is the sixth position. Because e.getSlot() equals the raw slot here,
                // slot5Item and e.getCurrentItem() refer to the same stack, so the AIR test and
                // the material read agree.
                if(slot5Item != null && slot5Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 5 stores number 6.
                            plugin.whatnumber.replace(player,6);}
                        else{
                            plugin.whatnumber.put(player,6);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Buy prompt with number 6 and slot 5's material stored.
                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,6);}
                        else{
                            plugin.whatnumber.put(player,6);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 6) {
                // Slot 6 follows the same sequence: quantity, then material, then number, then
                // section, then the prompt.
                if(slot6Item != null && slot6Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 6 stores number 7.
                            plugin.whatnumber.replace(player,7);}
                        else{
                            plugin.whatnumber.put(player,7);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,7);}
                        else{
                            plugin.whatnumber.put(player,7);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt with number 7 stored.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 7) {
                // Slot 7 is the second-to-last position of a nine-wide top row.
                if(slot7Item != null && slot7Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 7 stores number 8.
                            plugin.whatnumber.replace(player,8);}
                        else{
                            plugin.whatnumber.put(player,8);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Buy prompt with number 8 stored.
                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,8);}
                        else{
                            plugin.whatnumber.put(player,8);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 8) {
                // Slot 8 is the last position of a nine-wide top row (8 % 9 = 8). The next test,
                // slot 9, starts the second row.
                if(slot8Item != null && slot8Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 8 stores number 9.
                            plugin.whatnumber.replace(player,9);}
                        else{
                            plugin.whatnumber.put(player,9);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,9);}
                        else{
                            plugin.whatnumber.put(player,9);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt with number 9 stored.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 9) {
                // Slot 9 opens the second row of a nine-wide menu (9 / 9 = row 1, 9 % 9 = column
                // 0).
                if(slot9Item != null && slot9Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 9 stores number 10. The value is kept as an integer, so moving
                            // to two digits changes nothing in how it is stored.
                            plugin.whatnumber.replace(player,10);}
                        else{
                            plugin.whatnumber.put(player,10);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,10);}
                        else{
                            plugin.whatnumber.put(player,10);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt with number 10 stored.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 10) {
                // Slot 10 is column 1 of the second row.
                if(slot10Item != null && slot10Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 10 stores number 11.
                            plugin.whatnumber.replace(player,11);}
                        else{
                            plugin.whatnumber.put(player,11);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Buy prompt with number 11 stored.
                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,11);}
                        else{
                            plugin.whatnumber.put(player,11);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 11) {
                // Slot 11 is column 2 of the second row.
                if(slot11Item != null && slot11Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 11 stores number 12.
                            plugin.whatnumber.replace(player,12);}
                        else{
                            plugin.whatnumber.put(player,12);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,12);}
                        else{
                            plugin.whatnumber.put(player,12);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt with number 12 stored.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 12) {
                // Slot 12 is column 3 of the second row, the fourth position on that row.
                if(slot12Item != null && slot12Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 12 stores number 13.
                            plugin.whatnumber.replace(player,13);}
                        else{
                            plugin.whatnumber.put(player,13);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Buy prompt with number 13 stored.
                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,13);}
                        else{
                            plugin.whatnumber.put(player,13);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 13) {
                // Slot 13 sits in the middle of the second row of a nine-wide menu (13 % 9 = 4).
                if(slot13Item != null && slot13Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 13 stores number 14.
                            plugin.whatnumber.replace(player,14);}
                        else{
                            plugin.whatnumber.put(player,14);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,14);}
                        else{
                            plugin.whatnumber.put(player,14);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt with number 14 stored.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 14) {
                // Slot 14 is column 5 of the second row.
                if(slot14Item != null && slot14Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 14 stores number 15.
                            plugin.whatnumber.replace(player,15);}
                        else{
                            plugin.whatnumber.put(player,15);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Buy prompt with number 15 stored.
                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,15);}
                        else{
                            plugin.whatnumber.put(player,15);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 15) {
                // Slot 15 is column 6 of the second row.
                if(slot15Item != null && slot15Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 15 stores number 16.
                            plugin.whatnumber.replace(player,16);}
                        else{
                            plugin.whatnumber.put(player,16);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,16);}
                        else{
                            plugin.whatnumber.put(player,16);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt with number 16 stored.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 16) {
                // Slot 16 is column 7 of the second row.
                if(slot16Item != null && slot16Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 16 stores number 17.
                            plugin.whatnumber.replace(player,17);}
                        else{
                            plugin.whatnumber.put(player,17);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Buy prompt with number 17 stored.
                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,17);}
                        else{
                            plugin.whatnumber.put(player,17);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 17) {
                // Slot 17 ends the second row of a nine-wide menu (17 % 9 = 8).
                if(slot17Item != null && slot17Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 17 stores number 18.
                            plugin.whatnumber.replace(player,18);}
                        else{
                            plugin.whatnumber.put(player,18);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,18);}
                        else{
                            plugin.whatnumber.put(player,18);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt with number 18 stored.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 18) {
                // Slot 18 opens a third row (18 / 9 = 2), so menus of at least 19 slots can use
                // it.
                if(slot18Item != null && slot18Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 18 stores number 19.
                            plugin.whatnumber.replace(player,19);}
                        else{
                            plugin.whatnumber.put(player,19);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Buy prompt with number 19 stored.
                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,19);}
                        else{
                            plugin.whatnumber.put(player,19);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getSlot() == 19) {
                // Slot 19 is the last slot tested for an item. A click at slot 20 or higher skips
                // every item branch and goes straight to the barrier check.
                if(slot19Item != null && slot19Item.getType() != Material.AIR) {
                    if(e.getClick().isLeftClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            // Slot 19 stores number 20, the highest number this handler writes.
                            plugin.whatnumber.replace(player,20);}
                        else{
                            plugin.whatnumber.put(player,20);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Buy prompt with number 20 stored.
                        plugin.howmuchbuy(player);

                    }
                    else if(e.getClick().isRightClick()) {
                        if (plugin.how_much.containsKey(player)){
                            plugin.how_much.replace(player,1);}
                        else{
                            plugin.how_much.put(player,1);
                        }

                        if (plugin.whatmaterial.containsKey(player)){
                            plugin.whatmaterial.replace(player, e.getCurrentItem().getType());}
                        else{
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }

                        if (plugin.whatnumber.containsKey(player)){
                            plugin.whatnumber.replace(player,20);}
                        else{
                            plugin.whatnumber.put(player,20);
                        }

                        if (plugin.whatsection.containsKey(player)){
                            plugin.whatsection.replace(player,"Spawners");}
                        else{
                            plugin.whatsection.put(player,"Spawners");
                        }

                        // Sell prompt with number 20 stored. None of these writes is removed by
                        // this handler after the prompt, so the entries stay in the maps until
                        // other code changes them.
                        plugin.howmuchsell(player);

                    }
                }
            }
            else if(e.getCurrentItem() != null && e.getCurrentItem().getType().equals(Material.BARRIER)) {
                // Opens the main shop for the clicking player. The cancel below still runs once
                // this call returns.
                plugin.OpenMainShop(player);
            }

            // Every path inside the title test reaches this line, whichever branch ran, so clicks
            // in this menu never move stacks into or out of it. For clicks below the menu this
            // repeats the earlier cancel with the same effect.
            e.setCancelled(true);

        }
    }
}
