// Stand-in for Bukkit's IronGolem (the Bukkit API is not served here).
package org.bukkit.entity;

public class IronGolem extends LivingEntity {
}
