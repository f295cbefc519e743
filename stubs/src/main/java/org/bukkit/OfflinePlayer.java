// Stand-in for Bukkit's OfflinePlayer (the Bukkit API is not served here).
package org.bukkit;

public interface OfflinePlayer {
    String getName();

    boolean hasPlayedBefore();
}
