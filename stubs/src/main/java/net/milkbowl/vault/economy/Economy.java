// Stand-in for Vault's Economy interface (Vault is not served here): the members the plugin
// calls. org.bukkit.standin.MemoryEconomy provides it in the stand-in server.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
    double getBalance(OfflinePlayer player);

    void depositPlayer(OfflinePlayer player, double amount);

    void depositPlayer(String playerName, double amount);

    void withdrawPlayer(OfflinePlayer player, double amount);
}
