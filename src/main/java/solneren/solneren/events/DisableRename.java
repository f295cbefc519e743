package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

/**
 * A spawner item carries its mob only in its display name (SpawnerBreakEvent, SpawnerPlaceEvent,
 * sellall), so a renamed spawner would lose it. Taking a spawner out of an anvil's result slot is
 * refused.
 */
public class DisableRename implements Listener {

    SolneRenGUI plugin;

    public DisableRename(SolneRenGUI plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onAnvilClick(InventoryClickEvent e) {
        // Slot 2 is the anvil's result slot.
        if (e.getClickedInventory() != null && e.getClickedInventory().getType().equals(InventoryType.ANVIL)
                && e.getSlot() == 2 && e.getCurrentItem() != null && e.getCurrentItem().getType().equals(Material.SPAWNER)) {
            e.setCancelled(true);
        }
    }
}
