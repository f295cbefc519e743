// Stand-in for Bukkit's EnchantmentStorageMeta (the Bukkit API is not served here): the
// enchantments an enchanted book stores.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {
    public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        storedEnchants.put(enchantment, level);
        return true;
    }
}
