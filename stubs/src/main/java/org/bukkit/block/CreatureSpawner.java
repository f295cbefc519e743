// Stand-in for Bukkit's CreatureSpawner (the Bukkit API is not served here).
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
    private EntityType spawnedType;

    CreatureSpawner(Block block) {
        super(block);
        spawnedType = block.spawnedType;
    }

    public EntityType getSpawnedType() {
        return spawnedType;
    }

    public void setSpawnedType(EntityType type) {
        spawnedType = type;
    }

    /** Writes the mob back to the spawner block. */
    public boolean update() {
        block.spawnedType = spawnedType;
        return true;
    }
}
