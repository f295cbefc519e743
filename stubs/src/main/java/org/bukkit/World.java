// Stand-in for Bukkit's World (the Bukkit API is not served here): an item dropped in it is
// printed to standard output.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    public Item dropItemNaturally(Location location, ItemStack item) {
        System.out.println("[server] dropped " + item);
        return new Item(item);
    }
}
