// Stand-in for Bukkit's Material (the Bukkit API is not served here): the materials the plugin
// names, and those its config.yml and shops.yml name.
package org.bukkit;

public enum Material {
    AIR, STONE, GRANITE, DIORITE, ANDESITE, GRASS_BLOCK, DIRT, COBBLESTONE, OAK_PLANKS, SPRUCE_PLANKS, BIRCH_PLANKS,
    JUNGLE_PLANKS, ACACIA_PLANKS, DARK_OAK_PLANKS, SAND, RED_SAND, GRAVEL, OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG,
    ACACIA_LOG, DARK_OAK_LOG, GLASS, SANDSTONE, WHITE_WOOL, ORANGE_WOOL, MAGENTA_WOOL, LIGHT_BLUE_WOOL, YELLOW_WOOL,
    LIME_WOOL, PINK_WOOL, GRAY_WOOL, BRICKS, BOOKSHELF, MOSSY_COBBLESTONE, OBSIDIAN, ICE, SNOW_BLOCK, CLAY, PUMPKIN,
    NETHERRACK, SOUL_SAND, GLOWSTONE, STONE_BRICKS, MELON, END_STONE, QUARTZ_BLOCK, TERRACOTTA, PACKED_ICE,
    COAL_BLOCK, GOLD_ORE, IRON_ORE, DIAMOND_ORE, REDSTONE_ORE, EMERALD_ORE, SPAWNER, ENCHANTING_TABLE, BARRIER,
    RED_STAINED_GLASS_PANE, GREEN_STAINED_GLASS_PANE, LIGHT_BLUE_STAINED_GLASS_PANE, MAGENTA_STAINED_GLASS_PANE,
    PLAYER_HEAD, COMPASS, PAPER, STICK, BOW, FISHING_ROD, SADDLE, NAME_TAG, ENCHANTED_BOOK, COD, SALMON, PUFFERFISH,
    DIAMOND_SWORD, DIAMOND_PICKAXE, GOLDEN_PICKAXE;

    /** The material of that name, any case, "minecraft:" and spaces allowed; null when unknown. */
    public static Material matchMaterial(String name) {
        String key = name.toUpperCase().replaceFirst("^MINECRAFT:", "").replaceAll("\\s+", "_");
        for (Material material : values()) {
            if (material.name().equals(key)) {
                return material;
            }
        }
        return null;
    }
}
