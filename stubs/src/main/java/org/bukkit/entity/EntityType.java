// Stand-in for Bukkit's EntityType (the Bukkit API is not served here): the mobs the plugin
// names and those its config.yml and shops.yml name.
package org.bukkit.entity;

public enum EntityType {
    PIG, COW, CHICKEN, HORSE, MUSHROOM_COW, ZOMBIE, SKELETON, SPIDER, CREEPER, IRON_GOLEM, PHANTOM, BLAZE
}
