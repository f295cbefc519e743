/*
 * Greets returning players with their balance when they join. The greeting is sent only if the
 * player has played before and the "enable-joinmessage" config flag is true. The player's balance
 * comes from the plugin's shared static economy and is formatted. It replaces "%balance%" in the
 * configured text, and '&' colour codes are then turned into chat colours.
 */
package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.GetFormattedAmount;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    SolneRenGUI plugin;

    public JoinEvent(SolneRenGUI plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin (PlayerJoinEvent e){
        Player player = e.getPlayer();
        // The player is looked up by name, and hasPlayedBefore is false on a first join, so new
        // players get no greeting.
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(player.getName());
        if(offlinePlayer.hasPlayedBefore()){
            if(plugin.getConfig().getBoolean("enable-joinmessage")){
                Double amountofmoney = SolneRenGUI.economy.getBalance(player);
                String joinmessage = plugin.getConfig().getString("joinmessage").replace("%balance%", GetFormattedAmount.FormatAmount(player, amountofmoney));
                // Colours are translated after the substitution, so any '&' codes in the formatted
                // amount are coloured too.
                joinmessage = ChatColor.translateAlternateColorCodes('&',joinmessage);
                player.sendMessage(joinmessage);
            }
        }
    }

}
