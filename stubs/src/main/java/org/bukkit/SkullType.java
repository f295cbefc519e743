// Stand-in for Bukkit's SkullType (the Bukkit API is not served here).
package org.bukkit;

public enum SkullType {
    PLAYER
}
