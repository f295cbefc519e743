/*
 * Restores a spawner's mob type when a named spawner item is placed, by matching the item's
 * display name against the format SpawnerBreakEvent writes for each entity type.
 */
package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class SpawnerPlaceEvent implements Listener {
    SolneRenGUI plugin;
    public SpawnerPlaceEvent(SolneRenGUI plugin) {
        this.plugin = plugin;
    }


        @EventHandler
        public void onBlockPlace(BlockPlaceEvent e){
        Block b = e.getBlock();

        if (b.getType() == Material.SPAWNER) {
                // Every EntityType is tried; an item whose name fits none of them leaves the
                // spawner as placed.
                for (EntityType type : EntityType.values()) {
                    if (e.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_GREEN + "[" + ChatColor.DARK_AQUA + type.toString().toUpperCase() + "_SPAWNER" + ChatColor.DARK_GREEN + "]")) {
                        CreatureSpawner spawner = (CreatureSpawner) b.getState();
                        spawner.setSpawnedType(EntityType.valueOf(type.toString().toUpperCase()));
                        // update writes the changed type back to the placed block; without it the
                        // new type is not applied.
                        spawner.update();
                    }
                }
        }

    }



}
