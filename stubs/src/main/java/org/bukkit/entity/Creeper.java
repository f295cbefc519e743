// Stand-in for Bukkit's Creeper (the Bukkit API is not served here).
package org.bukkit.entity;

public class Creeper extends LivingEntity {
}
