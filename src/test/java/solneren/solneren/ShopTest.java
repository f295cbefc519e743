/*
 * Opens menus with /shop and clicks, then checks each menu's title, size and slots, the messages,
 * the balance and the inventory. The layout it relies on: 54-slot section pages hold items in
 * slots 0 to 44, with the head at 45, Previous at 48, the compass at 49, Next at 50 and Back at
 * 53. The amount menus show the item at 31, minus buttons at 28 to 30 (-32, -16, -1), plus buttons
 * at 32 to 34 (+1, +16, +32), the confirm button at 13 and the stacks menu at 40.
 */
package solneren.solneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 3 to 8: the main menu, section pages, buying and selling. In the shipped shops.yml
 * Blocks has 46 items, Blocks.1 being STONE (buy 4, sell 2); Enchanting.1 is a MENDING 1 book;
 * Spawners.1 a ZOMBIE spawner. alice is op and starts with 1000.
 */
class ShopTest {

    @TempDir
    Path dir;

    StandIn server;

    @BeforeEach
    void start() throws Exception {
        server = StandIn.start(dir);
        // bob joins with no money, which the refused buy relies on.
        server.run("join alice", "op alice", "cmd alice /givemoney alice 1000", "join bob");
    }

    @Test
    void mainMenuShowsTheEnabledSectionsAndTheHeadWithTheBalance() throws Exception {
        String menu = server.run("cmd alice /shop");

        assertTrue(menu.startsWith("[menu alice] \"§6Server Shop\" size 54\n"), menu);
        assertTrue(menu.contains("  slot 20: GRASS_BLOCK x1 name=\"§aBlocks\"\n"), menu);
        assertTrue(menu.contains("  slot 22: ENCHANTING_TABLE x1 name=\"§dEnchanting\"\n"), menu);
        assertTrue(menu.contains("  slot 24: SPAWNER x1 name=\"§3Spawners\"\n"), menu);
        // The head shows the raw balance as 1000.0$, while /balance formats it as $1,000.
        assertTrue(menu.contains("  slot 45: PLAYER_HEAD x1 name=\"§aProfile:\" lore=[§6Name: §calice, §6Money: §c1000.0$]\n"), menu);
    }

    @Test
    void sectionsOpenByClickOrByNameInAnyCaseAtPageOne() throws Exception {
        server.run("cmd alice /shop");
        assertTrue(server.run("click alice 22").startsWith("[menu alice] \"§dEnchanting\" size 18\n"));

        String blocks = server.run("cmd alice /shop bLoCkS");
        // 46 items give two pages: 45 on the first, from STONE at slot 0 to MELON at slot 44.
        assertTrue(blocks.startsWith("[menu alice] \"§2Blocks\" size 54\n"
                + "  slot 0: STONE x1 name=\"§8Stone\" lore=[§6Left Click: Buy: §c4$, §aRight Click: Sell: §c2$]\n"), blocks);
        assertTrue(blocks.contains("  slot 44: MELON x1"), blocks);
        assertTrue(blocks.contains("  slot 45: PLAYER_HEAD x1 name=\"§2alice\"\n"), blocks);
        assertTrue(blocks.contains("  slot 49: COMPASS x1 name=\"Page 1/2\"\n"), blocks);
        assertTrue(blocks.contains("  slot 53: BARRIER x1 name=\"§cBack\"\n"), blocks);
    }

    @Test
    void shopIsSwitchedByItsOwnKey() throws Exception {
        Path config = dir.resolve("plugins/SolneRenGUI/config.yml");
        // Switching off the givemoney key still leaves /shop opening.
        Files.writeString(config, Files.readString(config).replace("givemoney: true", "givemoney: false"));
        server.run("cmd alice /sreload");
        assertTrue(server.run("cmd alice /shop").startsWith("[menu alice] \"§6Server Shop\" size 54\n"));
    }

    @Test
    void aSectionWithNoItemsLeavesTheOtherSectionsWorking() throws Exception {
        Path shops = dir.resolve("plugins/SolneRenGUI/shops.yml");
        // The regex replaces every Blocks entry up to Enchanting with an empty map, and the
        // restart reads the edited file.
        Files.writeString(shops, Files.readString(shops).replaceAll("(?s)Blocks:\n.*(?=Enchanting:)", "Blocks: {}\n"));
        server = StandIn.start(dir);
        server.run("join alice", "cmd alice /shop enchanting");

        assertTrue(server.run("click alice 0").contains("[menu alice] \"§8How much do you want to buy?\" size 54\n"));
        // Only the buy menu opened, so nothing entered the inventory.
        assertEquals("[inventory alice]\n", server.run("inv alice"));
    }

