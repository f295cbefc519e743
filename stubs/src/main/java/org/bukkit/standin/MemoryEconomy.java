// Stand-in for an economy plugin behind Vault (neither is served here): balances in memory, by
// player name, starting at 0.
package org.bukkit.standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.OfflinePlayer;

public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getName().toLowerCase(), 0.0);
    }

    @Override
    public void depositPlayer(OfflinePlayer player, double amount) {
        depositPlayer(player.getName(), amount);
    }

    @Override
    public void depositPlayer(String playerName, double amount) {
        balances.merge(playerName.toLowerCase(), amount, Double::sum);
    }

    @Override
    public void withdrawPlayer(OfflinePlayer player, double amount) {
        balances.merge(player.getName().toLowerCase(), -amount, Double::sum);
    }
}
