/*
 * Each test lists alice under one job by rewriting playerjobs.yml and reloading it, then sends
 * break, kill or fish events and checks the payout message and the balance.
 */
package solneren.solneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 17: the jobs pay the players listed in playerjobs.yml. A listed player's first event only
 * starts the counter, which all jobs share, so each test lists alice under one job only.
 * minermoney, lumberjackmoney and killermoney are 100, fishermoney 50.
 */
class JobsTest {

    @TempDir
    Path dir;

    StandIn server;

    @BeforeEach
    void start() throws Exception {
        server = StandIn.start(dir);
        // alice is op so that her /sreload passes the permission check; bob is never listed.
        server.run("join alice", "op alice", "join bob");
    }

    /** Lists alice under the job, as an admin would, and re-reads playerjobs.yml. */
    private void listAliceUnder(String job) throws Exception {
        // Writes the whole file, so any job listed before is dropped.
        Files.writeString(dir.resolve("plugins/SolneRenGUI/playerjobs.yml"), job + ":\n- alice\n");
        server.run("cmd alice /sreload");
    }

    private String balance(String player) throws Exception {
        // Keeps the first output line without its newline.
        return server.run("cmd " + player + " /balance").split("\n")[0];
    }

    @Test
    void minerIsPaidAtEachHundredthCountedStoneOrOre() throws Exception {
        listAliceUnder("miner");
        // The first STONE starts the counter and 99 more count, so nothing is paid yet. DIRT does
        // not count, and DIAMOND_ORE is the 100th counted block.
        server.run("break alice STONE");
        assertFalse(server.repeat(99, "break alice STONE").contains("You got"));
        server.run("break alice DIRT");
        assertEquals("[to alice] §aYou got §6100§a by mining 100 blocks in job Miner!\n", server.run("break alice DIAMOND_ORE"));
        // 100 IRON_ORE breaks make a second 100, so the balance is 200.
        server.repeat(100, "break alice IRON_ORE");
        assertEquals("[to alice] §aYour balance: §6$200", balance("alice"));
    }

    @Test
    void lumberjackIsPaidAtTheHundredthLog() throws Exception {
        listAliceUnder("lumberjack");
        // One break starts the counter and 99 count, so after 100 logs nothing is paid, and the
        // SPRUCE_LOG is the 100th.
        server.repeat(100, "break alice OAK_LOG");
        assertEquals("[to alice] §aYour balance: §6$0", balance("alice"));
        assertEquals("[to alice] §aYou got §6100$§a by destroying 100 logs from job lumberjack!\n", server.run("break alice SPRUCE_LOG"));
    }

    @Test
    void killerIsPaidAtTheHundredthListedMob() throws Exception {
        listAliceUnder("killer");
        server.run("kill alice ZOMBIE");
        // ZOMBIE starts the counter and the 99 cows count. The balance stays 0 after the blazes,
        // so blazes do not count, and IRON_GOLEM makes 100.
        server.repeat(99, "kill alice COW");
        server.repeat(5, "kill alice BLAZE");
        assertEquals("[to alice] §aYour balance: §6$0", balance("alice"));
        assertEquals("[to alice] §aYou got §6100$§a by killing 100 entity's from job killer!\n", server.run("kill alice IRON_GOLEM"));
    }

    @Test
    void fisherIsPaidAtTheTenthListedCatch() throws Exception {
        listAliceUnder("fisher");
        // COD starts the counter, 9 SALMON count, STICK does not, and PUFFERFISH is the 10th
        // catch, paying fishermoney 50.
        server.run("fish alice COD");
        server.repeat(9, "fish alice SALMON");
        server.run("fish alice STICK");
        assertEquals("[to alice] §aYour balance: §6$0", balance("alice"));
        assertEquals("[to alice] §aYou got §650$§a by fishing 10 items from job fisher!\n", server.run("fish alice PUFFERFISH"));
    }

    @Test
    void noOneElseNorACancelledBreakIsPaidAndASwitchedOffJobPaysNothing() throws Exception {
        listAliceUnder("miner");
        // Cancelled breaks by alice and events by bob, who is not listed, pay nothing.
        server.repeat(101, "protected-break alice STONE");
        server.repeat(101, "break bob STONE");
        server.repeat(101, "kill bob ZOMBIE");
        assertEquals("[to bob] §aYour balance: §6$0", balance("bob"));

        Path config = dir.resolve("plugins/SolneRenGUI/config.yml");
        Files.writeString(config, Files.readString(config).replace("enable-minerjob: true", "enable-minerjob: false"));
        server.run("cmd alice /sreload");
        // With the job on, 101 breaks would reach 100 counted; switched off, they leave alice at
        // 0.
        server.repeat(101, "break alice STONE");
        assertEquals("[to alice] §aYour balance: §6$0", balance("alice"));
    }
}
