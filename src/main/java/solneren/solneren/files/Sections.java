/*
 * Holds one static YAML configuration read from sections.yml in the plugin's data folder.
 * setupsectionsfile must run first, because getsections, save and reload all use the file and
 * config it sets.
 */
package solneren.solneren.files;

import solneren.solneren.SolneRenGUI;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Sections {

    private static File file;

    private static FileConfiguration SectionsConfig;

    public static void setupsectionsfile(){
        file = new File(SolneRenGUI.getInstance().getDataFolder(), "sections.yml");
        SectionsConfig = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getsections(){
        return SectionsConfig;
    }

    public static void save(){
        try{
            SectionsConfig.save(file);
        } catch (IOException e){
            // A failed save is only printed to standard output, so the caller gets no exception
            // and the in-memory config is kept.
            System.out.println(Lang.COULD_NOT_SAVE_SECTIONS0YML.get());
        }
    }

    public static void reload() {
        SectionsConfig = YamlConfiguration.loadConfiguration(file);
    }
}
