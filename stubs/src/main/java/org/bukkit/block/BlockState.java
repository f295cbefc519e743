// Stand-in for Bukkit's BlockState (the Bukkit API is not served here).
package org.bukkit.block;

public class BlockState {
    final Block block;

    BlockState(Block block) {
        this.block = block;
    }
}
