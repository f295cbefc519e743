/*
 * Turns a broken spawner into a spawner item when the player breaks it with one of two tools named
 * in the config. Each tool has its own silk-touch flag, and when that flag is set the tool must
 * carry Silk Touch. The item's display name encodes the mob type in a fixed coloured format, which
 * the spawner place listener matches to restore the type when the item is placed. A held item
 * matching neither tool yields nothing.
 */
package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.Lang;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpawnerBreakEvent implements Listener {
    SolneRenGUI plugin;
    public SpawnerBreakEvent(SolneRenGUI plugin) {
        this.plugin = plugin;
    }


    // A break that another plugin cancelled leaves the spawner in place and gives nothing.
    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent e){
        Block b = e.getBlock();
        Player player = e.getPlayer();


        // The whole feature is off unless enable-spawnerbreak is true; the break itself is never
        // cancelled here, so the block still breaks in every branch.
        if(plugin.getConfig().getBoolean("enable-spawnerbreak")) {
            if (b.getType() == Material.SPAWNER) {
                // matchMaterial turns the configured name into a Material; a name it cannot match
                // gives null, which no held item type equals, so that tool is skipped.
                if (e.getPlayer().getItemInHand().getType().equals(Material.matchMaterial(plugin.getConfig().getString("spawnerbreakmaterial.1")))) {
                    if (plugin.getConfig().getBoolean("spawnerbreakmaterial.silk1")) {
                        if(e.getPlayer().getItemInHand().getEnchantments().containsKey(Enchantment.SILK_TOUCH)) {
                            // BlockBreakEvent fires before the block is removed, so the state
                            // still holds the broken spawner and getSpawnedType gives its mob.
                            CreatureSpawner spawner = (CreatureSpawner) b.getState();
                            EntityType spawnerentity = spawner.getSpawnedType();
                            ItemStack spawnertogive = new ItemStack(Material.SPAWNER, 1);
                            ItemMeta spawnerm = spawnertogive.getItemMeta();
                            // This exact name, DARK_GREEN brackets around the DARK_AQUA type plus
                            // _SPAWNER, is the only link to the mob type, and SpawnerPlaceEvent
                            // compares against the same string, so both must change together; a
                            // pig spawner becomes [PIG_SPAWNER].
                            spawnerm.setDisplayName(ChatColor.DARK_GREEN + "[" + ChatColor.DARK_AQUA + spawnerentity.toString().toUpperCase() + "_SPAWNER" + ChatColor.DARK_GREEN + "]");
                            spawnertogive.setItemMeta(spawnerm);
                            // When the inventory is full, addItem returns what did not fit, and
                            // that is dropped at the player's feet.
                            player.getInventory().addItem(spawnertogive).values().forEach(rest -> player.getWorld().dropItemNaturally(player.getLocation(), rest));
                            // %spawner-type% is replaced with the upper-case type name, for
                            // example PIG.
                            player.sendMessage(Lang.SPAWNER_BROKE_AND_APPLIED_TO_INVENTORY.get().replace("%spawner-type%", spawnerentity.toString().toUpperCase()));
                        }else{
                            // Without Silk Touch the player is only told so; the spawner still
                            // breaks and no item is given.
                            player.sendMessage(Lang.NEED_SILK_TOUCH.get());
                        }
                    }else {
                        // With silk1 false, any item of the first tool's material gives the
                        // spawner.
                        CreatureSpawner spawner = (CreatureSpawner) b.getState();
                        EntityType spawnerentity = spawner.getSpawnedType();
                        ItemStack spawnertogive = new ItemStack(Material.SPAWNER, 1);
                        ItemMeta spawnerm = spawnertogive.getItemMeta();
                        spawnerm.setDisplayName(ChatColor.DARK_GREEN + "[" + ChatColor.DARK_AQUA + spawnerentity.toString().toUpperCase() + "_SPAWNER" + ChatColor.DARK_GREEN + "]");
                        spawnertogive.setItemMeta(spawnerm);
                        player.getInventory().addItem(spawnertogive).values().forEach(rest -> player.getWorld().dropItemNaturally(player.getLocation(), rest));
                        player.sendMessage(Lang.SPAWNER_BROKE_AND_APPLIED_TO_INVENTORY.get().replace("%spawner-type%", spawnerentity.toString().toUpperCase()));
                    }
                } else if (e.getPlayer().getItemInHand().getType().equals(Material.matchMaterial(plugin.getConfig().getString("spawnerbreakmaterial.2")))) {
                    if (plugin.getConfig().getBoolean("spawnerbreakmaterial.silk2")) {
                        if(e.getPlayer().getItemInHand().getEnchantments().containsKey(Enchantment.SILK_TOUCH)) {
                            CreatureSpawner spawner = (CreatureSpawner) b.getState();
                            EntityType spawnerentity = spawner.getSpawnedType();
                            ItemStack spawnertogive = new ItemStack(Material.SPAWNER, 1);
                            ItemMeta spawnerm = spawnertogive.getItemMeta();
                            spawnerm.setDisplayName(ChatColor.DARK_GREEN + "[" + ChatColor.DARK_AQUA + spawnerentity.toString().toUpperCase() + "_SPAWNER" + ChatColor.DARK_GREEN + "]");
                            spawnertogive.setItemMeta(spawnerm);
                            player.getInventory().addItem(spawnertogive).values().forEach(rest -> player.getWorld().dropItemNaturally(player.getLocation(), rest));
                            player.sendMessage(Lang.SPAWNER_BROKE_AND_APPLIED_TO_INVENTORY.get().replace("%spawner-type%", spawnerentity.toString().toUpperCase()));
                        }else{
                            player.sendMessage(Lang.NEED_SILK_TOUCH.get());
                        }
                    }else {
                        CreatureSpawner spawner = (CreatureSpawner) b.getState();
                        EntityType spawnerentity = spawner.getSpawnedType();
                        ItemStack spawnertogive = new ItemStack(Material.SPAWNER, 1);
                        ItemMeta spawnerm = spawnertogive.getItemMeta();
                        spawnerm.setDisplayName(ChatColor.DARK_GREEN + "[" + ChatColor.DARK_AQUA + spawnerentity.toString().toUpperCase() + "_SPAWNER" + ChatColor.DARK_GREEN + "]");
                        spawnertogive.setItemMeta(spawnerm);
                        player.getInventory().addItem(spawnertogive).values().forEach(rest -> player.getWorld().dropItemNaturally(player.getLocation(), rest));
                        player.sendMessage(Lang.SPAWNER_BROKE_AND_APPLIED_TO_INVENTORY.get().replace("%spawner-type%", spawnerentity.toString().toUpperCase()));
                    }
                }
            }
        }
    }


}
