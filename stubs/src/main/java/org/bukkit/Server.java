// Stand-in for Bukkit's Server (the Bukkit API is not served here): what the plugin asks of the
// host. org.bukkit.standin.StandInServer implements it.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    /** An online player by exact name, else the online player whose name starts with it. */
    Player getPlayer(String name);

    OfflinePlayer getOfflinePlayer(String name);

    CommandSender getConsoleSender();
}
