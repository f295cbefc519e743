/*
 * Handles clicks inside the paged item menus built for each shop section in the config. A click is
 * tied to a section by comparing the open view's title with that section's colour-translated
 * display name, and is then cancelled so nothing leaves the menu. The bottom row works as a
 * toolbar: the last slot goes back to the main shop, two slots turn pages, and the compass at
 * size-5 carries the page numbers that getCurrentpage and getAllPages read from its name. Any
 * other clicked slot is mapped to an item number, the choice is stored in the plugin's per-player
 * maps, and howmuchbuy or howmuchsell is called for a left or right click.
 */
package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.Lang;
import solneren.solneren.files.Shops;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MenuHandlerAnyShop implements Listener {
    SolneRenGUI plugin;

        public MenuHandlerAnyShop(SolneRenGUI plugin) {
            this.plugin = plugin;

        }

    /**
     * Reads the current page as the single character just before the first '/' in the compass
     * name, so only pages 1 to 9 read correctly; for a name like "Page 2/5" indexOf gives 6 and
     * charAt(5) yields 2.
     */
    static int getCurrentpage(Inventory inv){
        int currentpagechar = getCompass(inv).getItemMeta().getDisplayName().indexOf("/")-1;
        char currentpage = getCompass(inv).getItemMeta().getDisplayName().charAt(currentpagechar);
        return Character.getNumericValue(currentpage);
    }
    /**
     * The compass sits five slots from the end, which is slot 49 in a 54-slot menu.
     */
    static ItemStack getCompass(Inventory inv){
        return inv.getItem(inv.getSize()-5);
    }
    /**
     * Reads the single character just after the first '/', so "Page 2/5" gives 5; a total above 9
     * would return only its first digit.
     */
    static int getAllPages(Inventory inv){
        int allpagechar = getCompass(inv).getItemMeta().getDisplayName().indexOf("/")+1;
        char allpages = getCompass(inv).getItemMeta().getDisplayName().charAt(allpagechar);
        return Character.getNumericValue(allpages);
    }

    @EventHandler
    public void onMenuClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();

        // Each key under Settings names one shop section, and its items are looked up in Shops
        // under the same key.
        for(String section : plugin.getConfig().getConfigurationSection("Settings").getKeys(false)) {
            String title;
            // A section without a displayname falls back to the Lang text, so that text becomes
            // its menu title.
            if (plugin.getConfig().getString("Settings." + section + ".displayname") != null) {
                title = plugin.getConfig().getString("Settings." + section + ".displayname");
            } else {
                title = Lang.DISPLAYNAME_NULL.get();
            }
            if (!Shops.getshops().getConfigurationSection(section).getKeys(false).isEmpty()) {
                // Titles are compared ignoring case after '&' codes become colour codes, so
                // sections with the same display name cannot be told apart and the earlier one in
                // key order is tried first.
                if (e.getView().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', title))) {
                    // Every click on a section page is cancelled, also one that opens another
                    // page, so no item is ever taken out of the menu.
                    e.setCancelled(true);
                    // Clicks in the player's own inventory, on empty slots, or while the plugin's
                    // section lists differ in size or lack this section do nothing beyond the
                    // cancel.
                    if (e.getClickedInventory() == null
                            || e.getClickedInventory().getType().equals(InventoryType.PLAYER)
                            || e.getCurrentItem() == null
                            || e.getCurrentItem().getType().equals(Material.AIR)
                            || plugin.shoplistconfig.size() != plugin.shoplistshops.size()
                            || !plugin.shoplistshops.contains(section)) {
                        e.setCancelled(true);

                    } else {
                        // Counted from the end of a 54-slot menu: slot 53 opens the main shop, 48
                        // is previous page, 50 is next page, and 45 and 49 do nothing.
                        if (e.getSlot() == e.getClickedInventory().getSize() - 1) {
                    plugin.OpenMainShop(player);

                     } else if (e.getSlot() == e.getClickedInventory().getSize() - 6) {

                    // Both page buttons work only when next-page.enable is set for the section;
                    // without it they stay dead.
                    if (plugin.getConfig().getBoolean("Settings." + section + ".next-page.enable")) {
                    int currentpage = getCurrentpage(e.getClickedInventory());
                    // Page 1 has no previous page, so the click stays cancelled.
                    if (currentpage > 1) {
                            plugin.OpenAnyShop(player, section, currentpage - 1);
                         } else {
                            e.setCancelled(true);
                       }
                    } else {
                         e.setCancelled(true);
                         }
                } else if (e.getSlot() == e.getClickedInventory().getSize() - 4)
                {
                    if (plugin.getConfig().getBoolean("Settings." + section + ".next-page.enable")) {
                    int currentpage = getCurrentpage(e.getClickedInventory());
                    // On the last page, where the compass shows for example 5/5, there is no next
                    // page to open.
                    if (currentpage != getAllPages(e.getClickedInventory())) {
                            plugin.OpenAnyShop(player, section, currentpage + 1);
                    } else {
                            e.setCancelled(true);
                     }
                    } else {
                        e.setCancelled(true);
                        }
                } else {
                    if (e.getSlot() == e.getClickedInventory().getSize() - 9
                            || e.getSlot() == e.getClickedInventory().getSize() - 5) {
                        e.setCancelled(true);
                    } else {
                        e.setCancelled(true);
                        String[] items = Shops.getshops().getConfigurationSection(section).getKeys(false).toArray(new String[1]);
                        for (int find = 0; find < items.length; find++) {
                            // Each page holds 45 items, so Index counts the items on earlier
                            // pages: page 2 gives 45.
                            int Index = (getCurrentpage(e.getClickedInventory()) * 45) - 45;
                            int itemslotonpage = Index + find;
                            // Both sides contain Index, so this holds only when find equals the
                            // clicked slot, which needs the slot to be below the number of item
                            // keys in the section. The item number is then Index + slot + 1: slot
                            // 3 on page 2 is item 49, read from the key section.49.
                            if (e.getSlot() + Index == itemslotonpage) {
                                if (e.getClick().isLeftClick()) {
                                    // getDouble gives 0 for a missing price, so an item with no
                                    // buy price ignores left clicks.
                                    double buy_price = Shops.getshops().getDouble(section + "." + (itemslotonpage + 1) + ".buy");
                                    if (buy_price != 0) {

                                        // Quantity is reset to 1 and the material, item number and
                                        // section are stored for this player before howmuchbuy is
                                        // called.
                                        if(plugin.how_much.containsKey(player)){
                                            plugin.how_much.replace(player,1);
                                        }else{
                                            plugin.how_much.put(player,1);
                                        }
                                        if(plugin.whatmaterial.containsKey(player)){
                                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                                        }else{
                                            plugin.whatmaterial.put(player,e.getCurrentItem().getType());
                                        }
                                        if(plugin.whatnumber.containsKey(player)){
                                            plugin.whatnumber.replace(player,itemslotonpage+1);
                                        }else{
                                            plugin.whatnumber.put(player,itemslotonpage+1);
                                        }
                                        if(plugin.whatsection.containsKey(player)){
                                            plugin.whatsection.replace(player,section);
                                        }else{
                                            plugin.whatsection.put(player,section);
                                        }

                                        plugin.howmuchbuy(player);
                                    }
                                } else if (e.getClick().isRightClick()) {
                                    // Same steps as the buy path, but for right clicks, using the
                                    // sell price and ending in howmuchsell.
                                    double sell_price = Shops.getshops().getDouble(section + "." + (itemslotonpage + 1) + ".sell");
                                    if (sell_price != 0) {
                                        if(plugin.how_much.containsKey(player)){
                                            plugin.how_much.replace(player,1);
                                        }else{
                                            plugin.how_much.put(player,1);
                                        }
                                        if(plugin.whatmaterial.containsKey(player)){
                                            plugin.whatmaterial.replace(player,e.getCurrentItem().getType());
                                        }else{
                                            plugin.whatmaterial.put(player,e.getCurrentItem().getType());
                                        }
                                        if(plugin.whatnumber.containsKey(player)){
                                            plugin.whatnumber.replace(player,itemslotonpage+1);
                                        }else{
                                            plugin.whatnumber.put(player,itemslotonpage+1);
                                        }
                                        if(plugin.whatsection.containsKey(player)){
                                            plugin.whatsection.replace(player,section);
                                        }else{
                                            plugin.whatsection.put(player,section);
                                        }
                                        plugin.howmuchsell(player);
                                    }
                                }
                            }
                        }
                    }
                }
                        // Reached only after a click passed the checks above; it stops the section
                        // loop so no later section handles the same click.
                        break;
                    }
                }
            }else{
                // A section with no items is only logged, and the loop goes on to the next one.
                plugin.getLogger().info(Lang.NO_ITEMS_IN_SECTION.get().replace("%shopsection%",section));
            }
        }
    }
}
