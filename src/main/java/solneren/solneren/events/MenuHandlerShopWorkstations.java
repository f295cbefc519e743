/*
 * Turns clicks in the inventory menu titled "WorkStations" in gray into a pending trade request
 * for the clicking player. A filled top slot from 0 to 12 writes four per-player entries into maps
 * on the shared plugin object: an amount of 1, the clicked material, a number one higher than the
 * slot, and the section name. It then calls howmuchbuy on a left click or howmuchsell on a right
 * click. A barrier in any other top slot calls OpenMainShop instead. Every click that passes the
 * title test ends cancelled, so nothing in the view can be moved.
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
 * One listener instance serves every player. All the state it writes lives in plugin maps keyed by
 * Player, so players clicking at the same time each keep their own entries.
 */
public class MenuHandlerShopWorkstations implements Listener {

    /**
     * Plugin whose per-player maps this handler fills and whose methods it calls. It is set once
     * in the constructor and only read afterwards.
     */
    SolneRenGUI plugin;
    /**
     * Keeps the plugin reference, so the handler writes into the same map objects that the
     * plugin's own methods hold.
     */
    public MenuHandlerShopWorkstations(SolneRenGUI plugin) {
        this.plugin = plugin;
    }
    /**
     * Runs for every inventory click on the server, not only in this menu. Only the title test
     * below narrows it down, so the work done before that test happens on every click.
     */
    @EventHandler
    public void onMenuClick(InventoryClickEvent e) {
        // The clicker is cast to Player because every plugin map below is keyed by Player. The
        // cast runs before the title test, so it happens for clicks in any inventory.
        Player player = (Player) e.getWhoClicked();
        // Expected title: the gray colour code followed by the text. A title with the same text
        // but another colour, or no colour code, does not match. A difference only in letter case
        // still matches, because the comparison below uses equalsIgnoreCase.
        String SHOPWORKSTATIONS = ChatColor.GRAY + "WorkStations";

        // Reads the first thirteen view slots up front, one per product slot. In the top inventory
        // the raw view index equals what getSlot reports, so itemN+1 is the stack in slot N. For
        // example, a click on slot 4 is checked against item5, which is read from index 4.
        ItemStack item1 = e.getView().getItem(0);
        ItemStack item2 = e.getView().getItem(1);
        ItemStack item3 = e.getView().getItem(2);
        ItemStack item4 = e.getView().getItem(3);
        ItemStack item5 = e.getView().getItem(4);
        ItemStack item6 = e.getView().getItem(5);
        ItemStack item7 = e.getView().getItem(6);
        ItemStack item8 = e.getView().getItem(7);
        ItemStack item9 = e.getView().getItem(8);
        ItemStack item10 = e.getView().getItem(9);
        ItemStack item11 = e.getView().getItem(10);
        ItemStack item12 = e.getView().getItem(11);
        ItemStack item13 = e.getView().getItem(12);

        // Only clicks in a view with that title go further. Clicks in any other inventory leave
        // the event as it was, not cancelled.
        if (e.getView().getTitle().equalsIgnoreCase(SHOPWORKSTATIONS)) {
            // Slot N maps to whatnumber N + 1, and only slots 0 to 12 are handled as products. A
            // click in the player's own inventory below the menu is only cancelled. The slot tests
            // come before the barrier test, so a barrier in one of these slots is treated as a
            // product.
            if(e.getRawSlot() >= e.getView().getTopInventory().getSize()) {
                // getSlot numbers the player's own inventory from 0 again, so a click there can
                // also report a slot from 0 to 12. Testing the raw slot against the top size first
                // keeps those clicks out of the product branches below.
                e.setCancelled(true);
            } else if(e.getSlot() == 0) {
                // A null or AIR stack does nothing beyond the cancel at the end. Only a filled
                // slot writes the maps and starts a trade.
                if ((item1 != null) && !(item1.getType() == Material.AIR)) {
                    // A shift left click also counts as a left click, so it takes the buy path
                    // too. Middle clicks, number keys and drops match neither branch and only get
                    // cancelled.
                    if(e.getClick().isLeftClick()){

                        // The amount restarts at 1 on every product click, dropping whatever
                        // amount the map held before. The containsKey, then replace or put,
                        // pattern leaves the map holding 1 either way, the same result as a single
                        // put.
                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        // The material comes from getCurrentItem, the stack in the clicked slot,
                        // which here is the same stack as item1 checked above. Only its type is
                        // kept; the displayed stack's name, lore and amount are not stored.
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // The product number is the slot plus one, so slot 0 stores 1 and slot 12
                        // stores 13.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,1);
                        }else {
                            plugin.whatnumber.put(player, 1);
                        }
                        // The section is stored as plain text, without the colour code that the
                        // title constant carries.
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        // All four entries are written before this call, so they are already set
                        // for this player when howmuchbuy runs.
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        // The amount again restarts at 1, so a sell does not carry over whatever
                        // amount an earlier request left in the map.
                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,1);
                        }else {
                            plugin.whatnumber.put(player, 1);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        // Runs with the same four entries in place as a buy would have. Which of
                        // the two methods is called is what separates selling from buying here.
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 1) {
                // item2 comes from view index 1, matching getSlot 1 in the top inventory. From
                // here to slot 12, the item checked is always the one numbered slot plus one.
                if ((item2 != null) && !(item2.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 1 stores product number 2.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,2);
                        }else {
                            plugin.whatnumber.put(player, 2);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // A right click on slot 1 stores 2 as well. The number depends only on the
                        // slot, not on the click type.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,2);
                        }else {
                            plugin.whatnumber.put(player, 2);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 2) {
                // An AIR stack in slot 2 is treated like an empty one, so a slot filled with air
                // is skipped without touching any of the four maps.
                if ((item3 != null) && !(item3.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 2 stores 3. A left click here leaves amount 1, the clicked type, 3
                        // and WorkStations in the maps before howmuchbuy runs.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,3);
                        }else {
                            plugin.whatnumber.put(player, 3);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,3);
                        }else {
                            plugin.whatnumber.put(player, 3);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        // A right click on slot 2 writes the same four values, with number 3, and
                        // then calls howmuchsell.
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 3) {
                if ((item4 != null) && !(item4.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 3 stores 4.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,4);
                        }else {
                            plugin.whatnumber.put(player, 4);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Selling from slot 3 also stores number 4, with the amount reset to 1.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,4);
                        }else {
                            plugin.whatnumber.put(player, 4);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 4) {
                // item5, read from index 4, guards slot 4. The guard reads the stack fetched at
                // the top, while the material stored below is read again through getCurrentItem.
                if ((item5 != null) && !(item5.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 4 stores 5, the middle of the range from 1 to 13.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,5);
                        }else {
                            plugin.whatnumber.put(player, 5);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,5);
                        }else {
                            plugin.whatnumber.put(player, 5);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        // howmuchsell for slot 4 runs with whatnumber 5 already in place.
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 5) {
                if ((item6 != null) && !(item6.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 5 stores 6.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,6);
                        }else {
                            plugin.whatnumber.put(player, 6);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // The sell side stores the same value, 6.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,6);
                        }else {
                            plugin.whatnumber.put(player, 6);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 6) {
                if ((item7 != null) && !(item7.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 6 stores 7.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,7);
                        }else {
                            plugin.whatnumber.put(player, 7);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,7);
                        }else {
                            plugin.whatnumber.put(player, 7);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        // A right click on slot 6 ends here, with number 7 set.
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 7) {
                if ((item8 != null) && !(item8.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 7 stores 8.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,8);
                        }else {
                            plugin.whatnumber.put(player, 8);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // A sell from slot 7 stores 8 again.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,8);
                        }else {
                            plugin.whatnumber.put(player, 8);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 8) {
                if ((item9 != null) && !(item9.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 8 stores 9.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,9);
                        }else {
                            plugin.whatnumber.put(player, 9);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Selling from slot 8 stores number 9.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,9);
                        }else {
                            plugin.whatnumber.put(player, 9);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 9) {
                // Slot 9 is checked against item10, read from index 9. As in every branch, the
                // maps are written only when the slot holds something other than AIR.
                if ((item10 != null) && !(item10.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 9 stores 10.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,10);
                        }else {
                            plugin.whatnumber.put(player, 10);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // The sell side also stores 10.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,10);
                        }else {
                            plugin.whatnumber.put(player, 10);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 10) {
                if ((item11 != null) && !(item11.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 10 stores 11.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,11);
                        }else {
                            plugin.whatnumber.put(player, 11);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // A sell from slot 10 also stores 11.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,11);
                        }else {
                            plugin.whatnumber.put(player, 11);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 11) {
                if ((item12 != null) && !(item12.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 11 stores 12.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,12);
                        }else {
                            plugin.whatnumber.put(player, 12);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // A right click on slot 11 stores 12.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,12);
                        }else {
                            plugin.whatnumber.put(player, 12);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        plugin.howmuchsell(player);

                    }

                }
            } else if(e.getSlot() == 12) {
                // Last product slot. item13, read from index 12, is the final stack fetched at the
                // top, and any other top slot falls through to the barrier test.
                if ((item13 != null) && !(item13.getType() == Material.AIR)) {
                    if(e.getClick().isLeftClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Slot 12 stores 13, the largest product number this menu writes.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,13);
                        }else {
                            plugin.whatnumber.put(player, 13);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        // Buy call for the last product slot. As in every branch, the section
                        // written is WorkStations.
                        plugin.howmuchbuy(player);

                    }else if(e.getClick().isRightClick()){

                        if(plugin.how_much.containsKey(player)) {
                            plugin.how_much.replace(player,1);
                        }else {
                            plugin.how_much.put(player, 1);
                        }
                        if(plugin.whatmaterial.containsKey(player)) {
                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                        }else {
                            plugin.whatmaterial.put(player, e.getCurrentItem().getType());
                        }
                        // Selling from slot 12 stores 13 again.
                        if(plugin.whatnumber.containsKey(player)) {
                            plugin.whatnumber.replace(player,13);
                        }else {
                            plugin.whatnumber.put(player, 13);
                        }
                        if(plugin.whatsection.containsKey(player)) {
                            plugin.whatsection.replace(player,"WorkStations");
                        }else {
                            plugin.whatsection.put(player, "WorkStations");
                        }
                        // Last sell call. After it, control still reaches the cancel at the end of
                        // the title block.
                        plugin.howmuchsell(player);

                    }

                }
            }else if(e.getCurrentItem() != null && e.getCurrentItem().getType().equals(Material.BARRIER)) {
                // OpenMainShop runs before the cancel below, and that cancel still applies to this
                // same click event.
                plugin.OpenMainShop(player);
            }


            // Cancels every click that passed the title test, whichever branch ran, so the
            // displayed products cannot be taken, moved or swapped. Without it, a product click
            // would also pick up the stack as a normal inventory click. For a click in the
            // player's own inventory, this repeats the cancel made above.
            e.setCancelled(true);
        }
    }
}
