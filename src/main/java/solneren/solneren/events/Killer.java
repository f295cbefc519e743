/*
 * Pays players on the killer job for every hundred kills of the listed mob types. onEntityDeath
 * keeps only deaths whose killer is a player named in the killer list of PlayerJobsConfig while
 * enable-killerjob is on. For such a death it steps that player's entry in plugin.jobcounter by
 * one. Each mob type has its own branch, and every branch repeats the same count, message and
 * payout steps. When the entry reaches exactly 100, killermoney is deposited through
 * SolneRenGUI.economy and the entry goes back to 0. A player with no entry first gets one set to
 * 0, and that kill is not counted.
 */
package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.PlayerJobsConfig;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Horse;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Phantom;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Listener for the killer job. Each qualifying kill by a player on the job adds one to that
 * player's counter in plugin.jobcounter. Every 100 kills pay the configured killermoney and reset the
 * counter to 0.
 */
public class Killer implements Listener {

    /**
     * Plugin instance whose jobcounter holds the per-player counter. The lumberjack listener counts
     * into the same map, so kills and logs add up to one shared count per player.
     */
    SolneRenGUI plugin;

    /**
     * The listener stores only this reference. Every config value and the job list are read again
     * on each death, not kept here.
     */
    public Killer(SolneRenGUI plugin) {
        this.plugin = plugin;
    }

    /**
     * Runs on every entity death. A death changes nothing unless the killer is a player listed
     * under the killer job, with enable-killerjob set to true. Such a player's first kill only
     * starts the counter at 0.
     */
    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {

        // The victim, whose type alone picks the branch below. Player victims match none of the
        // branches, so killing another player counts nothing.
        LivingEntity entity = e.getEntity();

        // getKiller is null for deaths not credited to a player, such as a mob killed by fall
        // damage or by another mob. Such a death leaves the handler without any effect.
        Player player = e.getEntity().getKiller();

            // Everything after this point needs a player killer, since the name lookup and the
            // jobcounter key both use it.
            if (player != null) {

                // The list holds the names under the killer key. If the key is missing,
                // getStringList gives an empty list, so no one qualifies.
                List job = PlayerJobsConfig.getPlayerJobsFile().getStringList("killer");

                // Membership is an exact, case-sensitive match on the player's current name,
                // because List.contains compares with equals. The config switch is checked only
                // after the name matches.
                if (job.contains(player.getName()) && plugin.getConfig().getBoolean("enable-killerjob")) {
                    // Only players who already have an entry are counted. A player's first
                    // qualifying kill goes to the else branch, which only registers them.
                    if (plugin.jobcounter.containsKey(player)) {

                        // Each branch tests with instanceof, so a subtype of a listed interface is
                        // counted by the first branch it matches. A death that matches no branch
                        // leaves the counter and the chat unchanged, because the chain has no
                        // final else.
                        if (entity instanceof Cow) {

                            // Every branch uses the same steps: read the current count, build the
                            // old and new values, swap the new value in conditionally, show
                            // progress, then pay on 100.
                            int amount1 = plugin.jobcounter.get(player);
                            // amount and amountplus cancel out, so amountplus always equals
                            // amount1. For a stored count of 41, amount is 40, amountplus is 41
                            // and amount1plus is 42.
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            // The three-argument replace writes amount1plus only while the entry
                            // still equals amountplus. That holds here, because both values come
                            // from the read just above, so a stored 41 becomes 42.
                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            // The progress line, such as 42/100, is sent only while
                            // enable-countermessage is true. It prints the value computed here and
                            // does not read the map again.
                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            // The map is read again and compared with exactly 100, so a kill that
                            // moves the count from 99 to 100 both shows 100/100 and pays. The
                            // reset below means a count starting at 0 pays on every hundredth
                            // kill.
                            if (plugin.jobcounter.get(player) == 100) {
                                // getInt gives the configured whole amount, which is widened to
                                // double here. An unset killermoney key gives 0, so the payout is
                                // zero.
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                // The deposit goes to the player's name on the static economy
                                // field of SolneRenGUI.
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                // The message reads killermoney again instead of using loonmoney,
                                // so it shows the same configured whole number followed by a
                                // dollar sign.
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                // The two-argument replace sets 0 without checking the old value.
                                // This starts the next round of 100.
                                plugin.jobcounter.replace(player, 0);
                            }

                        } else if (entity instanceof Chicken) {

                            // Chicken kills use the same steps. With 99 stored, amount1plus is
                            // 100, so this kill shows 100/100, pays killermoney and resets the
                            // count to 0.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            // Same conditional swap as in the Cow branch: with 99 stored, the
                            // entry becomes 100 only because it still holds 99.
                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            if (plugin.jobcounter.get(player) == 100) {
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        } else if (entity instanceof Pig) {

                            // Pig kills count exactly like the others. A freshly registered player
                            // with 0 stored gets 1 and sees 1/100.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            // A pig kill can complete a round started by any other listed mob,
                            // because all types share one entry per player.
                            if (plugin.jobcounter.get(player) == 100) {
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        }

                        else if (entity instanceof Horse) {

                            // Horse kills count one each. No mob type here carries a different
                            // weight or a different payout.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            // Reaching 100 on a horse kill pays the same killermoney as every
                            // other branch.
                            if (plugin.jobcounter.get(player) == 100) {
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        }

                        else if (entity instanceof MushroomCow) {

                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            if (plugin.jobcounter.get(player) == 100) {
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        }

                        else if (entity instanceof Zombie) {

                            // Hostile mobs from here on add to the same counter, toward the same
                            // payout, as the passive mobs above.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            // As in the other branches, the payout happens only on an exact 100
                            // read after the replace.
                            if (plugin.jobcounter.get(player) == 100) {
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        }

                        else if (entity instanceof Skeleton) {

                            // Skeleton kills follow the same read, conditional swap, message and
                            // payout steps.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            if (plugin.jobcounter.get(player) == 100) {
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        }

                        else if (entity instanceof Spider) {

                            // Spider kills add one, like the branches above.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            if (plugin.jobcounter.get(player) == 100) {
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        }

                        else if (entity instanceof IronGolem) {

                            // Iron golem kills count too. Nothing here checks how the golem came
                            // to exist, only its type.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            // A golem kill that reaches 100 pays killermoney and resets the count,
                            // like the others.
                            if (plugin.jobcounter.get(player) == 100) {
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        }

                        else if (entity instanceof Creeper) {

                            // Creeper kills count one when the player is credited as the killer.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            if (plugin.jobcounter.get(player) == 100) {
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                plugin.jobcounter.replace(player, 0);
                            }

                        }

                        else if (entity instanceof Phantom) {

                            // Phantom is the last listed type. Any death not matched by this or an
                            // earlier branch leaves the counter alone.
                            int amount1 = plugin.jobcounter.get(player);
                            int amount = amount1 - 1;
                            int amountplus = amount + 1;
                            int amount1plus = amount1 + 1;

                            plugin.jobcounter.replace(player, amountplus, amount1plus);

                            if (plugin.getConfig().getBoolean("enable-countermessage")) {
                                player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                            }

                            // Payout and reset work as in every other branch.
                            if (plugin.jobcounter.get(player) == 100) {
                                double loonmoney = plugin.getConfig().getInt("killermoney");
                                SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                                player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD
                                        + plugin.getConfig().getInt("killermoney") + "$" + ChatColor.GREEN
                                        + " by killing 100 entity's from job killer!");
                                // The count returns to 0 after a phantom kill completes the round.
                                plugin.jobcounter.replace(player, 0);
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
