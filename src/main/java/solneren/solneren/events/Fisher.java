/*
 * Counts item catches for players whose names are listed under "fisher" in the player jobs file,
 * and pays them from the economy for every tenth counted catch. Each fishing event checks the
 * feature switch and the job list, then uses the plugin's shared jobcounter map, keyed by Player,
 * as the running count. A player's first event that passes the gates only creates the entry at 0.
 * Later events whose caught item is one of eight types raise the count by one, can echo it, and at
 * 10 deposit the "fishermoney" amount and set the entry back to 0.
 */
package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.PlayerJobsConfig;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;

/**
 * Pays job fishers the configured reward each time their per-player catch counter in
 * plugin.jobcounter reaches 10.
 */
public class Fisher implements Listener {

    SolneRenGUI plugin;

    public Fisher(SolneRenGUI plugin) {
        this.plugin = plugin;
    }

    /**
     * Runs for every PlayerFishEvent, not only finished catches; an event whose caught entity is
     * not an Item leaves fish null and changes nothing once the player has an entry.
     */
    @EventHandler
    public void onPlayerFish(PlayerFishEvent e){
        // Hooked mobs are not items, only dropped item catches count
        Item fish = e.getCaught() instanceof Item ? (Item) e.getCaught() : null;
        Player player = e.getPlayer();
        String target = player.getName();
        // The raw list holds player names, so membership is tested with the name string from
        // getName.
        List job = PlayerJobsConfig.getPlayerJobsFile().getStringList("fisher");
        // Both gates are checked before the counter map is touched, so players outside the job, or
        // players on a server with the job disabled, never get an entry.
        if(plugin.getConfig().getBoolean("enable-fisherjob") && job.contains(target)) {

            // Without an entry the else branch stores 0 and this event is not counted, even if it
            // was a catch; a new fisher's first catch leaves the count at 0 and the second makes
            // it 1.
            if(plugin.jobcounter.containsKey(player)) {

                if (fish != null) {

                    // Only FISHING_ROD, SALMON, COD, ENCHANTED_BOOK, NAME_TAG, PUFFERFISH, BOW and
                    // SADDLE items advance the count; any other caught item type matches no branch
                    // and is ignored.
                    if (fish.getItemStack().getType().equals(Material.FISHING_ROD)) {

                        // amount minus one plus one gives amountplus equal to amount1, so with a
                        // stored 4 the replace below asks to swap 4 for 5.
                        int amount1 = plugin.jobcounter.get(player);
                        int amount = amount1 - 1;
                        int amountplus = amount + 1;
                        int amount1plus = amount1 + 1;
                        // replace(key, oldValue, newValue) writes only when the stored value
                        // equals amountplus, which here is the value just read, so the count goes
                        // up by exactly one.
                        plugin.jobcounter.replace(player, amountplus, amount1plus);

                        if(plugin.getConfig().getBoolean("enable-countermessage")) {
                            // The message shows the new count over a fixed 100, such as "7/100",
                            // while the payout below happens at 10.
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        // The count is read again after the replace; a stored 9 plus this catch
                        // gives 10 and pays.
                        if (plugin.jobcounter.get(player) == 10) {
                            // Bukkit's getInt gives 0 when "fishermoney" is missing, and the
                            // deposit is then 0.
                            int loonmoney  = plugin.getConfig().getInt("fishermoney");
                            // The deposit uses the name-based economy call, and the message reads
                            // the same config key again for the amount shown.
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("fishermoney") + "$" + ChatColor.GREEN + " by fishing 10 items from job fisher!");
                            // Setting the entry back to 0 means the next payout needs ten more
                            // counted catches.
                            plugin.jobcounter.replace(player, 0);

                        }
                    } else if (fish.getItemStack().getType().equals(Material.SALMON)) {

                        // Salmon goes through the same counting, echo and payout steps as the
                        // fishing rod branch.
                        int amount1 = plugin.jobcounter.get(player);
                        int amount = amount1 - 1;
                        int amountplus = amount + 1;
                        int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus);

                        if(plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 10) {
                            int loonmoney  = plugin.getConfig().getInt("fishermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("fishermoney") + "$" + ChatColor.GREEN + " by fishing 10 items from job fisher!");
                            plugin.jobcounter.replace(player, 0);

                        }

                    } else if (fish.getItemStack().getType().equals(Material.COD)) {

                        // Cod shares the counter with every other listed type, so mixed catches
                        // add up toward the same 10.
                        int amount1 = plugin.jobcounter.get(player);
                        int amount = amount1 - 1;
                        int amountplus = amount + 1;
                        int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus);

                        if(plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 10) {
                            int loonmoney  = plugin.getConfig().getInt("fishermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("fishermoney") + "$" + ChatColor.GREEN + " by fishing 10 items from job fisher!");
                            plugin.jobcounter.replace(player, 0);

                        }

                    } else if (fish.getItemStack().getType().equals(Material.ENCHANTED_BOOK)) {

                        // Enchanted books count the same as fish; the item's enchantments are not
                        // read.
                        int amount1 = plugin.jobcounter.get(player);
                        int amount = amount1 - 1;
                        int amountplus = amount + 1;
                        int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus);

                        if(plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 10) {
                            int loonmoney  = plugin.getConfig().getInt("fishermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("fishermoney") + "$" + ChatColor.GREEN + " by fishing 10 items from job fisher!");
                            plugin.jobcounter.replace(player, 0);

                        }

                    } else if (fish.getItemStack().getType().equals(Material.NAME_TAG)) {

                        // Name tags add one to the count like any other listed type.
                        int amount1 = plugin.jobcounter.get(player);
                        int amount = amount1 - 1;
                        int amountplus = amount + 1;
                        int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus);

                        if(plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 10) {
                            int loonmoney  = plugin.getConfig().getInt("fishermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("fishermoney") + "$" + ChatColor.GREEN + " by fishing 10 items from job fisher!");
                            plugin.jobcounter.replace(player, 0);

                        }

                    } else if(fish.getItemStack().getType().equals(Material.PUFFERFISH)){

                        // Pufferfish are counted here; this is the only fish type besides salmon
                        // and cod that the chain accepts.
                        int amount1 = plugin.jobcounter.get(player);
                        int amount = amount1 - 1;
                        int amountplus = amount + 1;
                        int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus);

                        if(plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 10) {
                            int loonmoney  = plugin.getConfig().getInt("fishermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("fishermoney") + "$" + ChatColor.GREEN + " by fishing 10 items from job fisher!");
                            plugin.jobcounter.replace(player, 0);

                        }

                    } else if(fish.getItemStack().getType().equals(Material.BOW)){

                        // A hooked bow counts as one catch, with the same payout rule at 10.
                        int amount1 = plugin.jobcounter.get(player);
                        int amount = amount1 - 1;
                        int amountplus = amount + 1;
                        int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus);

                        if(plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 10) {
                            int loonmoney  = plugin.getConfig().getInt("fishermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("fishermoney") + "$" + ChatColor.GREEN + " by fishing 10 items from job fisher!");
                            plugin.jobcounter.replace(player, 0);

                        }

                    } else if(fish.getItemStack().getType().equals(Material.SADDLE)){

                        // Saddle is the last type checked; the chain has no final else, so any
                        // other item leaves the count unchanged.
                        int amount1 = plugin.jobcounter.get(player);
                        int amount = amount1 - 1;
                        int amountplus = amount + 1;
                        int amount1plus = amount1 + 1;
                        plugin.jobcounter.replace(player, amountplus, amount1plus);

                        if(plugin.getConfig().getBoolean("enable-countermessage")) {
                            player.sendMessage(ChatColor.WHITE + Integer.toString(amount1plus) + "/100");
                        }

                        if (plugin.jobcounter.get(player) == 10) {
                            int loonmoney  = plugin.getConfig().getInt("fishermoney");
                            SolneRenGUI.economy.depositPlayer(player.getName(), loonmoney);
                            player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GOLD + plugin.getConfig().getInt("fishermoney") + "$" + ChatColor.GREEN + " by fishing 10 items from job fisher!");
                            plugin.jobcounter.replace(player, 0);

                        }

                    }

                }
            }else{

                // The count is kept only in the shared map under the Player object; nothing in
                // this handler saves it to a file.
                plugin.jobcounter.put(player,0);

            }

        }

    }
}
