// Stand-in for Bukkit's InventoryType (the Bukkit API is not served here).
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER, ANVIL
}
