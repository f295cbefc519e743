// Stand-in for Bukkit's Zombie (the Bukkit API is not served here).
package org.bukkit.entity;

public class Zombie extends LivingEntity {
}
