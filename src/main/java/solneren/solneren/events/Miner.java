/*
 * Pays miners for block breaking. On each uncancelled block break it checks, in order, the
 * plugin's enable-minerjob flag, the player's name in the "miner" list of playerjobs.yml, and an
 * existing entry in plugin.jobcounter. It then adds one to that entry for each counted block.
 * Reaching 100 deposits the configured minermoney through SolneRenGUI.economy and resets the entry
 * to 0. Both config sources are read again on every break, so edits take effect without
 * re-registering the listener.
 */
package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.PlayerJobsConfig;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Pays a player in the miner job each time they break 100 counted blocks, tracking progress per
 * player in plugin.jobcounter.
 */
public class Miner implements Listener {

    /**
     * Plugin instance supplying the shared config, the per-player jobcounter map and access to the
     * static economy.
     */
    SolneRenGUI plugin;
    public Miner(SolneRenGUI plugin) { this.plugin = plugin; }

    /**
     * Handles every block break that no other plugin cancelled. Only STONE and the five ores below
     * count toward the 100; every other block is ignored once the player has a counter.
     */
    @EventHandler(ignoreCancelled = true)
    public void onPlayerBreakBlock(BlockBreakEvent e) {

        Block block = e.getBlock();
        Material material = block.getType(); //block type

        Player player = e.getPlayer(); //player
        // Job membership is checked by player name, while the counter map is keyed by the Player
        // object itself.
        String target = player.getName();

        // Read from the playerjobs file on every break, so PlayerJobsConfig.setup must already
        // have run or getPlayerJobsFile returns null here. A missing "miner" key gives an empty
        // list, so nobody qualifies.
        List job = PlayerJobsConfig.getPlayerJobsFile().getStringList("miner");

        if (plugin.getConfig().getBoolean("enable-minerjob")) {

            if (job.contains(target)) {

                // A miner without a counter gets one started at 0 in the else branch. The block
                // that triggers this is not counted, whatever its type.
                if (plugin.jobcounter.containsKey(player)) {

                    if (material.equals(Material.STONE)) {
                        // Unboxes the current count. An entry exists here because containsKey was
                        // just checked.
                        int amount1 = plugin.jobcounter.get(player); //gets value
                        // amountplus always equals amount1. With a count of 99: amount1 = 99,
                        // amount = 98, amountplus = 99, amount1plus = 100.
                        int amount = amount1 - 1; int amountplus = amount + 1; int amount1plus = amount1 + 1;
                        // Three-argument replace swaps in amount1plus only if the stored value
                        // still equals amountplus, which it does since it was just read. For the
                        // 99 example, the entry becomes 100.
                        plugin.jobcounter.replace(player, amountplus, amount1plus); //replaces value

                        if (plugin.getConfig().getBoolean("enable-countermessage")) {
                            // Shows the new count, so the break that reaches the goal displays
                            // "100/100" before the reset.
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        // Equality, not greater-or-equal, triggers the payout. The reset below
                        // keeps the count from passing 100 through this handler.
                        if (plugin.jobcounter.get(player) == 100) {
                            // minermoney is read as an int, so the deposit is a whole amount.
                            // Bukkit's getInt gives 0 for a missing key.
                            int loonmoney = plugin.getConfig().getInt("minermoney");
                            // Deposits through the static economy handle on SolneRenGUI, keyed by
                            // player name.
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("minermoney") + ChatColor.GREEN + " by mining 100 blocks in job Miner!");
                            // Starts the next 100-block cycle from 0.
                            plugin.jobcounter.replace(player, 0);
                        }

                    } else if (material.equals(Material.DIAMOND_ORE)) {
                        // Same count, message, payout and reset steps as the STONE branch; every
                        // counted material feeds the one shared counter.
                        int amount1 = plugin.jobcounter.get(player); //gets value
                        int amount = amount1 - 1; int amountplus = amount + 1; int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus); //replaces value

                        if (plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 100) {
                            int loonmoney = plugin.getConfig().getInt("minermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("minermoney") + ChatColor.GREEN + " by mining 100 blocks in job Miner!");
                            plugin.jobcounter.replace(player, 0);
                        }

                    } else if (material.equals(Material.GOLD_ORE)) {
                        // Same steps as the STONE branch, applied to GOLD_ORE.
                        int amount1 = plugin.jobcounter.get(player); //gets value
                        int amount = amount1 - 1; int amountplus = amount + 1; int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus); //replaces value

                        if (plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 100) {
                            int loonmoney = plugin.getConfig().getInt("minermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("minermoney") + ChatColor.GREEN + " by mining 100 blocks in job Miner!");
                            plugin.jobcounter.replace(player, 0);
                        }

                    } else if (material.equals(Material.IRON_ORE)) {
                        // Same steps as the STONE branch, applied to IRON_ORE.
                        int amount1 = plugin.jobcounter.get(player); //gets value
                        int amount = amount1 - 1; int amountplus = amount + 1; int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus); //replaces value

                        if (plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 100) {
                            int loonmoney = plugin.getConfig().getInt("minermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("minermoney") + ChatColor.GREEN + " by mining 100 blocks in job Miner!");
                            plugin.jobcounter.replace(player, 0);
                        }

                    } else if (material.equals(Material.REDSTONE_ORE)) {
                        // Same steps as the STONE branch, applied to REDSTONE_ORE.
                        int amount1 = plugin.jobcounter.get(player); //gets value
                        int amount = amount1 - 1; int amountplus = amount + 1; int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus); //replaces value

                        if (plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 100) {
                            int loonmoney = plugin.getConfig().getInt("minermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("minermoney") + ChatColor.GREEN + " by mining 100 blocks in job Miner!");
                            plugin.jobcounter.replace(player, 0);
                        }

                    } else if (material.equals(Material.EMERALD_ORE)) {
                        // Same steps as the STONE branch, applied to EMERALD_ORE.
                        int amount1 = plugin.jobcounter.get(player); //gets value
                        int amount = amount1 - 1; int amountplus = amount + 1; int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus); //replaces value

                        if (plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 100) {
                            int loonmoney = plugin.getConfig().getInt("minermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("minermoney") + ChatColor.GREEN + " by mining 100 blocks in job Miner!");
                            plugin.jobcounter.replace(player, 0);
                        }
                    }

                } else {
                    // Registers the miner with a count of 0. Later breaks of counted blocks then
                    // increment it.
                    plugin.jobcounter.put(player, 0);
                }
            }
        }
    }
}
