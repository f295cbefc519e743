/*
 * Drives the money commands through chat and compares their exact answers, including the usage
 * lines that follow a refusal. Amounts show two decimals only when needed, as $15.50 against $60.
 */
package solneren.solneren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 10 to 14: /balance, /pay, /givemoney, /setmoney, /sreload and the join message. alice is
 * op; bob starts with 60; minimum-amount is 1.
 */
class MoneyTest {

    @TempDir
    Path dir;

    StandIn server;

    @BeforeEach
    void start() throws Exception {
        server = StandIn.start(dir);
        // bob's 60 comes from alice's /givemoney, so every test starts with 60 for bob and 0 for
        // alice.
        server.run("join alice", "op alice", "join bob", "cmd alice /givemoney bob 60");
    }

    @Test
    void balanceShowsOwnAndOtherBalances() throws Exception {
        assertEquals("[to bob] §aYour balance: §6$60\n", server.run("cmd bob /balance"));
        assertEquals("[to alice] §aBalance of bob: §6$60\n", server.run("cmd alice /balance bob"));
        // An offline name and a non-op asking for another player's balance are both refused,
        // followed by the usage line.
        assertEquals("[to alice] §cThe player you gave doesn't exist or isn't online!\n[to alice] /balance [player]\n",
                server.run("cmd alice /balance carol"));
        assertEquals("[to bob] §cYou do not have permissions for that!\n[to bob] /balance [player]\n", server.run("cmd bob /balance alice"));
    }

    @Test
    void giveMoneyAddsToTheTargetAndSetMoneySetsItsBalance() throws Exception {
        // 15.5 reaches bob as $15.50, making 60 + 15.5 = 75.50.
        assertEquals("[to alice] §aMoney given!\n[to bob] §aYou received $15.50 from alice!\n",
                server.run("cmd alice /givemoney bob 15.5"));
        assertEquals("[to bob] §aYour balance: §6$75.50\n", server.run("cmd bob /balance"));
        // /setmoney replaces the balance rather than adding to it, and an amount that is not a
        // number leaves it at 5.
        assertEquals("[to alice] §asetmoney complete!\n", server.run("cmd alice /setmoney bob 5"));
        assertEquals("[to alice] §cThat is not a valid amount!\n[to alice] /setmoney <player> <amount>\n", server.run("cmd alice /setmoney bob lots"));
        assertEquals("[to bob] §aYour balance: §6$5\n", server.run("cmd bob /balance"));
        // Without op, bob may not run /givemoney or /setmoney, even on himself.
        assertEquals("[to bob] §cYou do not have permissions for that!\n[to bob] /givemoney <player> <amount>\n", server.run("cmd bob /givemoney bob 5"));
        assertEquals("[to bob] §cYou do not have permissions for that!\n[to bob] /setmoney <player> <amount>\n", server.run("cmd bob /setmoney bob 5"));
    }

    @Test
    void payMovesMoneyFromPayerToPayee() throws Exception {
        // Paying the whole balance is allowed: bob goes from 60 to 0 and alice from 0 to 60.
        assertEquals("[to bob] §aPayment complete!\n[to alice] §aYou received $60 from bob!\n",
                server.run("cmd bob /pay alice 60"));
        assertEquals("[to bob] §aYour balance: §6$0\n", server.run("cmd bob /balance"));
        assertEquals("[to alice] §aYour balance: §6$60\n", server.run("cmd alice /balance"));
    }

    @Test
    void payRefusesAndChangesNothing() throws Exception {
        // The split keeps only the first line with its newline. 0.5 is under the minimum of 1, and
        // 60.01 is one cent over bob's 60.
        assertEquals("[to bob] §cThe minimum amount is $1!\n", server.run("cmd bob /pay alice 0.5").split("(?<=\n)")[0]);
        assertEquals("[to bob] §cYou can't pay yourself!\n", server.run("cmd bob /pay bob 5").split("(?<=\n)")[0]);
        assertEquals("[to bob] §cYou don't have enough money!\n", server.run("cmd bob /pay alice 60.01").split("(?<=\n)")[0]);
        assertEquals("[to bob] §cThat is not a valid amount!\n", server.run("cmd bob /pay alice lots").split("(?<=\n)")[0]);
        assertEquals("[to bob] §cThe player you gave doesn't exist or isn't online!\n", server.run("cmd bob /pay carol 5").split("(?<=\n)")[0]);
        // Removing SolneRenGUI.pay from bob refuses the payment; the balance of 60 afterwards
        // shows that no refusal moved money.
        server.run("perm bob -SolneRenGUI.pay");
        assertEquals("[to bob] §cYou do not have permissions for that!\n", server.run("cmd bob /pay alice 5").split("(?<=\n)")[0]);
        assertEquals("[to bob] §aYour balance: §6$60\n", server.run("cmd bob /balance"));
    }

    @Test
    void sreloadRereadsAnEditedConfig() throws Exception {
        Path config = dir.resolve("plugins/SolneRenGUI/config.yml");
        // The config is edited on disk first; the raised minimum takes effect only after alice's
        // /sreload, so 50 is then refused.
        Files.writeString(config, Files.readString(config).replace("minimum-amount: 1\n", "minimum-amount: 100\n"));

        // bob lacks the permission and the console is not a player, so neither reload runs.
        assertEquals("[to bob] §cYou do not have permissions for that!\n", server.run("cmd bob /sreload"));
        assertEquals("You need to be a real player to do that!\n", server.run("console /sreload"));
        assertEquals("[to alice] §aconfig.yml, shops.yml and playerjobs.yml have been reloaded!\n", server.run("cmd alice /sreload"));
        assertEquals("[to bob] §cThe minimum amount is $100!\n", server.run("cmd bob /pay alice 50").split("(?<=\n)")[0]);
    }

    @Test
    void onlyAReturningPlayerGetsTheJoinMessage() throws Exception {
        // A first-time player gets no message, and bob's second join greets him with his 60.
        assertEquals("", server.run("join carol"));
        assertEquals("[to bob] §aWelcome back! Your balance is §6$60\n", server.run("quit bob", "join bob"));
    }
}