    @Test
    void shopAnswersAnUnknownNameAndAMissingPermission() throws Exception {
        assertTrue(server.run("cmd alice /shop nosuch").startsWith("[to alice] §cNo shop found with that name!\n"));
        // Removing SolneRenGUI.customshop stops bob from opening a section by name.
        server.run("perm bob -SolneRenGUI.customshop");
        assertTrue(server.run("cmd bob /shop blocks").startsWith("[to bob] §cYou do not have permissions for that!\n"));
    }

    @Test
    void pagesMoveForwardAndBackAndNoClickTakesAnItemOut() throws Exception {
        server.run("cmd alice /shop blocks");

        String second = server.run("click alice 50");
        // The second page holds the one remaining item, END_STONE, so it is 18 slots, with
        // Previous at 12, the compass at 13 and Next at 14.
        assertTrue(second.startsWith("[menu alice] \"§2Blocks\" size 18\n  slot 0: END_STONE x1"), second);
        assertTrue(second.contains("  slot 13: COMPASS x1 name=\"Page 2/2\"\n"), second);
        assertEquals("", server.run("click alice 13", "click alice 14"), "the compass, and Next on the last page, do nothing");
        assertTrue(server.run("click alice 12").contains("  slot 49: COMPASS x1 name=\"Page 1/2\"\n"));
        assertEquals("", server.run("click alice 48", "click alice 45"), "Previous on page 1, and the head, do nothing");
        // Back returns to the main menu, and the empty inventory shows that no click moved an item
        // out.
        assertTrue(server.run("click alice 53").startsWith("[menu alice] \"§6Server Shop\" size 54\n"));
        assertEquals("[inventory alice]\n", server.run("inv alice"));
    }

    @Test
    void buyChargesThePriceTimesTheAmountAndGivesTheItems() throws Exception {
        server.run("cmd alice /shop blocks");
        assertTrue(server.run("click alice 0").startsWith("[menu alice] \"§8How much do you want to buy?\" size 54\n"));
        // +16 from the starting 1 gives 17 at 4 each, 68.0; -1 then gives 16 and 64.0.
        assertTrue(server.run("click alice 33").contains("  slot 31: STONE x17 name=\"§f17\" lore=[§368.0§c$]\n"));
        assertTrue(server.run("click alice 30").contains("  slot 31: STONE x16 name=\"§f16\" lore=[§364.0§c$]\n"));

        // Confirming charges 16 × 4 = 64, leaving 1000 - 64 = 936.
        assertEquals("[to alice] §aYou bought 16 STONE for $64!\n", server.run("click alice 13"));
        assertTrue(server.run("cmd alice /balance").startsWith("[to alice] §aYour balance: §6$936\n"));
        assertEquals("[inventory alice]\n  slot 0: STONE x16\n", server.run("inv alice"));
    }

    @Test
    void theAmountStaysWithinOneAndSixtyFour() throws Exception {
        // A right click on STONE opens the amount menu for selling, and +32 raises 1 to 33.
        server.run("cmd alice /shop blocks", "click alice 0 right", "click alice 34");

        // A second +32 would make 65, so the amount stops at 64 and the plus buttons are removed.
        String top = server.run("click alice 34");
        assertTrue(top.contains("  slot 31: STONE x64 name=\"§f64\""), top);
        assertFalse(top.contains("  slot 32:") || top.contains("  slot 33:") || top.contains("  slot 34:"), "no + buttons at 64");
        assertTrue(server.run("click alice 28").contains("  slot 31: STONE x32 name=\"§f32\""));
        // -32 takes 64 to 32, then 32 to 0, which stops at 1, and the minus buttons are removed.
        String bottom = server.run("click alice 28");
        assertTrue(bottom.contains("  slot 31: STONE x1 name=\"§f1\""), bottom);
        assertFalse(bottom.contains("  slot 28:") || bottom.contains("  slot 29:") || bottom.contains("  slot 30:"), "no - buttons at 1");
    }

