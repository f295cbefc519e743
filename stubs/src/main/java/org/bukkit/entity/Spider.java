// Stand-in for Bukkit's Spider (the Bukkit API is not served here).
package org.bukkit.entity;

public class Spider extends LivingEntity {
}
