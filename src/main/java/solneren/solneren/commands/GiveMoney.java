/*
 * Deposits a typed amount into an online player's account through the shared economy, without
 * taking it from anyone, once the commands.givemoney config switch is on and the sender has the
 * givemoney permission. Arguments are a player name then an amount; fewer than two gets a prompt
 * plus an example. A bad number or an offline target each get their own message, and a successful
 * deposit messages both giver and receiver.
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

public class GiveMoney implements CommandExecutor {
    /**
     * Held only to read the config switch for this command.
     */
    SolneRenGUI plugin;

    public GiveMoney(SolneRenGUI plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player player) {
            // With the switch off nothing is sent to the player, and the method falls through to
            // return false.
            if(plugin.getConfig().getBoolean("commands.givemoney")) {
                if (sender.hasPermission("SolneRenGUI.givemoney")) {
                    // Any argument count other than 0, 1 or 2 sends nothing of its own and ends at
                    // return false.
                    if (args.length == 0) {
                        player.sendMessage(Lang.NEED_PLAYER_AND_AMOUNT.get());
                        player.sendMessage(Lang.GIVEMONEYCOMMAND_EXAMPLE.get());
                    } else if (args.length == 1) {
                        player.sendMessage(Lang.NEED_AMOUNT.get());
                        player.sendMessage(Lang.GIVEMONEYCOMMAND_EXAMPLE.get());
                    } else if (args.length == 2) {
                        // Looks up an online player only, so an offline name gives null and the
                        // PLAYER_NOT_ONLINE branch.
                        Player p = Bukkit.getPlayer(args[0]);
                        if (p != null) {
                            try {
                                // Parses the amount once up front so that a non-numeric value,
                                // or NaN or Infinity, throws before any deposit happens.
                                if (!Double.isFinite(Double.valueOf(args[1]))) throw new NumberFormatException(args[1]);
                                // Any finite value, zero included, reaches depositPlayer as
                                // parsed; for example "12.5" deposits 12.5.
                                SolneRenGUI.economy.depositPlayer(p, Double.valueOf(args[1]));
                                player.sendMessage(Lang.GIVEMONEY_COMPLETE.get());
                                // The amount is formatted with the giver passed to
                                // GetFormattedAmount, not the receiver, and %playername% becomes
                                // the giver's name.
                                p.sendMessage(Lang.PLAYER_RECEIVED_MONEY.get().replace("%amounttogive%", GetFormattedAmount.FormatAmount(player, Double.valueOf(args[1]))).replace("%playername%", player.getName()));
                                return true;
                            } catch (NumberFormatException e) {
                                player.sendMessage(Lang.NO_VALID_AMOUNT.get());
                            }

                        } else {
                            player.sendMessage(Lang.PLAYER_NOT_ONLINE.get());
                        }
                    }
                }else{
                    player.sendMessage(Lang.NO_PERMISSIONS.get());
                }
            }
        } else{
            // A console or other non-player sender only gets this line on standard output, not a
            // chat message.
            System.out.println(Lang.REAL_PLAYER.get());
        }
        // False unless money was given, so Bukkit also sends the usage text from plugin.yml.
        return false;
    }
}