    @Test
    void buyBuildsTheEnchantedBookAndTheSpawnerAsConfigured() throws Exception {
        // The extra 5000 covers the spawner price, and each item is bought at the starting amount
        // of 1.
        server.run("cmd alice /givemoney alice 5000", "cmd alice /shop enchanting", "click alice 0", "click alice 13",
                "cmd alice /shop spawners", "click alice 0", "click alice 13");

        assertEquals("[inventory alice]\n  slot 0: ENCHANTED_BOOK x1 stored={MENDING=1}\n"
                + "  slot 1: SPAWNER x1 name=\"§2[§3ZOMBIE_SPAWNER§2]\"\n", server.run("inv alice"));
    }

    @Test
    void buyRefusesWhatCannotBePaidOrHeld() throws Exception {
        server.run("cmd bob /shop blocks", "click bob 0");
        // bob has 0, and one STONE costs 4.
        assertEquals("[to bob] §cYou don't have enough money!\n", server.run("click bob 13"));
        assertEquals("[inventory bob]\n", server.run("inv bob"));

        // 2304 DIRT is 36 stacks of 64 and fills every inventory slot, so the buy is refused and
        // the balance stays $1,000.
        server.run("give alice DIRT 2304", "cmd alice /shop blocks", "click alice 0");
        assertEquals("[to alice] §cThere is not enough space inside your inventory!\n", server.run("click alice 13"));
        assertTrue(server.run("cmd alice /balance").startsWith("[to alice] §aYour balance: §6$1,000\n"));
    }

    @Test
    void buyMoreBuysWholeStacks() throws Exception {
        server.run("cmd alice /shop blocks", "click alice 0");

        String stacks = server.run("click alice 40");
        assertTrue(stacks.startsWith("[menu alice] \"§8Choose how much you want to buy!\" size 9\n"), stacks);
        // Slot 1 offers 3 stacks: 3 × 64 × 4 = 768.
        assertTrue(stacks.contains("  slot 1: GREEN_STAINED_GLASS_PANE x1 name=\"§c3 stacks?\" lore=[§6Left Click: Buy: §c768.0$]\n"), stacks);
        assertEquals("[to alice] §aYou bought 192 STONE for $768!\n", server.run("click alice 1"));
        // 1000 - 768 = 232, and the 192 STONE fill three slots.
        assertTrue(server.run("cmd alice /balance").startsWith("[to alice] §aYour balance: §6$232\n"));
        assertEquals("[inventory alice]\n  slot 0: STONE x64\n  slot 1: STONE x64\n  slot 2: STONE x64\n", server.run("inv alice"));
    }

    @Test
    void buyMoreDropsTheStacksThatDoNotFit() throws Exception {
        // 2240 DIRT is 35 stacks and leaves one free slot, and slot 0 of the stacks menu buys 2
        // stacks.
        server.run("give alice DIRT 2240", "cmd alice /shop blocks", "click alice 0", "click alice 40");

        // One stack fills slot 35 and the other, with no room left, is dropped, yet both are paid:
        // 128 × 4 = 512.
        assertEquals("[server] dropped STONE x64\n[to alice] §aYou bought 128 STONE for $512!\n", server.run("click alice 0"));
        assertTrue(server.run("inv alice").endsWith("  slot 35: STONE x64\n"));
    }

    @Test
    void sellTakesTheAmountOnlyWhenHeld() throws Exception {
        server.run("give bob STONE 1", "cmd bob /shop blocks", "click bob 0 right");
        assertTrue(server.run("click bob 32").contains("  slot 31: STONE x2 name=\"§f2\""));

        // bob holds 1 STONE and asks to sell 2, so nothing is sold.
        assertEquals("[to bob] §cNo items found to sell!\n", server.run("click bob 13"));
        server.run("give bob STONE 9");
        // With 10 held, 2 are sold for 2 × 2 = 4, leaving 8.
        assertEquals("[to bob] §aYou sold 2 STONE for $4!\n", server.run("click bob 13"));
        assertEquals("[inventory bob]\n  slot 0: STONE x8\n", server.run("inv bob"));
    }

    @Test
    void sellAllSellsEveryMatchingStack() throws Exception {
        server.run("give bob STONE 100", "give bob GRANITE 3", "cmd bob /shop blocks", "click bob 0 right");

        // Slot 40 in the sell menu sells every STONE: 100 × 2 = 200. The GRANITE is another
        // material and stays.
        assertEquals("[to bob] §aYou sold 100 items for $200!\n", server.run("click bob 40"));
        assertEquals("[inventory bob]\n  slot 2: GRANITE x3\n", server.run("inv bob"));
        // No STONE is left, so a second click finds nothing.
        assertEquals("[to bob] §cNo items found to sell!\n", server.run("click bob 40"));
    }
}
