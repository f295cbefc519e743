/*
 * Pays players on the lumberjack job for every hundred logs they break. onPlayerBreakBlock reads
 * the lumberjack name list from PlayerJobsConfig. While enable-lumberjackjob is on and the breaker
 * is listed, it adds one to that player's entry in plugin.jobcounter for oak, jungle, dark oak,
 * acacia, birch and spruce logs. Each log type runs the same count, progress message and payout
 * steps. At exactly 100 the player is paid lumberjackmoney through SolneRenGUI.economy and the
 * entry is reset to 0.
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
 * Listener for the lumberjack job. Each log of the six listed types broken by a player on the job
 * adds one to that player's counter in plugin.jobcounter. Every 100 logs pay lumberjackmoney and
 * reset the counter to 0.
 */
public class Lumberjack implements Listener {

    /**
     * Killer writes into the same jobcounter. So for a player listed in both jobs, whichever event
     * moves the shared count to 100 pays its own job's money.
     */
    SolneRenGUI plugin;

    /**
     * Only the plugin reference is stored. The config and the job list are read on each break.
     */
    public Lumberjack(SolneRenGUI plugin) {
        this.plugin = plugin;
    }

     /**
      * Runs on every block break that no other plugin cancelled. The job list is loaded before the
      * enable-lumberjackjob check, so it is read even while the job is switched off.
      */
     @EventHandler(ignoreCancelled = true)
    public void onPlayerBreakBlock(BlockBreakEvent e) {

        // The event is handled before the block is removed, so this is still the broken block's
        // own type.
        Block block = e.getBlock();
        Material material = block.getType();

        Player player = e.getPlayer();
        // The job list holds names, so the listed entry must equal getName exactly, including
        // case.
        String target = player.getName();

        // If the lumberjack key is missing, the list is empty and no one is counted.
        List job = PlayerJobsConfig.getPlayerJobsFile().getStringList("lumberjack");

        // With the job switched off, nothing below runs, so even first-time breakers get no
        // jobcounter entry.
        if (plugin.getConfig().getBoolean("enable-lumberjackjob")) {

            if (job.contains(target)) {

                // A listed player not yet in plugin.jobcounter is only registered with 0 by the else
                // branch. The log broken at that moment is not counted, so counting starts with
                // the next one.
                if (plugin.jobcounter.containsKey(player)) {

                    if (plugin.jobcounter.containsKey(player)) {

                        // Material.equals needs an exact match. Stripped logs, wood blocks and log
                        // types outside these six leave the counter unchanged and send no message.
                        if (material.equals(Material.OAK_LOG)) {

                            // Same stepping as in Killer: read the count, conditionally replace
                            // amount1 with amount1 + 1, show progress, then pay on 100.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            // With 57 stored, amountplus is 57 and amount1plus is 58, so the
                            // replace writes 58 and the player sees 58/100.
                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            // The map is read again after the replace. At 99, the current log
                            // makes it 100 and triggers the payment.
                            if (plugin.jobcounter.get(player) == 100) {
                                // Here loonmoney stays an int. An unset lumberjackmoney key pays
                                // 0.
                                int loonmoney = plugin.getConfig().getInt("lumberjackmoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("lumberjackmoney") + "$" + ChatColor.GREEN
                                        + " by destroying 100 logs from job lumberjack!");
                                // The entry is set to 0 without checking the old value, which
                                // starts a new round.
                                plugin.jobcounter.replace(player, 0);
                            }

                        } else if (material.equals(Material.JUNGLE_LOG)) {

                            // Jungle logs count one each, the same as oak.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            if (plugin.jobcounter.get(player) == 100) {
                                int loonmoney = plugin.getConfig().getInt("lumberjackmoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("lumberjackmoney") + "$" + ChatColor.GREEN
                                        + " by destroying 100 logs from job lumberjack!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        } else if (material.equals(Material.DARK_OAK_LOG)) {

                            // Dark oak logs follow the same steps. Breaking one with 99 stored
                            // shows 100/100 and pays.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            if (plugin.jobcounter.get(player) == 100) {
                                int loonmoney = plugin.getConfig().getInt("lumberjackmoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("lumberjackmoney") + "$" + ChatColor.GREEN
                                        + " by destroying 100 logs from job lumberjack!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        } else if (material.equals(Material.ACACIA_LOG)) {

                            // Acacia logs add one to the shared count.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            if (plugin.jobcounter.get(player) == 100) {
                                int loonmoney = plugin.getConfig().getInt("lumberjackmoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("lumberjackmoney") + "$" + ChatColor.GREEN
                                        + " by destroying 100 logs from job lumberjack!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        } else if (material.equals(Material.BIRCH_LOG)) {

                            // Birch logs count the same as the other listed types.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            if (plugin.jobcounter.get(player) == 100) {
                                int loonmoney = plugin.getConfig().getInt("lumberjackmoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("lumberjackmoney") + "$" + ChatColor.GREEN
                                        + " by destroying 100 logs from job lumberjack!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        } else if (material.equals(Material.SPRUCE_LOG)) {

                            // Spruce is the last matched type. Any other block falls through the
                            // chain without changing the counter.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            if (plugin.jobcounter.get(player) == 100) {
                                int loonmoney = plugin.getConfig().getInt("lumberjackmoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("lumberjackmoney") + "$" + ChatColor.GREEN
                                        + " by destroying 100 logs from job lumberjack!");
                                // Reset to 0 after the payout, as in the other log branches.
                                plugin.jobcounter.replace(player, 0);
                            }

                        }

                    }

                } else {
                    // if there isnt a player in the plugin yet (default stats, first time playing)
                    plugin.jobcounter.put(player, 0);
                }
            }
        }
    }

}
