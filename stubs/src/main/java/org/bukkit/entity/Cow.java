// Stand-in for Bukkit's Cow (the Bukkit API is not served here).
package org.bukkit.entity;

public class Cow extends LivingEntity {
}
