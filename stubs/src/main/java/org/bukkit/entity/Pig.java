// Stand-in for Bukkit's Pig (the Bukkit API is not served here).
package org.bukkit.entity;

public class Pig extends LivingEntity {
}
