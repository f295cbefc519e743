// Stand-in for Bukkit's Skeleton (the Bukkit API is not served here).
package org.bukkit.entity;

public class Skeleton extends LivingEntity {
}
