/*
 * Starts the plugin over a temporary directory in three ways and checks the startup log, the files
 * written and the first command answers: a first start with an economy, a start without one, and a
 * second start over an edited config.yml.
 */
package solneren.solneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 1: the start through onEnable, with and without an economy provider.
 */
class EnableTest {

    /**
     * JUnit gives each test its own empty directory, so every test begins with a first start.
     */
    @TempDir
    Path dir;

    @Test
    void firstStartWritesTheFilesAndAnswersCommands() throws Exception {
        StandIn server = StandIn.start(dir);

        Path data = dir.resolve("plugins/SolneRenGUI");
        assertTrue(Files.exists(data.resolve("config.yml")));
        assertTrue(Files.exists(data.resolve("shops.yml")));
        assertTrue(Files.exists(data.resolve("playerjobs.yml")));
        assertTrue(server.started.endsWith("[INFO] [SolneRenGUI] Done!\n"), server.started);
        // A player who never received money sees $0, and the console gets the real-player text
        // followed by the usage line.
        assertEquals("[to alice] §aYour balance: §6$0\n", server.run("join alice", "cmd alice /balance"));
        assertEquals("You need to be a real player to do that!\n[console] /balance [player]\n", server.run("console /balance"));
    }

    @Test
    void withoutAnEconomyThePluginDisablesItself() throws Exception {
        StandIn server = StandIn.startWithoutEconomy(dir);

        assertTrue(server.started.contains("[SEVERE] [SolneRenGUI] Disabled due to no Vault dependency found!\n"), server.started);
        assertTrue(server.started.endsWith("[INFO] [SolneRenGUI] Disabling SolneRenGUI\n"), server.started);
        assertFalse(server.started.contains("Done!"), server.started);
        // With the plugin disabled, its commands are unknown to the server.
        assertEquals("[to alice] Unknown command. Type \"/help\" for help.\n", server.run("join alice", "cmd alice /balance"));
    }

    @Test
    void newKeysOfTheBundledConfigAreMergedIntoAnExistingOne() throws Exception {
        Path config = dir.resolve("plugins/SolneRenGUI/config.yml");
        StandIn.start(dir);
        // Deleting the minimum-amount line and changing minermoney to 7 lets the next start show
        // both rules at once: a missing key is added from the bundled config, and an existing
        // value is kept.
        Files.writeString(config, Files.readString(config).replace("minimum-amount: 1\n", "").replace("minermoney: 100", "minermoney: 7"));

        StandIn server = StandIn.start(dir);

        assertTrue(server.started.contains("There are updates found for config.yml!"), server.started);
        String merged = Files.readString(config);
        assertTrue(merged.contains("minimum-amount: 1\n"), merged);
        assertTrue(merged.contains("minermoney: 7\n"), merged);
    }
}
