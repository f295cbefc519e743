// Stand-in for Bukkit's Inventory (the Bukkit API is not served here): numbered slots holding
// stacks of at most 64.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private static final int MAX_STACK = 64;
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    /** The stack in that slot itself, or null when it is empty. */
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    /** Puts a copy of the stack in the slot; null or AIR empties it. */
    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /** Fills similar stacks first, then empty slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < stacks.length; n++) {
            int left = stacks[n].getAmount();
            for (int i = 0; i < items.length && left > 0; i++) {
                if (items[i] != null && items[i].isSimilar(stacks[n]) && items[i].getAmount() < MAX_STACK) {
                    int moved = Math.min(left, MAX_STACK - items[i].getAmount());
                    items[i].setAmount(items[i].getAmount() + moved);
                    left -= moved;
                }
            }
            for (int i = 0; i < items.length && left > 0; i++) {
                if (items[i] == null) {
                    items[i] = stacks[n].clone();
                    items[i].setAmount(Math.min(left, MAX_STACK));
                    left -= items[i].getAmount();
                }
            }
            if (left > 0) {
                ItemStack rest = stacks[n].clone();
                rest.setAmount(left);
                leftover.put(n, rest);
            }
        }
        return leftover;
    }

    /** Removes the amount of each stack from similar stacks; returns what was not found. */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < stacks.length; n++) {
            int left = stacks[n].getAmount();
            for (int i = 0; i < items.length && left > 0; i++) {
                if (items[i] != null && items[i].isSimilar(stacks[n])) {
                    if (items[i].getAmount() <= left) {
                        left -= items[i].getAmount();
                        items[i] = null;
                    } else {
                        items[i].setAmount(items[i].getAmount() - left);
                        left = 0;
                    }
                }
            }
            if (left > 0) {
                ItemStack rest = stacks[n].clone();
                rest.setAmount(left);
                leftover.put(n, rest);
            }
        }
        return leftover;
    }

    public boolean contains(Material material) {
        for (ItemStack item : items) {
            if (item != null && item.getType() == material) {
                return true;
            }
        }
        return false;
    }

    /** Whether the similar stacks hold at least that many items together. */
    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (ItemStack stack : items) {
            if (stack != null && stack.isSimilar(item)) {
                found += stack.getAmount();
            }
        }
        return found >= amount;
    }

    /** Prints every filled slot to standard output, one line each. */
    public void describe(String indent) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                System.out.println(indent + "slot " + i + ": " + items[i]);
            }
        }
    }
}
