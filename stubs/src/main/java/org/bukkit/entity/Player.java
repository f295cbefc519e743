// Stand-in for Bukkit's Player (the Bukkit API is not served here): a player of the stand-in
// server. Chat messages and opened menus are printed to standard output.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender, OfflinePlayer {
    private final String name;
    /** plugin.yml permission defaults by lower-case name: true, false, op or not op. */
    private final Map<String, String> permissionDefaults;
    private final Set<String> given = new HashSet<>();
    private final Set<String> taken = new HashSet<>();
    private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36, "Inventory");
    private final World world = new World();
    private boolean op;
    private boolean playedBefore;
    private int heldSlot;
    private InventoryView view;

    public Player(String name, Map<String, String> permissionDefaults) {
        this.name = name;
        this.permissionDefaults = permissionDefaults;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getLocale() {
        return "en_us";
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        String key = permission.toLowerCase();
        if (taken.contains(key)) {
            return false;
        }
        String byDefault = permissionDefaults.getOrDefault(key, "op");
        return given.contains(key) || op || byDefault.equals("true") || byDefault.equals("not op");
    }

    /** Gives (true) or takes (false) one permission, as a permissions plugin would. */
    public void setPermission(String permission, boolean value) {
        String key = permission.toLowerCase();
        (value ? given : taken).add(key);
        (value ? taken : given).remove(key);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public void setPlayedBefore(boolean playedBefore) {
        this.playedBefore = playedBefore;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location();
    }

    /** The stack in the held hotbar slot, AIR when it is empty. */
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    public void openInventory(Inventory top) {
        view = new InventoryView(top, inventory);
        System.out.println("[menu " + name + "] \"" + top.getTitle() + "\" size " + top.getSize());
        top.describe("  ");
    }

    public void closeInventory() {
        view = null;
    }

    /** The open menu, or null. */
    public InventoryView getOpenInventory() {
        return view;
    }
}
