// Stand-in for Bukkit's ItemMeta (the Bukkit API is not served here): display name, lore,
// enchantments, and the fields of SkullMeta and EnchantmentStorageMeta, compared by isSimilar.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
    String displayName;
    List<String> lore;
    Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    Map<Enchantment, Integer> storedEnchants = new LinkedHashMap<>();
    String owner;

    /** A new, empty meta of the kind the material carries. */
    public static ItemMeta forType(Material type) {
        return type == Material.PLAYER_HEAD ? new SkullMeta()
                : type == Material.ENCHANTED_BOOK ? new EnchantmentStorageMeta() : new ItemMeta();
    }

    /** The display name, "" when none is set. */
    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    /** The enchantments on the item; ItemStack.addUnsafeEnchantment writes here. */
    public Map<Enchantment, Integer> getEnchants() {
        return enchants;
    }

    public ItemMeta copy() {
        ItemMeta copy = this instanceof SkullMeta ? new SkullMeta()
                : this instanceof EnchantmentStorageMeta ? new EnchantmentStorageMeta() : new ItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.enchants.putAll(enchants);
        copy.storedEnchants.putAll(storedEnchants);
        copy.owner = owner;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta m && Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && enchants.equals(m.enchants) && storedEnchants.equals(m.storedEnchants) && Objects.equals(owner, m.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, enchants, storedEnchants, owner);
    }

    @Override
    public String toString() {
        return (displayName == null ? "" : " name=\"" + displayName + "\"") + (lore == null ? "" : " lore=" + lore)
                + (enchants.isEmpty() ? "" : " enchants=" + enchants)
                + (storedEnchants.isEmpty() ? "" : " stored=" + storedEnchants);
    }
}
