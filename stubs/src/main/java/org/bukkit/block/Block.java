// Stand-in for Bukkit's Block (the Bukkit API is not served here): one block, and for a spawner
// the mob it spawns.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class Block {
    private final Material type;
    EntityType spawnedType;

    public Block(Material type, EntityType spawnedType) {
        this.type = type;
        this.spawnedType = spawnedType;
    }

    public Material getType() {
        return type;
    }

    /** A copy of the block's state; a spawner's is a CreatureSpawner, written back by update(). */
    public BlockState getState() {
        return type == Material.SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
    }

    /** The mob a spawner block spawns, or null. */
    public EntityType getSpawnedType() {
        return spawnedType;
    }
}
