/*
 * Opens shop GUIs through the plugin once the commands.shop switch is on. With no argument it
 * opens the main shop under the shop permission. With one argument it looks the name up in the
 * plugin's shoplistconfig, ignoring case, and opens it through OpenAnyShop under the customshop
 * permission. It first requires that shoplistconfig and shoplistshops have the same size.
 */
package solneren.solneren.commands;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.Lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class shop implements CommandExecutor {

    SolneRenGUI plugin;

    public shop(SolneRenGUI plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Records whether any configured shop name matched the argument.
        boolean found = false;
        if(sender instanceof Player){
            Player player = (Player) sender;
            // With the switch off no message is sent and the call returns false.
            if(plugin.getConfig().getBoolean("commands.shop")) {

                if (args.length == 0) {
                    if(sender.hasPermission("SolneRenGUI.shop")){
                        plugin.OpenMainShop(player);
                        return true;
                    }else{
                        player.sendMessage(Lang.NO_PERMISSIONS.get());
                    }
                } else if (args.length == 1) {
                    // When the two shop lists differ in size, RESTART_PLUGIN is sent and no shop
                    // is looked up.
                    if (plugin.shoplistconfig.size() == plugin.shoplistshops.size()) {
                        if(sender.hasPermission("SolneRenGUI.customshop")){

                            for (String shop : plugin.shoplistconfig) {
                                // The match ignores case, so "FARM" opens a shop listed as "farm";
                                // every matching name in the list leads to an OpenAnyShop call.
                                if (args[0].toLowerCase().equals(shop.toLowerCase())) {
                                    plugin.OpenAnyShop(player, shop, 1);
                                    found = true;
                                }
                            }
                            if (!found) {
                                player.sendMessage(Lang.NO_SHOP_FOUND.get());
                            }
                            // An unknown name returns false after NO_SHOP_FOUND, so Bukkit also
                            // sends the usage text.
                            return found;
                        }else{
                            player.sendMessage(Lang.NO_PERMISSIONS.get());
                        }
                    }else {
                        player.sendMessage(Lang.RESTART_PLUGIN.get());
                    }
                }
            }
        }else{
            // Console senders get this line on standard output only.
            System.out.println(Lang.REAL_PLAYER.get());
        }
        // False unless a shop opened, so Bukkit also sends the plugin.yml usage text.
        return false;
    }
}
