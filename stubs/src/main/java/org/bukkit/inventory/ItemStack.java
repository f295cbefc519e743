// Stand-in for Bukkit's ItemStack (the Bukkit API is not served here).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        this.meta = ItemMeta.forType(type);
    }

    public ItemStack(Material type, int amount, short damage) {
        this(type, amount);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** A copy of the meta; setItemMeta writes a changed copy back. */
    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta.copy();
        return true;
    }

    /** Adds the enchantment at any level, on any item. */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        meta.getEnchants().put(enchantment, level);
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return new LinkedHashMap<>(meta.getEnchants());
    }

    /** Same type and meta; the amount is not compared. */
    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && meta.equals(stack.meta);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.meta = meta.copy();
        return copy;
    }

    @Override
    public String toString() {
        return type + " x" + amount + meta;
    }
}
