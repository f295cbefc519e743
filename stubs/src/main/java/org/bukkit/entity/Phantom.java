// Stand-in for Bukkit's Phantom (the Bukkit API is not served here).
package org.bukkit.entity;

public class Phantom extends LivingEntity {
}
