package solneren.solneren;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.bukkit.standin.StandInServer;

/**
 * The stand-in server with the plugin as built in target/classes, its data folder under a test's
 * folder. run performs actions and returns what they printed.
 */
final class StandIn {

    /** What the server printed while it started and enabled the plugin. */
    final String started;
    private StandInServer server;

    private StandIn(Path dir, boolean economy) throws Exception {
        started = capture(() -> server = new StandInServer(new File("target/classes"), dir.toFile(), economy));
    }

    static StandIn start(Path dir) throws Exception {
        return new StandIn(dir, true);
    }

    static StandIn startWithoutEconomy(Path dir) throws Exception {
        return new StandIn(dir, false);
    }

    /** Performs the actions; returns what they printed, without the lines that echo them. */
    String run(String... actions) throws Exception {
        return capture(() -> {
            for (String action : actions) {
                server.perform(action);
            }
        }).replaceAll("(?m)^> .*\n", "");
    }

    /** Performs the action count times. */
    String repeat(int count, String action) throws Exception {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < count; i++) {
            all.append(run(action));
        }
        return all.toString();
    }

    private interface Step {
        void perform() throws Exception;
    }

    private static String capture(Step step) throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            step.perform();
        } finally {
            System.setOut(original);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
