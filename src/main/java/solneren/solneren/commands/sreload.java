/*
 * Re-reads config.yml, shops.yml and playerjobs.yml in that order when a player with
 * SolneRenGUI.sreload runs the command, then confirms. A player without that permission gets the
 * no-permission message, and any other sender only gets a plain line on standard output.
 */
package solneren.solneren.commands;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.Lang;
import solneren.solneren.files.PlayerJobsConfig;
import solneren.solneren.files.Shops;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Re-reads config.yml, shops.yml and playerjobs.yml from disk.
 */
public class sreload implements CommandExecutor {

    SolneRenGUI plugin;

    public sreload(SolneRenGUI plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player player){
            if(sender.hasPermission("SolneRenGUI.sreload")){
                plugin.reloadConfig();
                Shops.reload();
                PlayerJobsConfig.reload();
                player.sendMessage(Lang.RELOAD_COMPLETE.get());
            }else{
                player.sendMessage(Lang.NO_PERMISSIONS.get());
            }
        }else{
            System.out.println(Lang.REAL_PLAYER.get());
        }
        // Returns true on every path, so the server adds no usage line, and the console's answer
        // is the real-player text alone.
        return true;
    }
}
