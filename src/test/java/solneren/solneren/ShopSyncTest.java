/*
 * Edits shops.yml or config.yml between starts and checks what the next starts write. A shop found
 * only in shops.yml gets a disabled template under Settings, and a section found only under
 * Settings gets an example item in shops.yml. Every start runs over the same directory, so the
 * files carry over from one start to the next.
 */
package solneren.solneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 2: the shop names in shops.yml and under Settings in config.yml are kept in step at each
 * start.
 */
class ShopSyncTest {

    @TempDir
    Path dir;

    @Test
    void aNewShopGetsATemplateThatKeepsItsSettingsAndOpensOnceEnabled() throws Exception {
        StandIn.start(dir);
        Path shops = dir.resolve("plugins/SolneRenGUI/shops.yml");
        // Appends a Food shop with one MELON entry, which config.yml does not yet know.
        Files.writeString(shops, Files.readString(shops) + "Food:\n  '1': {material: MELON, meta: Melon, buy: 3, sell: 1}\n");

        StandIn second = StandIn.start(dir);
        assertTrue(second.started.contains("Adding a new shop called \"Food\" to config.yml."), second.started);
        File configFile = dir.resolve("plugins/SolneRenGUI/config.yml").toFile();
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        // The template starts disabled with name-config Example, and /shop food is refused with
        // the restart message until the next start.
        assertFalse(config.getBoolean("Settings.Food.enable"));
        assertEquals("Example", config.getString("Settings.Food.name-config"));
        assertTrue(second.run("join alice", "cmd alice /shop food").startsWith("[to alice] §cThe shop lists have changed, restart the server to use them!\n"));

        // The next start pairs the names; the unfilled template keeps its settings and the
        // shop its items, and name-config becomes the shop's own name.
        StandIn.start(dir);
        config = YamlConfiguration.loadConfiguration(configFile);
        assertEquals("Food", config.getString("Settings.Food.name-config"));
        assertEquals("COAL_BLOCK", config.getString("Settings.Food.material"));
        assertEquals("MELON", YamlConfiguration.loadConfiguration(shops.toFile()).getString("Food.1.material"));

        // Enabling Food and placing it at slot 30 makes its template button appear there in the
        // main menu.
        config.set("Settings.Food.enable", true);
        config.set("Settings.Food.place", 30);
        config.save(configFile);
        StandIn fourth = StandIn.start(dir);
        fourth.run("join alice");
        assertTrue(fourth.run("cmd alice /shop").contains("  slot 30: COAL_BLOCK x1 name=\"§9This is a example section.\"\n"));
        String food = fourth.run("click alice 30");
        // Clicking the button opens the Food page with the single MELON, in an 18-slot menu titled
        // with the default Shop name.
        assertTrue(food.startsWith("[menu alice] \"§8Shop\" size 18\n  slot 0: MELON x1 name=\"§8Melon\""), food);
    }

    @Test
    void aSectionOnlyUnderSettingsGetsTheExampleItem() throws Exception {
        StandIn.start(dir);
        File shopsFile = dir.resolve("plugins/SolneRenGUI/shops.yml").toFile();
        YamlConfiguration shops = YamlConfiguration.loadConfiguration(shopsFile);
        // Setting Spawners to null removes that section from shops.yml, while Settings.Spawners
        // stays in config.yml.
        shops.set("Spawners", null);
        shops.save(shopsFile);

        StandIn second = StandIn.start(dir);

        assertTrue(second.started.contains("Adding a new shop called \"Spawners\" to shops.yml."), second.started);
        shops = YamlConfiguration.loadConfiguration(shopsFile);
        // The added example item is a STICK with buy 1234, and it shows in the menu on the next
        // start.
        assertEquals("STICK", shops.getString("Spawners.1.material"));
        assertEquals(1234, shops.getInt("Spawners.1.buy"));
        StandIn third = StandIn.start(dir);
        assertTrue(third.run("join alice", "cmd alice /shop spawners").contains("  slot 0: STICK x1 name=\"§8This is a example item!\""));
    }
}
