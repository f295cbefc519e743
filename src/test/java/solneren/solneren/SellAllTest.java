/*
 * Fills alice's inventory, runs /sellall with and without a material, and checks the sale message,
 * the balance and what stays in the inventory.
 */
package solneren.solneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 9: /sellall sells by the shops.yml entries, an item matching only with the same enchantment
 * or spawner name. STONE sells for 2, GRANITE for 1, the MENDING 1 book for 100, the ZOMBIE
 * spawner for 1000.
 */
class SellAllTest {

    @TempDir
    Path dir;

    StandIn server;

    @BeforeEach
    void start() throws Exception {
        server = StandIn.start(dir);
        // 70 STONE fill slots 0 and 1, GRANITE fills slot 2, and PAPER, which has no shop entry,
        // fills slot 3.
        server.run("join alice", "give alice STONE 70", "give alice GRANITE 10", "give alice PAPER 5");
    }

    @Test
    void sellAllSellsEverySellableStack() throws Exception {
        // 70 × 2 + 10 × 1 = 150 for 80 items; the PAPER stays.
        assertTrue(server.run("cmd alice /sellall").startsWith("[to alice] §aYou sold 80 items for $150!\n"));
        assertEquals("[inventory alice]\n  slot 3: PAPER x5\n", server.run("inv alice"));
        assertTrue(server.run("cmd alice /balance").startsWith("[to alice] §aYour balance: §6$150\n"));
    }

    @Test
    void enchantedAndSpawnerItemsSellOnlyWhenTheyMatchTheirEntry() throws Exception {
        // hold alice 9 selects the Silk Touch pickaxe in slot 9, so breaking the ZOMBIE spawner
        // adds a named spawner to the inventory.
        server.run("give alice ENCHANTED_BOOK 1 MENDING 1", "give alice ENCHANTED_BOOK 1 MENDING 2",
                "give alice DIAMOND_SWORD 1 KNOCKBACK 2", "give alice DIAMOND_SWORD 1", "give alice SPAWNER 1",
                "give alice DIAMOND_PICKAXE 1 SILK_TOUCH 1", "hold alice 9", "break alice SPAWNER ZOMBIE");

        // 83 items = 80 + 3: the MENDING 1 book (100), the ZOMBIE spawner (1000) and the KNOCKBACK
        // 2 sword, which by the total of 1300 sells for 50. The MENDING 2 book, the plain sword,
        // the unnamed spawner and the pickaxe match no entry and stay.
        assertTrue(server.run("cmd alice /sellall").startsWith("[to alice] §aYou sold 83 items for $1,300!\n"));
        assertEquals("[inventory alice]\n  slot 3: PAPER x5\n  slot 5: ENCHANTED_BOOK x1 stored={MENDING=2}\n"
                + "  slot 7: DIAMOND_SWORD x1\n  slot 8: SPAWNER x1\n  slot 9: DIAMOND_PICKAXE x1 enchants={SILK_TOUCH=1}\n",
                server.run("inv alice"));
    }

    @Test
    void aStackIsSoldOnceThoughTwoEntriesSellItsMaterial() throws Exception {
        Path shops = dir.resolve("plugins/SolneRenGUI/shops.yml");
        // A second STONE entry with sell 2 is added under Enchanting; 70 × 2 = 140 shows the
        // stacks were paid once, not twice.
        Files.writeString(shops, Files.readString(shops).replace("Enchanting:\n", "Enchanting:\n  '3': {material: STONE, meta: Stone, buy: 4, sell: 2}\n"));
        server = StandIn.start(dir);
        server.run("join alice", "give alice STONE 70");

        assertEquals("[to alice] §aYou sold 70 items for $140!\n", server.run("cmd alice /sellall"));
        assertTrue(server.run("cmd alice /balance").startsWith("[to alice] §aYour balance: §6$140\n"));
        // After the sale no STONE is left, so the material form finds nothing and the usage line
        // follows.
        assertEquals("[to alice] §cNo items found to sell!\n[to alice] /sellall [material]\n", server.run("cmd alice /sellall stone"));
    }

    @Test
    void sellAllOfOneMaterialSellsOnlyThatMaterial() throws Exception {
        // The lower-case name still matches STONE, and only its 70 × 2 = 140 is sold.
        assertTrue(server.run("cmd alice /sellall stone").startsWith("[to alice] §aYou sold 70 STONE for $140!\n"));
        assertEquals("[inventory alice]\n  slot 2: GRANITE x10\n  slot 3: PAPER x5\n", server.run("inv alice"));
    }

    @Test
    void sellAllAnswersAirAnUnknownNameAndMissingItems() throws Exception {
        assertTrue(server.run("cmd alice /sellall AIR").startsWith("[to alice] §cYou can't sell air!\n"));
        assertTrue(server.run("cmd alice /sellall nosuchitem").startsWith("[to alice] §cThat item doesn't exist!\n"));
        assertTrue(server.run("cmd alice /sellall OBSIDIAN").startsWith("[to alice] §cNo items found to sell!\n"));
        server.run("join bob");
        assertTrue(server.run("cmd bob /sellall").startsWith("[to bob] §cNo items found to sell!\n"));
    }
}
