/*
 * Sets an online player's economy balance to a whole-number amount, for a command sender who is a
 * player holding the setmoney permission. The number of arguments picks the path: none or one
 * argument only prints usage or a lookup error, while two arguments look up the target, parse the
 * amount and replace the balance through the plugin's static economy handle.
 */
package solneren.solneren.commands;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.Lang;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /setmoney. Only players with SolneRenGUI.setmoney get a reply, and only the
 * two-argument form changes a balance.
 */
public class SetMoney implements CommandExecutor {

    SolneRenGUI plugin;

    public SetMoney(SolneRenGUI plugin) {
        this.plugin = plugin;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Senders that are not players, such as the console, skip every branch and reach return
        // false without any message.
        if(sender instanceof Player){
            Player player = (Player) sender;

            if(sender.hasPermission("SolneRenGUI.setmoney")){
               if(args.length == 0){

                   player.sendMessage(ChatColor.BLUE + "You need to give a player!");
                   player.sendMessage(ChatColor.BLUE + "/setmoney <player>");

               }else if(args.length == 1){

                   // Bukkit.getPlayer only resolves online players, so an offline or unknown name
                   // goes to the else branch.
                   Player p = Bukkit.getPlayer(args[0]);
                   if(p != null) {

                       player.sendMessage(ChatColor.BLUE + "You need to give a amount of money!");
                       player.sendMessage(ChatColor.BLUE + "/setmoney <player> <amount>");

                   }else{

                       player.sendMessage(ChatColor.RED + "The player you gave doesn't exist or isn't online!");

                   }

               }else if(args.length == 2){

                    Player p = Bukkit.getPlayer(args[0]);

                    if(p != null){

                        try {
                            // Integer.valueOf throws NumberFormatException for text, decimals or
                            // values outside int range, so "12.5" or "3000000000" ends in the
                            // catch below and leaves the balance untouched.
                            int targetmoney = Integer.valueOf(args[1]);
                            // Vault has no setter, so the whole balance is taken before the amount
                            // is deposited.
                            SolneRenGUI.economy.withdrawPlayer(p, SolneRenGUI.economy.getBalance(p));
                            // The deposit runs after the withdrawal, so with a balance of 40 and
                            // an amount of 100 the balance goes to 0 and then to 100.
                            SolneRenGUI.economy.depositPlayer(p.getName(), targetmoney);
                            player.sendMessage(ChatColor.GREEN + "setmoney complete!");
                            return true;
                        } catch (NumberFormatException e) {
                            player.sendMessage(Lang.NO_VALID_AMOUNT.get());
                        }

                    }else{
                        player.sendMessage(ChatColor.RED + "The player you gave doesn't exist or isn't online!");
                    }
               }

            }else{
                player.sendMessage(ChatColor.RED + "You do not have permissions for that!");
            }

        }
        // Every path except a completed set returns false, which makes Bukkit also show the
        // command's usage text; more than two arguments get only that usage text.
        return false;
    }
}
