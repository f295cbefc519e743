/*
 * Transfers money from the sending player to another online player. After the commands.pay switch
 * and pay permission pass, two arguments are read as target name and amount. The amount must
 * parse, the target must differ from the sender, the amount must be at least the configured
 * minimum-amount, and the sender's balance must cover it. Only then is the sender charged and the
 * target credited, and both are messaged. Every rejection sends one message and ends at return
 * false.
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

public class Pay implements CommandExecutor {

    /**
     * Used to read the config switch and minimum-amount.
     */
    SolneRenGUI plugin;

    public Pay(SolneRenGUI plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            // With the switch off no message is sent and the call returns false.
            if(plugin.getConfig().getBoolean("commands.pay")) {
                if (sender.hasPermission("SolneRenGUI.pay")) {
                    if (args.length == 0) {
                        player.sendMessage(Lang.NEED_PLAYER_AND_AMOUNT.get());
                        player.sendMessage(Lang.PAYCOMMAND_EXAMPLE.get());
                    } else if (args.length == 1) {
                        // With only a name, the target's online status is checked first, so an
                        // offline name is reported before the missing amount.
                        Player p = Bukkit.getServer().getPlayer(args[0]);
                        if (p != null) {
                            player.sendMessage(Lang.NEED_AMOUNT.get());
                            player.sendMessage(Lang.PAYCOMMAND_EXAMPLE.get());
                        } else {
                            player.sendMessage(Lang.PLAYER_NOT_ONLINE.get());
                        }
                    } else if (args.length == 2) {
                        Player p = Bukkit.getServer().getPlayer(args[0]);
                        if (p != null) {
                            // The sender's balance is read before the amount is parsed; an
                            // unparsable amount still goes to NO_VALID_AMOUNT.
                            Double playermoneyamount = SolneRenGUI.economy.getBalance(player);
                            try {
                                Double amounttogive = Double.valueOf(args[1]);
                                // getDouble yields 0.0 when minimum-amount is absent, so any
                                // amount of 0 or more then passes the minimum check.
                                Double minamount = plugin.getConfig().getDouble("minimum-amount");
                                // The self-payment check compares names, so paying yourself sends
                                // CANNOT_DO_THAT before any amount checks.
                                if (!player.getName().equals(p.getName())) {
                                    // Together the two tests mean "at least the minimum": with
                                    // minimum-amount 10, paying 10 passes and paying 9.99 gets
                                    // MINIMUM_AMOUNT.
                                    if (amounttogive > minamount || amounttogive.equals(minamount)) {
                                        // The balance must be at least the amount: with 100 held,
                                        // paying 100 passes and paying 100.01 sends
                                        // INSUFFICIENT_MONEY.
                                        if (playermoneyamount > amounttogive || playermoneyamount.equals(amounttogive)) {
                                            // The sender is charged first, then the same amount is
                                            // credited to the target.
                                            SolneRenGUI.economy.withdrawPlayer(player, amounttogive);
                                            SolneRenGUI.economy.depositPlayer(p, amounttogive);
                                            player.sendMessage(Lang.PAYMENT_COMPLETE.get());
                                            // The amount shown to the receiver is formatted with
                                            // the payer passed to GetFormattedAmount, and
                                            // %playername% is the payer's name.
                                            p.sendMessage(Lang.PLAYER_RECEIVED_MONEY.get().replace("%amounttogive%", GetFormattedAmount.FormatAmount(player, amounttogive)).replace("%playername%", player.getName()));
                                            return true;
                                        } else {
                                            player.sendMessage(Lang.INSUFFICIENT_MONEY.get());
                                        }
                                    } else {
                                        // The formatted minimum carries the currency symbol.
                                        player.sendMessage(Lang.MINIMUM_AMOUNT.get().replace("%minimumamount%", GetFormattedAmount.FormatAmount(player, minamount)));
                                    }
                                } else {
                                    player.sendMessage(Lang.CANNOT_DO_THAT.get());
                                }
                            } catch (NumberFormatException e) {
                                player.sendMessage(Lang.NO_VALID_AMOUNT.get());
                            }
                        } else {
                            player.sendMessage(Lang.PLAYER_NOT_ONLINE.get());
                        }
                    }
                } else {
                    player.sendMessage(Lang.NO_PERMISSIONS.get());
                }
            }
        }else{
            System.out.println(Lang.REAL_PLAYER.get());
        }
        // False unless the payment was made, so Bukkit also sends the plugin.yml usage text.
        return false;
    }
}
