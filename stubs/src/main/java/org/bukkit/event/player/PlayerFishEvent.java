// Stand-in for Bukkit's PlayerFishEvent (the Bukkit API is not served here): a catch on the hook.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerFishEvent extends Event {
    private final Player player;
    private final Entity caught;

    public PlayerFishEvent(Player player, Entity caught) {
        this.player = player;
        this.caught = caught;
    }

    public Player getPlayer() {
        return player;
    }

    /** The caught entity, an Item for a caught item, or null. */
    public Entity getCaught() {
        return caught;
    }
}
