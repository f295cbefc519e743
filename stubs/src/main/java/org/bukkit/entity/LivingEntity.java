// Stand-in for Bukkit's LivingEntity (the Bukkit API is not served here). The stand-in server
// makes the subclass named after the EntityType (IRON_GOLEM is an IronGolem) where there is one.
package org.bukkit.entity;

public class LivingEntity extends Entity {
    private Player killer;

    /** The player who killed this entity, or null. */
    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
