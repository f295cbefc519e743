/*
 * Holds one static YAML configuration read from shops.yml in the plugin's data folder.
 * setupshopfile must run before getshops, save or reload, which rely on the file and config it
 * sets.
 */
package solneren.solneren.files;

import solneren.solneren.SolneRenGUI;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Shops {

    private static File file;

    private static FileConfiguration ShopsConfig;

    public static void setupshopfile(){
        file = new File(SolneRenGUI.getInstance().getDataFolder(), "shops.yml");
        ShopsConfig = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getshops(){
        return ShopsConfig;
    }

    public static void save() {
        try{
            ShopsConfig.save(file);
        } catch (IOException e){
            SolneRenGUI.getInstance().getLogger().warning(Lang.COULD_NOT_SAVE_SHOPS0YML.get());
        }
    }

    public static void reload() {
        // Swaps in a fresh read of the file, so unsaved edits are dropped and callers still
        // holding the old object from getshops see stale data.
        ShopsConfig = YamlConfiguration.loadConfiguration(file);
    }
}
