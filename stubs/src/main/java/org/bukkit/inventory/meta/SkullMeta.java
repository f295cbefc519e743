// Stand-in for Bukkit's SkullMeta (the Bukkit API is not served here).
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }
}
