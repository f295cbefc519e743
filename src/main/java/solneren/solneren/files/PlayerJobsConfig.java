/*
 * Holds playerjobs.yml in static fields: setup locates and loads it, other classes read it through
 * getPlayerJobsFile, and save and reload write or re-read it. setup must run before any other
 * method, since until then both fields are null.
 */
package solneren.solneren.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerJobsConfig {

    private static File file;
    private static FileConfiguration JobsConfig;


    public static void setup() {
        // The file sits in the data folder of the plugin registered as "SolneRenGUI".
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("SolneRenGUI").getDataFolder(),
                "playerjobs.yml");

        if (!file.exists()) {
            try {
                // An empty file is created so that later saves and reloads have a target. A
                // failure is only printed, and loading still goes ahead.
                file.createNewFile();
            } catch (IOException e){
                System.out.println("Couldn't generate the playerjobs config File");
            }
        }
        // YamlConfiguration.loadConfiguration yields an empty configuration for an empty file.
        JobsConfig = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getPlayerJobsFile() { return JobsConfig; }

    public static void save() {
        try {
            JobsConfig.save(file);
        } catch (IOException e) {
            System.out.println("Couldn't save playerjobs config");
        }
    }

    /**
     * Replaces the held configuration with the file's current contents, discarding unsaved
     * in-memory changes.
     */
    public static void reload() { JobsConfig = YamlConfiguration.loadConfiguration(file); }
}
