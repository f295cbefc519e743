// Stand-in for Bukkit's Chicken (the Bukkit API is not served here).
package org.bukkit.entity;

public class Chicken extends LivingEntity {
}
