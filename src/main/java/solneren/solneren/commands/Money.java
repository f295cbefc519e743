/*
 * Shows balances read from the shared economy once the commands.bal config switch is on. With no
 * arguments it reports the sender's own balance under the bal permission. With one player name it
 * reports that online player's balance under the separate balothers permission. In both cases the
 * amount is formatted for the viewer, and console senders get one line on standard output.
 */
package solneren.solneren.commands;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.GetFormattedAmount;
import solneren.solneren.files.Lang;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Money implements CommandExecutor {

    /**
     * Held only to read the config switch for this command.
     */
    SolneRenGUI plugin;

    public Money(SolneRenGUI plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            // With the switch off the player gets no message and the call returns false.
            if(plugin.getConfig().getBoolean("commands.bal")) {
                if (args.length == 0) {
                    // The permission checked depends on the argument count, so holding balothers
                    // alone lets a player view others but not themselves.
                    if (sender.hasPermission("SolneRenGUI.bal")) {
                        Double amount = SolneRenGUI.economy.getBalance(player);
                        player.sendMessage(Lang.CHECK_BALANCE.get().replace("%amountofmoney%", GetFormattedAmount.FormatAmount(player, amount)));
                        return true;
                    }else {
                        player.sendMessage(Lang.NO_PERMISSIONS.get());
                    }
                } else if (args.length == 1) {
                    if (sender.hasPermission("SolneRenGUI.balothers")) {
                        // Only online players are found, so an offline name reports
                        // PLAYER_NOT_ONLINE.
                        Player playertocheck = Bukkit.getPlayer(args[0]);
                        if (playertocheck != null) {
                            Double amount = SolneRenGUI.economy.getBalance(playertocheck);
                            // The target's balance is formatted with the viewing player passed to
                            // GetFormattedAmount, and %playername% takes the target's name.
                            player.sendMessage(Lang.CHECK_BALANCE_OTHER_PLAYER.get().replace("%playername%", playertocheck.getName()).replace("%amountofmoney%", GetFormattedAmount.FormatAmount(player, amount)));
                            return true;
                        } else {
                            player.sendMessage(Lang.PLAYER_NOT_ONLINE.get());
                        }
                    }else {
                        player.sendMessage(Lang.NO_PERMISSIONS.get());
                    }
                }
            }
        }else {
            System.out.println(Lang.REAL_PLAYER.get());
        }
        // False unless a balance was shown, so Bukkit also sends the plugin.yml usage text; with
        // more than one argument that is the only reply.
        return false;
    }
}
