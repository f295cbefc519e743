package solneren.solneren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 18: the older fixed-menu handlers are registered beside the others. They know their menus
 * by title only, so a section page titled like the fixed spawner menu reaches both handlers.
 */
class FixedMenusTest {

    @TempDir
    Path dir;

    @Test
    void theFixedSpawnerHandlerTakesClicksInAMenuTitledLikeIt() throws Exception {
        StandIn.start(dir);
        File configFile = dir.resolve("plugins/SolneRenGUI/config.yml").toFile();
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        config.set("Settings.Spawners.displayname", "&7Spawners");
        config.save(configFile);
        StandIn server = StandIn.start(dir);
        server.run("join alice", "cmd alice /shop spawners");

        String clicked = server.run("click alice 0");

        assertEquals(2, clicked.split("\\[menu alice\\] \"§8How much do you want to buy\\?\"", -1).length - 1, clicked);
    }
}
