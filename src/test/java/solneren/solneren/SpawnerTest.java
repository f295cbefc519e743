package solneren.solneren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 15 and 16: spawner pick-up and placing, and the anvil guard. spawnerbreakmaterial.1 is
 * DIAMOND_PICKAXE with silk1 true; .2 is GOLDEN_PICKAXE with silk2 false.
 */
class SpawnerTest {

    /**
     * The item a ZOMBIE spawner pick-up yields, as the inv and drop lines print it; its name holds
     * the mob between the §2 and §3 colour codes.
     */
    private static final String ZOMBIE_SPAWNER = "SPAWNER x1 name=\"§2[§3ZOMBIE_SPAWNER§2]\"";

    @TempDir
    Path dir;

    StandIn server;

    @BeforeEach
    void start() throws Exception {
        // A new server per test keeps inventories and held slots from leaking between tests.
        server = StandIn.start(dir);
        server.run("join alice");
    }

    @Test
    void aSpawnerBrokenWithTheSilkTouchToolBecomesANamedItemThatPlacesItsMob() throws Exception {
        server.run("give alice DIAMOND_PICKAXE 1 SILK_TOUCH 1");
        assertEquals("[to alice] §aYou got a ZOMBIE spawner!\n", server.run("break alice SPAWNER ZOMBIE"));
        assertEquals("[inventory alice]\n  slot 0: DIAMOND_PICKAXE x1 enchants={SILK_TOUCH=1}\n  slot 1: " + ZOMBIE_SPAWNER + "\n", server.run("inv alice"));

        assertEquals("[server] alice placed SPAWNER spawning ZOMBIE\n", server.run("hold alice 1", "place alice"));
    }

    @Test
    void theToolsFollowTheirSilkSwitches() throws Exception {
        server.run("give alice DIAMOND_PICKAXE 1", "give alice GOLDEN_PICKAXE 1", "give alice STONE 1");

        // Slot 0 is still held: the diamond pickaxe without Silk Touch, which silk1 refuses.
        assertEquals("[to alice] §cYou need Silk Touch to pick up a spawner!\n", server.run("break alice SPAWNER ZOMBIE"));
        assertEquals("[to alice] §aYou got a BLAZE spawner!\n", server.run("hold alice 1", "break alice SPAWNER BLAZE"));
        assertEquals("", server.run("hold alice 2", "break alice SPAWNER BLAZE"));
        // The BLAZE spawner landed in slot 3, the first free slot after the three given items.
        assertEquals("[server] alice placed SPAWNER spawning BLAZE\n", server.run("hold alice 3", "place alice"));
        // The unnamed SPAWNER from give fills the emptied held slot and, with no mob in its name,
        // places PIG.
        assertEquals("[server] alice placed SPAWNER spawning PIG\n", server.run("give alice SPAWNER 1", "place alice"));
    }

    @Test
    void aProtectedSpawnerGivesNothingAndOneThatDoesNotFitDrops() throws Exception {
        server.run("give alice GOLDEN_PICKAXE 1");
        assertEquals("", server.run("protected-break alice SPAWNER ZOMBIE"));
        assertEquals("[inventory alice]\n  slot 0: GOLDEN_PICKAXE x1\n", server.run("inv alice"));

        // 2240 is 35 stacks of 64, which with the pickaxe leave no free slot, so the next spawner
        // is dropped.
        server.run("give alice DIRT 2240");
        // The drop line comes before the message, and the message is still sent.
        assertEquals("[server] dropped " + ZOMBIE_SPAWNER + "\n[to alice] §aYou got a ZOMBIE spawner!\n", server.run("break alice SPAWNER ZOMBIE"));
    }

    @Test
    void aSpawnerCannotBeTakenRenamedOutOfAnAnvilAStoneCan() throws Exception {
        // The golden pickaxe needs no Silk Touch, so the spawner goes to slot 1, which is held
        // when the anvil opens with the name Fancy.
        server.run("give alice GOLDEN_PICKAXE 1", "break alice SPAWNER ZOMBIE", "hold alice 1", "anvil alice Fancy");
        // Slot 2 is the anvil's result; taking a renamed spawner prints nothing.
        assertEquals("", server.run("click alice 2"));
        // The spawner keeps its slot and its original name.
        assertEquals("[inventory alice]\n  slot 0: GOLDEN_PICKAXE x1\n  slot 1: " + ZOMBIE_SPAWNER + "\n", server.run("inv alice"));

        server.run("give alice STONE 5", "hold alice 2", "anvil alice Fancy");
        assertEquals("[server] alice took STONE x5 name=\"Fancy\"\n", server.run("click alice 2"));
    }
}
