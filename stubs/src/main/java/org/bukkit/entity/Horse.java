// Stand-in for Bukkit's Horse (the Bukkit API is not served here).
package org.bukkit.entity;

public class Horse extends LivingEntity {
}
