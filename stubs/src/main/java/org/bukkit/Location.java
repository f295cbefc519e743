// Stand-in for Bukkit's Location (the Bukkit API is not served here): a place in the world, with
// no coordinates, as nothing the plugin does reads them.
package org.bukkit;

public class Location {
}
