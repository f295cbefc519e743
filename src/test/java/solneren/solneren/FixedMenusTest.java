package solneren.solneren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 18: the older fixed-menu handlers are registered beside the others. They know their menus
 * by title only, so a section page titled like a fixed menu reaches both handlers.
 */
class FixedMenusTest {

    @TempDir
    Path dir;

    /** Starts, sets the display names (section, name, section, name ...) and starts again. */
    private StandIn startWithDisplayNames(String... sectionsAndNames) throws Exception {
        StandIn.start(dir);
        File configFile = dir.resolve("plugins/SolneRenGUI/config.yml").toFile();
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        for (int i = 0; i < sectionsAndNames.length; i += 2) {
            config.set("Settings." + sectionsAndNames[i] + ".displayname", sectionsAndNames[i + 1]);
        }
        config.save(configFile);
        return StandIn.start(dir);
    }

    @Test
    void theFixedSpawnerHandlerTakesClicksInAMenuTitledLikeIt() throws Exception {
        StandIn server = startWithDisplayNames("Spawners", "&7Spawners");
        server.run("join alice", "cmd alice /shop spawners");

        String clicked = server.run("click alice 0");

        assertEquals(2, clicked.split("\\[menu alice\\] \"§8How much do you want to buy\\?\"", -1).length - 1, clicked);
    }

    @Test
    void aClickInTheOwnInventoryBelowAFixedMenuPicksNothing() throws Exception {
        StandIn server = startWithDisplayNames("Spawners", "&7Spawners", "Enchanting", "&7WorkStations");
        server.run("join alice", "give alice STONE 1", "cmd alice /shop spawners");

        assertEquals("", server.run("click alice 18"), "own slot 0 below the 18-slot menu");
        server.run("cmd alice /shop enchanting");
        assertEquals("", server.run("click alice 18", "click alice 19"), "own slot 0, and the empty own slot 1");
    }
}
