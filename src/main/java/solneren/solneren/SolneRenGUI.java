/*
 * Runs the plugin's startup and builds every chest menu of a shop whose stock and prices live in
 * shops.yml and whose category buttons live under Settings in config.yml. onEnable writes missing
 * default files, merges new default keys into config.yml, and, when the two key counts differ,
 * adds template entries to the side with fewer keys. It then registers the commands and listeners
 * and binds a Vault Economy, disabling the plugin when none is registered. The Open* methods each
 * build one inventory from those files and open it for a player, sizing it through the shared
 * static slots field and keeping its last row for the head, page buttons and Back. The quantity
 * menus OpenBuyMore, howmuchsell and howmuchbuy take the item a player is dealing with from the
 * per-player maps whatsection, whatnumber, whatmaterial and how_much, which must be filled before
 * they are called.
 */
package solneren.solneren;

import solneren.solneren.commands.GiveMoney;
import solneren.solneren.commands.Money;
import solneren.solneren.commands.Pay;
import solneren.solneren.commands.SetMoney;
import solneren.solneren.commands.sellall;
import solneren.solneren.commands.shop;
import solneren.solneren.commands.sreload;
import solneren.solneren.events.DisableRename;
import solneren.solneren.events.Fisher;
import solneren.solneren.events.JoinEvent;
import solneren.solneren.events.Killer;
import solneren.solneren.events.LevelEvent;
import solneren.solneren.events.Lumberjack;
import solneren.solneren.events.MenuHandler;
import solneren.solneren.events.MenuHandlerAnyShop;
import solneren.solneren.events.MenuHandlerShopSpawners;
import solneren.solneren.events.MenuHandlerShopWorkstations;
import solneren.solneren.events.Miner;
import solneren.solneren.events.SpawnerBreakEvent;
import solneren.solneren.events.SpawnerPlaceEvent;
import solneren.solneren.files.Lang;
import solneren.solneren.files.PlayerJobsConfig;
import solneren.solneren.files.Shops;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates the one instance of this JavaPlugin subclass and calls onEnable on it. Each
 * command executor and listener registered in onEnable is constructed with this instance, and the
 * public maps, lists and menu builders below are reachable through it.
 */
public final class SolneRenGUI extends JavaPlugin {

    /**
     * Amount the player has chosen in the quantity menus. howmuchsell and howmuchbuy multiply the
     * entry's price by it and show a stack of that many. They show the plus buttons only below 64
     * and the minus buttons only above 1. Keyed by the Player object, so each player needs an
     * entry before those menus open, or unboxing the missing value throws a NullPointerException.
     */
    public HashMap<Player, Integer> how_much = new HashMap<>();
    /**
     * Material of the item drawn in the middle slot of the quantity menus; the menus use it as
     * given and do not look it up again in shops.yml.
     */
    public HashMap<Player, Material> whatmaterial = new HashMap<>();
    /**
     * Entry number within the player's current section. Together with whatsection it forms the
     * shops.yml path, for example section "Food" and number 3 give "Food.3.buy" and "Food.3.sell".
     */
    public HashMap<Player, Integer> whatnumber = new HashMap<>();
    /**
     * Top-level shops.yml key of the player's current entry. The exact value "Enchanting" also
     * makes the quantity menus put that entry's enchantment and strength on the drawn item.
     */
    public HashMap<Player, String> whatsection = new HashMap<>();
    /**
     * Per-player counter of the jobs (Miner, Lumberjack, Killer, Fisher), which all count into it.
     */
    public HashMap<Player, Integer> jobcounter = new HashMap<>();

    /**
     * Top-level keys of shops.yml as onEnable found them, before any template shop was added;
     * nothing in this class appends to it after that first fill.
     */
    public List<String> shoplistshops = new ArrayList<>();
    /**
     * Keys under Settings in config.yml, collected at the same time as shoplistshops; onEnable
     * checks names against the two lists with contains to find the ones missing on either side.
     */
    public List<String> shoplistconfig = new ArrayList<>();
    /**
     * Vault economy provider set by setupEconomy at the end of onEnable and read for balances in
     * OpenMainShop. It stays null when no provider is registered, and the plugin then disables
     * itself.
     */
    public static Economy economy;
    /**
     * Inventory size chosen by the last Open* call with a size rule. It is static and shared by
     * all players: each such call writes it and then uses it at once for createInventory and for
     * the control-row slots. A count that no branch matches leaves the previous value in place.
     */
    public static int slots;
    private static SolneRenGUI instance;

    /**
     * Returns the instance stored as the first step of onEnable, so it is null until the plugin
     * has been enabled.
     */
    public static SolneRenGUI getInstance() {
        return instance;
    }

    /**
     * Startup order: default files on disk, config key merge, shop name sync, commands, listeners,
     * and economy last. Commands and listeners are registered before the economy check, and when
     * that check fails the plugin is disabled and the method returns without logging Done.
     */
    @Override
    public void onEnable() {
        getLogger().info("Plugin enabling...");
        // Stored before anything else so that code calling getInstance during the rest of startup
        // already sees this plugin.
        instance = this;

        // saveDefaultConfig copies the bundled config.yml only when the data-folder copy is
        // absent; this exists check just chooses which log lines to print.
        if (!new File(getDataFolder(), "config.yml").exists()) {
            //If it doesn't exist
            getLogger().info("Config.yml is not found, creating one...");
            saveDefaultConfig();
            getLogger().info("Config.yml successful created!");
        } else {
            getLogger().info("Config.yml has been found!");
        }
        if (!new File(getDataFolder(), "shops.yml").exists()) {
            getLogger().info("Shops.yml is not found, creating one...");
            // The true flag would overwrite, but the call only runs when shops.yml is absent, so
            // an existing file is never replaced at startup.
            saveResource("shops.yml",true);
            getLogger().info("Shops.yml successful created!");
        } else {
            getLogger().info("Shops.yml has been found!");
        }
        // Called once both files are on disk and before the first Shops.getshops() read below.
        Shops.setupshopfile();
        // Creates playerjobs.yml, which the job listeners read.
        PlayerJobsConfig.setup();

        // saveDefaultConfig does not load the configuration, and getConfig is first called after
        // this merge. So the keys merged into the file here are already in the configuration that
        // the sync below reads.
        updateConfig();

        getLogger().info("Updating Shop settings...");
        //Shops
        Integer shopsize1 = Shops.getshops().getKeys(false).size();
        // Each pass below gets its own iterator over the same key set: shops and shops2 are
        // consumed by the sync, while shopslistconfig and shopslistshops only fill the two name
        // lists, so every walk starts at the first key.
        Iterator<String> shops2 = Shops.getshops().getKeys(false).iterator();
        //Config
        Integer size = getConfig().getConfigurationSection("Settings").getKeys(false).size();
        Iterator<String> shops = getConfig().getConfigurationSection("Settings").getKeys(false).iterator();
        //Lists
        Iterator<String> shopslistconfig = getConfig().getConfigurationSection("Settings").getKeys(false).iterator();
        // Copies the Settings keys into shoplistconfig in iteration order; the loop runs size
        // times, the key count, so next() never runs past the last key.
        for (Integer number = 0; number < size; number++) {
            String shopname = shopslistconfig.next();
            shoplistconfig.add(shopname);
        }
        Iterator<String> shopslistshops = Shops.getshops().getKeys(false).iterator();
        // Fills shoplistshops the same way from shops.yml's top-level keys, bounded by shopsize1.
        for (Integer number = 0; number < shopsize1; number++) {
            String shopname = shopslistshops.next();
            shoplistshops.add(shopname);
        }
        // Sync runs in one direction per start: when counts differ, the side with fewer keys gets
        // templates for the names it lacks. Example: Settings has Food, Ores and Mobs, while
        // shops.yml has Food and Ores, so shops.yml gains a Mobs template. With equal counts but
        // different names nothing is added, and the pairing branch runs instead.
        if (shopsize1 != size) {
            // The counts differ at this point, so <= means shops.yml has fewer keys than Settings.
            if (shoplistshops.size() <= shoplistconfig.size()) {
                for (Integer number = 0; number < size; number++) {
                    // Walks every Settings key with the iterator set aside for this pass.
                    String shopname = shops.next();
                    // A Settings key already present in shops.yml is skipped, so existing shops
                    // keep their items.
                    if (!shoplistshops.contains(shopname)) {
                        getLogger().info("Adding a new shop called \""+shopname+"\" to shops.yml.");
                        // Each addDefault is followed by copyDefaults(true) and save, so the new
                        // path is written into shops.yml itself and not only held as an in-memory
                        // default.
                        Shops.getshops().addDefault(shopname, "");
                        Shops.getshops().options().copyDefaults(true);
                        Shops.save();
                        Shops.getshops().addDefault(shopname+".1", "");
                        Shops.getshops().options().copyDefaults(true);
                        Shops.save();

                        // Builds a list from the current value at shopname.1 and adds the six
                        // field names; that list becomes the default at the same path before each
                        // field gets its own default.
                        List<String> exampleitem = Shops.getshops().getStringList(shopname+".1");
                        exampleitem.add("material");
                        exampleitem.add("meta");
                        exampleitem.add("buy");
                        exampleitem.add("sell");
                        exampleitem.add("enchantment");
                        exampleitem.add("strength");

                        // Puts the name list in place of the empty-string default at shopname.1
                        // and saves it.
                        Shops.getshops().addDefault(shopname+".1", exampleitem);
                        Shops.getshops().options().copyDefaults(true);
                        Shops.save();
                        // The template is one entry numbered 1: material STICK, a display text,
                        // buy and sell given as strings, and an enchantment with a strength, all
                        // read by the menus under shopname.1.
                        Shops.getshops().addDefault(shopname+".1.material", "STICK");
                        Shops.getshops().addDefault(shopname+".1.meta", "This is a example item!");
                        Shops.getshops().addDefault(shopname+".1.buy", "1234");
                        Shops.getshops().addDefault(shopname+".1.sell", "123");
                        Shops.getshops().addDefault(shopname+".1.enchantment", "KNOCKBACK");
                        Shops.getshops().addDefault(shopname+".1.strength", "10");
                        Shops.getshops().options().copyDefaults(true);
                        Shops.save();

                        // shops.yml is read back from disk after each added template, once per new
                        // shop.
                        Shops.reload();
                    }
                }
            } else {
                // shops.yml has more keys: each shop with no Settings section gets one in
                // config.yml, written to disk the same way with copyDefaults and saveConfig.
                for (Integer number = 0; number < shopsize1; number++) {
                    String shopname = shops2.next();
                    // A shops.yml key already under Settings is skipped, so existing sections keep
                    // their settings.
                    if (!shoplistconfig.contains(shopname)) {
                        getLogger().info("Adding a new shop called \""+shopname+"\" to config.yml.");
                        getConfig().addDefault("Settings."+shopname, "");
                        getConfig().options().copyDefaults(true);
                        saveConfig();

                        // As with the shops.yml template, a list of field names goes in first at
                        // Settings.<shop>, and then each field gets its own default.
                        List<String> examplesection = getConfig().getStringList("Settings."+shopname);
                        examplesection.add("name-config");
                        examplesection.add("enable");
                        examplesection.add("material");
                        examplesection.add("meta");
                        examplesection.add("place");
                        examplesection.add("next-page");
                        getConfig().addDefault("Settings."+shopname, examplesection);
                        getConfig().options().copyDefaults(true);
                        saveConfig();
                        getConfig().addDefault("Settings."+shopname+".name-config", "Example");
                        // New sections start disabled, so OpenMainShop shows no button for them
                        // until enable is set to true.
                        getConfig().addDefault("Settings."+shopname+".enable", false);
                        getConfig().addDefault("Settings."+shopname+".material", "COAL_BLOCK");
                        // place is an empty string, and getInt returns 0 for a value that is not a
                        // number, so an enabled template without a real place lands in slot 0 of
                        // the main menu.
                        getConfig().addDefault("Settings."+shopname+".place", "");
                        getConfig().options().copyDefaults(true);
                        saveConfig();
                        // meta and next-page get the same two steps: a list of field names first,
                        // then a default for each field.
                        List<String> examplesectionmeta = getConfig().getStringList("Settings."+shopname+".meta");
                        examplesectionmeta.add("meta-name");
                        examplesectionmeta.add("color");
                        getConfig().addDefault("Settings."+shopname+".meta", examplesectionmeta);
                        List<String> examplesectionnextpage = getConfig().getStringList("Settings."+shopname+".next-page");
                        examplesectionnextpage.add("name-config");
                        examplesectionnextpage.add("enable");
                        getConfig().addDefault("Settings."+shopname+".next-page", examplesectionnextpage);
                        getConfig().options().copyDefaults(true);
                        saveConfig();
                        // meta.meta-name and meta.color build the button name in OpenMainShop.
                        // color must be a ChatColor constant name, which is matched after
                        // upper-casing.
                        getConfig().addDefault("Settings."+shopname+".meta.meta-name", "This is a example section.");
                        getConfig().addDefault("Settings."+shopname+".meta.color", "BLUE");
                        getConfig().addDefault("Settings."+shopname+".next-page.name-config", "");
                        // next-page starts disabled with an empty name-config, so this section
                        // adds no page buttons to any OpenAnyShop page.
                        getConfig().addDefault("Settings."+shopname+".next-page.enable", false);

                        getConfig().options().copyDefaults(true);
                        saveConfig();
                        // reloadConfig reads config.yml back from disk, so the next pass's
                        // getConfig calls see the saved template.
                        reloadConfig();
                    }
                }
            }
        } else {
            // With equal counts, the i-th Settings key is paired with the i-th shops.yml key. A
            // Settings section whose name-config differs from its key, ignoring case (such as an
            // unfilled template's "Example"), gets its key written into name-config; the rest of
            // the section and the shop's items stay as they are.
            for (Integer number = 0; number < size; number++) {
                String section = shops.next();
                String confignames = getConfig().getString("Settings."+section+".name-config");

                if (!section.equalsIgnoreCase(confignames)) {
                    // Only name-config is replaced. saveConfig then reloadConfig write it and read
                    // it back before the next key is checked. A name-config of "FOOD" under key
                    // Food would be kept, since case is ignored.
                    getConfig().set("Settings."+section+".name-config", section);
                    saveConfig();
                    reloadConfig();
                }
                String section1 = shops2.next();
                // The name-config for the shops.yml key is looked up in config.yml too; shops.yml
                // entries carry no such field, so a shops.yml key with no Settings section (null)
                // is left alone.
                String confignames1 = getConfig().getString("Settings."+section1+".name-config");
                if (confignames1 != null && !section1.equalsIgnoreCase(confignames1)) {
                    getConfig().set("Settings."+section1+".name-config", section1);
                    saveConfig();
                    reloadConfig();
                }
            }
        }

        // getCommand returns null for a name that plugin.yml does not declare, so each of these
        // names must be declared there; every executor is given this instance.
        getCommand("sellall").setExecutor(new sellall(this));
        getCommand("sreload").setExecutor(new sreload(this));
        getCommand("givemoney").setExecutor(new GiveMoney(this));
        getCommand("shop").setExecutor(new shop(this));
        getCommand("balance").setExecutor(new Money(this));
        getCommand("pay").setExecutor(new Pay(this));
        getCommand("setmoney").setExecutor(new SetMoney(this));

        // Listeners are registered with this plugin as owner, so Bukkit unregisters them when the
        // plugin is disabled.
        getServer().getPluginManager().registerEvents(new JoinEvent(this), this);
        getServer().getPluginManager().registerEvents(new MenuHandler(this), this);
        getServer().getPluginManager().registerEvents(new LevelEvent(this), this);
        getServer().getPluginManager().registerEvents(new SpawnerPlaceEvent(this), this);
        getServer().getPluginManager().registerEvents(new DisableRename(this),this);
        getServer().getPluginManager().registerEvents(new SpawnerBreakEvent(this), this);
        getServer().getPluginManager().registerEvents(new MenuHandlerAnyShop(this), this);
        getServer().getPluginManager().registerEvents(new MenuHandlerShopSpawners(this), this);
        getServer().getPluginManager().registerEvents(new MenuHandlerShopWorkstations(this), this);
        getServer().getPluginManager().registerEvents(new Miner(this), this);
        getServer().getPluginManager().registerEvents(new Lumberjack(this), this);
        getServer().getPluginManager().registerEvents(new Killer(this), this);
        getServer().getPluginManager().registerEvents(new Fisher(this), this);

        // Economy is bound last; on failure the plugin disables itself and returns, so Done is not
        // logged.
        if (!setupEconomy()) {
            getLogger().severe("Disabled due to no Vault dependency found!");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        getLogger().info("Done!");
    }

    /**
     * Adds keys that the bundled config.yml has and the disk copy lacks, and keeps every value
     * already on disk. Example: if the jar's config has Settings.Food.enable and the file has
     * Settings.Food without enable, only enable is copied in. An IOException or a YAML parse error
     * is printed, and startup goes on with the file as it was.
     */
    private void updateConfig() {
        //config
        try {
            if (new File(getDataFolder() + "/config.yml").exists()) {
                boolean changesMade = false;
                // getResourceAsStream reads the copy inside the jar; the leading slash makes the
                // path start at the jar root.
                InputStream customClassStream = this.getClass().getResourceAsStream("/config.yml");
                InputStreamReader strR = new InputStreamReader(customClassStream);
                FileConfiguration defaults = YamlConfiguration.loadConfiguration(strR);
                strR.close();
                YamlConfiguration tmp = new YamlConfiguration();
                tmp.load(getDataFolder() + "/config.yml");
                // getKeys(true) lists every path at every depth, so nested keys missing from the
                // file are found, not only top-level ones; a path that already exists is left
                // alone, even when its value differs from the default.
                for (String str : defaults.getKeys(true)) {
                    if (!tmp.contains(str)) {
                        tmp.set(str, defaults.get(str));
                        changesMade = true;
                    }
                }
                // The file is rewritten only when a key was added, so a file that already has all
                // the default keys is not touched.
                if (changesMade) {
                    getLogger().info("There are updates found for config.yml!");
                    getLogger().info("Updating the config....");
                    tmp.save(getDataFolder() + "/config.yml");
                }
            }
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the Economy service through Bukkit's services manager, where getRegistration
     * returns null when no plugin has registered one. The return value tells onEnable whether
     * economy ended up non-null, which decides whether the plugin stays enabled.
     */
    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = this.getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        } else {
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "economyProvider is null");
        }
        return (economy != null);
    }
    /**
     * Nine-slot menu of bulk buy options for the player's current entry. Each price is the entry's
     * buy value times the item count at 64 per stack: 2 stacks is 128 items and 8 stacks is 512.
     * Example: buy 2.5 gives 320.0 for 2 stacks and 1280.0 for 8. The panes only show the prices;
     * this method charges nothing.
     */
    public void OpenBuyMore(Player player) {
        //Buy
        double howmuchtopay2 = Shops.getshops().getDouble(whatsection.get(player) + "." + whatnumber.get(player) + ".buy") * 128;
        double howmuchtopay3 = Shops.getshops().getDouble(whatsection.get(player) + "." + whatnumber.get(player) + ".buy") * 192;
        double howmuchtopay4 = Shops.getshops().getDouble(whatsection.get(player) + "." + whatnumber.get(player) + ".buy") * 256;
        double howmuchtopay5 = Shops.getshops().getDouble(whatsection.get(player) + "." + whatnumber.get(player) + ".buy") * 320;
        double howmuchtopay6 = Shops.getshops().getDouble(whatsection.get(player) + "." + whatnumber.get(player) + ".buy") * 384;
        double howmuchtopay7 = Shops.getshops().getDouble(whatsection.get(player) + "." + whatnumber.get(player) + ".buy") * 448;
        double howmuchtopay8 = Shops.getshops().getDouble(whatsection.get(player) + "." + whatnumber.get(player) + ".buy") * 512;
        // The player as holder and a size of 9 give a single row.
        Inventory buymore = Bukkit.createInventory(player, 9, ChatColor.DARK_GRAY + "Choose how much you want to buy!");
        //2 case
        ItemStack stacks2 = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
        ItemMeta stacks2meta = stacks2.getItemMeta();
        stacks2meta.setDisplayName(ChatColor.RED + "2 stacks?");
        ArrayList<String> stacks2lore = new ArrayList<>();
        stacks2lore.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + howmuchtopay2 + "$");
        stacks2meta.setLore(stacks2lore);
        stacks2.setItemMeta(stacks2meta);
        //3 case
        ItemStack stacks3 = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
        ItemMeta stacks3meta = stacks3.getItemMeta();
        stacks3meta.setDisplayName(ChatColor.RED + "3 stacks?");
        ArrayList<String> stacks3lore = new ArrayList<>();
        stacks3lore.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + howmuchtopay3 + "$");
        stacks3meta.setLore(stacks3lore);
        stacks3.setItemMeta(stacks3meta);
        //4 case
        ItemStack stacks4 = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
        ItemMeta stacks4meta = stacks4.getItemMeta();
        stacks4meta.setDisplayName(ChatColor.RED + "4 stacks?");
        ArrayList<String> stacks4lore = new ArrayList<>();
        stacks4lore.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + howmuchtopay4 + "$");
        stacks4meta.setLore(stacks4lore);
        stacks4.setItemMeta(stacks4meta);
        //5 case
        ItemStack stacks5 = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
        ItemMeta stacks5meta = stacks5.getItemMeta();
        stacks5meta.setDisplayName(ChatColor.RED + "5 stacks?");
        ArrayList<String> stacks5lore = new ArrayList<>();
        stacks5lore.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + howmuchtopay5 + "$");
        stacks5meta.setLore(stacks5lore);
        stacks5.setItemMeta(stacks5meta);
        //6 case
        ItemStack stacks6 = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
        ItemMeta stacks6meta = stacks6.getItemMeta();
        stacks6meta.setDisplayName(ChatColor.RED + "6 stacks?");
        ArrayList<String> stacks6lore = new ArrayList<>();
        stacks6lore.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + howmuchtopay6 + "$");
        stacks6meta.setLore(stacks6lore);
        stacks6.setItemMeta(stacks6meta);
        //7stacks item
        ItemStack stacks7 = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
        ItemMeta stacks7meta = stacks7.getItemMeta();
        stacks7meta.setDisplayName(ChatColor.RED + "7 stacks?");
        ArrayList<String> stacks7lore = new ArrayList<>();
        stacks7lore.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + howmuchtopay7 + "$");
        stacks7meta.setLore(stacks7lore);
        stacks7.setItemMeta(stacks7meta);
        //8 stacks
        ItemStack stacks8 = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
        ItemMeta stacks8meta = stacks8.getItemMeta();
        stacks8meta.setDisplayName(ChatColor.RED + "8 stacks?");
        ArrayList<String> stacks8lore = new ArrayList<>();
        stacks8lore.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + howmuchtopay8 + "$");
        stacks8meta.setLore(stacks8lore);
        stacks8.setItemMeta(stacks8meta);
        //Close
        ItemStack cancel = new ItemStack(Material.BARRIER, 1);
        ItemMeta cancelmeta = cancel.getItemMeta();
        cancelmeta.setDisplayName(ChatColor.DARK_RED + "Cancel?");
        cancel.setItemMeta(cancelmeta);

        // Slot n holds n+2 stacks: slot 0 is 2 stacks and slot 6 is 8 stacks. Slot 7 stays empty
        // and slot 8 is Cancel.
        buymore.setItem(0, stacks2);
        buymore.setItem(1, stacks3);
        buymore.setItem(2, stacks4);
        buymore.setItem(3, stacks5);
        buymore.setItem(4, stacks6);
        buymore.setItem(5, stacks7);
        buymore.setItem(6, stacks8);
        buymore.setItem(8, cancel);

        player.openInventory(buymore);
    }
    /**
     * 54-slot main menu with a profile head showing the name and Vault balance, plus one button
     * per Settings section whose enable is true, put at that section's place. Sections are visited
     * in config order, so when two share a place the later one overwrites the earlier. A place of
     * 45 overwrites the head, which is set first.
     */
    public void OpenMainShop(Player player) {
        Inventory mainshop = Bukkit.createInventory(player, 54, ChatColor.GOLD + "Server Shop");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.GREEN + "Profile:");
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        ArrayList<String> lore1 = new ArrayList<String>();
        lore1.add(ChatColor.GOLD + "Name: " + ChatColor.RED + player.getName());
        // Reads the balance from the static economy set in setupEconomy; it is printed as a
        // double, for example 150.0$.
        lore1.add(ChatColor.GOLD + "Money: " + ChatColor.RED + SolneRenGUI.economy.getBalance(player) + "$");
        itemremindermeta.setLore(lore1);
        itemreminder.setItemMeta(itemremindermeta);
        // The head sits at the first slot of the last row, as in the other menus.
        mainshop.setItem(45, itemreminder);

        // size bounds the loop, so next() is called once per Settings key.
        Integer size = getConfig().getConfigurationSection("Settings").getKeys(false).size();
        Iterator<String> shops = getConfig().getConfigurationSection("Settings").getKeys(false).iterator();
        //Place item
        for (Integer number = 0; number < size; number++) {
            String section = shops.next();
            // getBoolean gives false for a missing enable, so sections without it stay hidden.
            if (getConfig().getBoolean("Settings."+section+".enable")) {
                // material must be a name that Material.matchMaterial accepts; it is not checked
                // before the button is built.
                ItemStack item = new ItemStack(Material.matchMaterial(getConfig().getString("Settings." + section + ".material")));
                ItemMeta itemm = item.getItemMeta();
                // meta.color is upper-cased and passed to ChatColor.valueOf, so "blue" and "BLUE"
                // both work, while a name that is no ChatColor constant throws
                // IllegalArgumentException.
                itemm.setDisplayName(ChatColor.valueOf(getConfig().getString("Settings." + section + ".meta.color").toUpperCase()) + getConfig().getString("Settings." + section + ".meta.meta-name"));
                item.setItemMeta(itemm);
                // getInt gives 0 for a missing or empty place, so such a section lands in slot 0.
                mainshop.setItem(getConfig().getInt("Settings."+section+".place"), item);
            }
        }

        player.openInventory(mainshop);
    }
    /**
     * Generic page for any shops.yml section. Page p lays out entries (p-1)*45+1 to p*45 from
     * slot 0, and the last row is reserved for the head, the page buttons, the compass and Back.
     */
    public void OpenAnyShop(Player player, String section, int page) {
        // Any NullPointerException inside the block is caught and logged, and then no menu opens;
        // one cause is a section that shops.yml lacks, for which getConfigurationSection returns
        // null.
        try {
            // Every key of the section counts as an item here. The fixed-section methods below
            // leave one key out of the count. keys is the count on this page.
            Integer allkeys = Shops.getshops().getConfigurationSection(section).getKeys(false).size();
            // Example: 100 keys on page 3 give min(45, 100 - 90) = 10 items on that page; 40 keys
            // on page 1 give 40.
            Integer keys = Math.min(45, allkeys - (page - 1) * 45);
            // MenuHandlerAnyShop finds the section of a page by this title.
            String title = getConfig().getString("Settings." + section + ".displayname");
            // Size rule: round the item count up to whole rows of 9, then add one row for
            // controls. 1-9 items give 18 slots, 10-18 give 27, 19-27 give 36, 28-36 give 45, and
            // 37-45 give 54. Example: 12 items take slots 0-11 and the control row is 18-26.
            // Because of the extra row, items never reach the control row. A count of 0 (a page
            // past the last) leaves slots at whatever the last menu set.
            if (keys.intValue() == 9) {
                slots = 18;
            } else if (keys.intValue() < 9 && keys.intValue() > 0) {
                slots = 18;
            } else if (keys.intValue() == 18) {
                slots = 27;
            } else if (keys.intValue() < 18 && keys.intValue() > 9) {
                slots = 27;
            } else if (keys.intValue() == 27) {
                slots = 36;
            } else if (keys.intValue() < 27 && keys.intValue() > 18) {
                slots = 36;
            } else if (keys.intValue() == 36) {
                slots = 45;
            } else if (keys.intValue() < 36 && keys.intValue() > 27) {
                slots = 45;
            } else if (keys.intValue() == 45) {
                slots = 54;
            } else if (keys.intValue() < 45 && keys.intValue() > 36) {
                slots = 54;
            }

            // & colour codes in the title are turned into real colour codes; when displayname is
            // absent, the text from Lang.DISPLAYNAME_NULL is used instead.
            Inventory Shop = Bukkit.createInventory(player, slots, ChatColor.translateAlternateColorCodes('&', title != null ? title : Lang.DISPLAYNAME_NULL.get()));

            //getItems
            //Head
            ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
            ItemMeta itemremindermeta = itemreminder.getItemMeta();
            itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
            ((SkullMeta) itemremindermeta).setOwner(player.getName());
            itemreminder.setItemMeta(itemremindermeta);
            //prev
            ItemStack prev = new ItemStack(Material.RED_STAINED_GLASS_PANE, 1);
            ItemMeta pevm = prev.getItemMeta();
            pevm.setDisplayName(ChatColor.LIGHT_PURPLE + "Previous Page");
            prev.setItemMeta(pevm);
            //next
            ItemStack next = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1);
            ItemMeta nextm = next.getItemMeta();
            nextm.setDisplayName(ChatColor.DARK_BLUE + "Next Page");
            next.setItemMeta(nextm);
            //compass, whose name MenuHandlerAnyShop reads the page numbers from
            ItemStack compass = new ItemStack(Material.COMPASS, 1);
            ItemMeta compassmeta = compass.getItemMeta();
            // (allkeys + 44) / 45 rounds up to whole pages: 45 keys give 1 page, 46 give 2, 90
            // give 2 and 91 give 3.
            compassmeta.setDisplayName("Page " + page + "/" + (allkeys + 44) / 45);
            compass.setItemMeta(compassmeta);
            //Close
            ItemStack close = new ItemStack(Material.BARRIER, 1);
            ItemMeta closemeta = close.getItemMeta();
            closemeta.setDisplayName(ChatColor.RED + "Back");
            close.setItemMeta(closemeta);
            //Place for loop
            for (Integer find = 0; find < keys; find++) {
                // Entry numbers start at 1 and run on across pages: on page 2, slot 0 reads entry
                // 46. Entries are found by number, so a number with no material shows a Barrier
                // with that number's meta, buy and sell.
                Integer find1 = (page - 1) * 45 + find + 1;
                String material = Shops.getshops().getString(section + "." + find1 + ".material");
                if (material != null) {
                    ItemStack shopItem = new ItemStack(Material.matchMaterial(material), 1);
                    ItemMeta shopItemMeta = shopItem.getItemMeta();
                    shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString(section + "." + find1 + ".meta"));
                    ArrayList<String> lore1 = new ArrayList<String>();
                    lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt(section + "." + find1 + ".buy") + "$");
                    lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt(section + "." + find1 + ".sell") + "$");
                    shopItemMeta.setLore(lore1);
                    shopItem.setItemMeta(shopItemMeta);
                    Shop.setItem(find, shopItem);
                } else {
                    // The Barrier keeps the slot filled with the entry's name and prices, so the
                    // following entries stay in their own slots.
                    ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                    ItemMeta shopItemMeta = shopItem.getItemMeta();
                    shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString(section + "." + find1 + ".meta"));
                    ArrayList<String> lore1 = new ArrayList<String>();
                    lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt(section + "." + find1 + ".buy") + "$");
                    lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt(section + "." + find1 + ".sell") + "$");
                    shopItemMeta.setLore(lore1);
                    shopItem.setItemMeta(shopItemMeta);
                    Shop.setItem(find, shopItem);
                }
            }
            // Control row positions are counted from the end: slots-9 is the first slot of the
            // last row (head), slots-6 is Previous, slots-5 the compass, slots-4 is Next and
            // slots-1 is Back. With 27 slots, that is 18, 21, 22, 23 and 26.
            Shop.setItem(slots - 9, itemreminder);
            Shop.setItem(slots - 5, compass);
            // Buttons appear when this section's own next-page.enable is true.
            if (getConfig().getBoolean("Settings." + section + ".next-page.enable")) {
                Shop.setItem(slots - 6, prev);
                Shop.setItem(slots - 4, next);
            }
            Integer size = getConfig().getConfigurationSection("Settings").getKeys(false).size();
            Iterator<String> shops = getConfig().getConfigurationSection("Settings").getKeys(false).iterator();
            // A page also gets the page buttons when some section's next-page is enabled and its
            // next-page.name-config names this section, ignoring case. So the page a link points
            // to shows the buttons as well. name-config is read only when enable is true; a
            // missing one names no section.
            for (Integer find = 0 ; find < size ; find++) {
                String section2 = shops.next();
                if (getConfig().getBoolean("Settings."+section2+".next-page.enable") && section.equalsIgnoreCase(getConfig().getString("Settings." + section2 + ".next-page.name-config"))) {
                    Shop.setItem(slots - 6, prev);
                    Shop.setItem(slots - 4, next);
                }
            }
            // Back is placed last, in the final slot of the control row.
            Shop.setItem(slots - 1, close);

            player.openInventory(Shop);
        }catch (NullPointerException e) {
            getLogger().info("Can't open shop section \""+section+"\" because there are no items found!");
        }
    }
    //##################SERVERSHOP####################################################################################
    public void OpenShopDecoration(Player player) {
        // The key count is taken straight from the Decoration section, so shops.yml must have that
        // section.
        Integer keys = Shops.getshops().getConfigurationSection("Decoration").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory ShopDecoration = Bukkit.createInventory(player, slots, ChatColor.BLUE + "Decoration");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        // place is the 1-based entry number and find the 0-based slot it goes into.
        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            // An unknown material shows a Barrier with the entry's name and prices, so that entry
            // keeps its slot and the following entries stay in theirs.
            if (Material.matchMaterial(Shops.getshops().getString("Decoration." + place + ".material")) == null) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Decoration."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Decoration."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Decoration."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                ShopDecoration.setItem(find, shopItem);
            } else {
                ItemStack shopItem = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Decoration." + place + ".material")), 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Decoration."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Decoration."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Decoration."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                ShopDecoration.setItem(find, shopItem);
            }
        }
        // slots-9 and slots-1 are the first and last slots of the bottom row: with 18 slots, 9 and
        // 17.
        ShopDecoration.setItem(slots - 9, itemreminder);
        ShopDecoration.setItem(slots - 1, close);
        player.openInventory(ShopDecoration);
    }
    /**
     * WorkStations section, titled in gray, built like OpenShopDecoration. Example: a section of
     * 13 keys is counted as 12, which gives 27 slots, entries 1 to 12 in slots 0 to 11, the head
     * at 18 and Back at 26.
     */
    public void OpenShopWorkStations(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("WorkStations").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory ShopWorkStations = Bukkit.createInventory(player, slots, ChatColor.GRAY + "WorkStations");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            // Material names go through Material.matchMaterial, and a name it does not know shows
            // a Barrier in that slot.
            if (Material.matchMaterial(Shops.getshops().getString("WorkStations." + place + ".material")) == null) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("WorkStations."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("WorkStations."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("WorkStations."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                ShopWorkStations.setItem(find, shopItem);
            } else {
                ItemStack shopItem = new ItemStack(Material.matchMaterial(Shops.getshops().getString("WorkStations." + place + ".material")), 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("WorkStations."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("WorkStations."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("WorkStations."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                ShopWorkStations.setItem(find, shopItem);
            }
        }
        ShopWorkStations.setItem(slots - 9, itemreminder);
        ShopWorkStations.setItem(slots - 1, close);
        player.openInventory(ShopWorkStations);
    }
    /**
     * Music section, titled in white as Music Discs, with the same layout. Example: 20 keys are
     * counted as 19, which gives 36 slots, with the head at 27 and Back at 35.
     */
    public void OpenShopMusic(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Music").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory shopmusic = Bukkit.createInventory(player, slots, ChatColor.WHITE + "Music Discs");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            if (Material.matchMaterial(Shops.getshops().getString("Music." + place + ".material")) == null) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Music."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Music."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Music."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                shopmusic.setItem(find, shopItem);
            } else {
                ItemStack shopItem = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Music." + place + ".material")), 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Music."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Music."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Music."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                shopmusic.setItem(find, shopItem);
            }
        }
        shopmusic.setItem(slots - 9, itemreminder);
        shopmusic.setItem(slots - 1, close);
        player.openInventory(shopmusic);
    }
    /**
     * Others section, the plural being the shops.yml key, titled in red with the same layout. With
     * exactly 45 counted keys the menu has 54 slots: items fill 0 to 44, the head sits at 45 and
     * Back at 53.
     */
    public void OpenShopOther(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Others").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory otherinv = Bukkit.createInventory(player, slots, ChatColor.RED + "Others");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            if (Material.matchMaterial(Shops.getshops().getString("Others." + place + ".material")) == null) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Others."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Others."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Others."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                otherinv.setItem(find, shopItem);
            } else {
                ItemStack shopItem = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Others." + place + ".material")), 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Others."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Others."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Others."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                otherinv.setItem(find, shopItem);
            }
        }
        otherinv.setItem(slots - 9, itemreminder);
        otherinv.setItem(slots - 1, close);
        player.openInventory(otherinv);
    }
    /**
     * Mobs section, titled in gray, with the same layout and material fallback. As in OpenAnyShop,
     * a count of 0 matches no size branch.
     */
    public void OpenShopMob(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Mobs").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory mobsinv = Bukkit.createInventory(player, slots, ChatColor.GRAY + "Mobs");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            if (Material.matchMaterial(Shops.getshops().getString("Mobs." + place + ".material")) == null) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Mobs."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Mobs."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Mobs."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                mobsinv.setItem(find, shopItem);
            } else {
                ItemStack shopItem = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Mobs." + place + ".material")), 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Mobs."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Mobs."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Mobs."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                mobsinv.setItem(find, shopItem);
            }
        }
        mobsinv.setItem(slots - 9, itemreminder);
        mobsinv.setItem(slots - 1, close);
        player.openInventory(mobsinv);
    }
    /**
     * Spawners section, titled in gray. Each entry needs both a type naming an EntityType constant
     * and a material. The type is checked first, so an entry with a valid material but a bad type
     * still shows a Barrier.
     */
    public void OpenShopSpawners(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Spawners").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory spawnersinv = Bukkit.createInventory(player, slots, ChatColor.GRAY + "Spawners");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            // type must be an EntityType constant name. Any other text, or a missing key, shows
            // a Barrier.
            if (Arrays.stream(EntityType.values()).noneMatch(type -> type.name().equals(Shops.getshops().getString("Spawners." + place + ".type")))) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Spawners."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Spawners."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Spawners."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                spawnersinv.setItem(find, shopItem);
            } else if (Material.matchMaterial(Shops.getshops().getString("Spawners." + place + ".material")) == null) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Spawners."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Spawners."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Spawners."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                spawnersinv.setItem(find, shopItem);
            } else {
                ItemStack shopItem = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Spawners." + place + ".material")), 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Spawners."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Spawners."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Spawners."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                spawnersinv.setItem(find, shopItem);
            }
        }
        spawnersinv.setItem(slots - 9, itemreminder);
        spawnersinv.setItem(slots - 1, close);
        player.openInventory(spawnersinv);
    }
    /**
     * Food section, titled in gold, with the same layout and material fallback as
     * OpenShopDecoration.
     */
    public void OpenShopFood(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Food").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory foodinv = Bukkit.createInventory(player, slots, ChatColor.GOLD + "Food");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            if (Material.matchMaterial(Shops.getshops().getString("Food." + place + ".material")) == null) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Food."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Food."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Food."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                foodinv.setItem(find, shopItem);
            } else {
                ItemStack shopItem = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Food." + place + ".material")), 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Food."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Food."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Food."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                foodinv.setItem(find, shopItem);
            }
        }
        foodinv.setItem(slots - 9, itemreminder);
        foodinv.setItem(slots - 1, close);
        player.openInventory(foodinv);
    }
    /**
     * Enchanting section, titled in light purple. Entries are checked in order: an enchantment
     * name that Enchantment.getByName does not know gives a plain Barrier. A known enchantment
     * with an unknown material gives a Barrier carrying that enchantment; otherwise the material's
     * item carries it.
     */
    public void OpenShopEnchanting(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Enchanting").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory enchantinginv = Bukkit.createInventory(player, slots, ChatColor.LIGHT_PURPLE + "Enchanting");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            // The enchantment is checked before the material, so a bad enchantment name always
            // shows a plain Barrier.
            if (Enchantment.getByName(Shops.getshops().getString("Enchanting." + place + ".enchantment")) == null) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Enchanting."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Enchanting."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Enchanting."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                enchantinginv.setItem(find, shopItem);
            } else if (Material.matchMaterial(Shops.getshops().getString("Enchanting." + place + ".material")) == null) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                // addUnsafeEnchantment skips the level and item-type checks, so any strength is
                // applied, even above the normal maximum, and a Barrier can hold the enchantment.
                shopItem.addUnsafeEnchantment(Enchantment.getByName(Shops.getshops().getString("Enchanting." + place + ".enchantment")), Shops.getshops().getInt("Enchanting." + place + ".strength"));
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Enchanting."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Enchanting."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Enchanting."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                enchantinginv.setItem(find, shopItem);
            } else {
                ItemStack shopItem = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Enchanting." + place + ".material")), 1);
                shopItem.addUnsafeEnchantment(Enchantment.getByName(Shops.getshops().getString("Enchanting." + place + ".enchantment")), Shops.getshops().getInt("Enchanting." + place + ".strength"));
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Enchanting."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Enchanting."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Enchanting."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                enchantinginv.setItem(find, shopItem);
            }
        }
        enchantinginv.setItem(slots - 9, itemreminder);
        enchantinginv.setItem(slots - 1, close);
        player.openInventory(enchantinginv);
    }
    /**
     * Farming section, titled in green, with the same layout and material fallback as
     * OpenShopDecoration.
     */
    public void OpenShopFarming(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Farming").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory farminginv = Bukkit.createInventory(player, slots, ChatColor.GREEN + "Farming");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            if (Material.matchMaterial(Shops.getshops().getString("Farming." + place + ".material")) == null) {
                ItemStack shopItem = new ItemStack(Material.BARRIER, 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Farming."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Farming."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Farming."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                farminginv.setItem(find, shopItem);
            } else {
                ItemStack shopItem = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Farming." + place + ".material")), 1);
                ItemMeta shopItemMeta = shopItem.getItemMeta();
                shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Farming."+place+".meta"));
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Farming."+place+".buy")+"$");
                lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Farming."+place+".sell") + "$");
                shopItemMeta.setLore(lore1);
                shopItem.setItemMeta(shopItemMeta);
                farminginv.setItem(find, shopItem);
            }
        }
        farminginv.setItem(slots - 9, itemreminder);
        farminginv.setItem(slots - 1, close);
        player.openInventory(farminginv);
    }
    /**
     * Blocks section, titled in dark green. Besides the head and Back it builds Previous and Next
     * panes and puts them at slots-6 and slots-4 only when Settings.Blocks.second-page.enable is
     * true; that key is separate from the next-page keys OpenAnyShop reads.
     */
    public void OpenShopBlocks(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Blocks").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory blocksinv = Bukkit.createInventory(player, slots, ChatColor.DARK_GREEN + "Blocks");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        //prev
        ItemStack prev = new ItemStack(Material.RED_STAINED_GLASS_PANE, 1);
        ItemMeta pevm = prev.getItemMeta();
        pevm.setDisplayName(ChatColor.LIGHT_PURPLE + "Previous Page");
        prev.setItemMeta(pevm);
        //next
        ItemStack next = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1);
        ItemMeta nextm = next.getItemMeta();
        nextm.setDisplayName(ChatColor.DARK_BLUE + "Next Page");
        next.setItemMeta(nextm);
        //Close
        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back!");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            if (Material.matchMaterial(Shops.getshops().getString("Blocks." + place + ".material")) == null) {
                ItemStack Grass = new ItemStack(Material.BARRIER, 1);
                ItemMeta Grassmeta = Grass.getItemMeta();
                Grassmeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Blocks."+place+".meta"));
                ArrayList<String> Grassl = new ArrayList<String>();
                Grassl.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Blocks."+place+".buy")+"$");
                Grassl.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Blocks."+place+".sell")+"$");
                Grassmeta.setLore(Grassl);
                Grass.setItemMeta(Grassmeta);
                blocksinv.setItem(find, Grass);
            } else {
                ItemStack Grass = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Blocks." + place + ".material")), 1);
                ItemMeta Grassmeta = Grass.getItemMeta();
                Grassmeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Blocks."+place+".meta"));
                ArrayList<String> Grassl = new ArrayList<String>();
                Grassl.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Blocks."+place+".buy")+"$");
                Grassl.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Blocks."+place+".sell")+"$");
                Grassmeta.setLore(Grassl);
                Grass.setItemMeta(Grassmeta);
                blocksinv.setItem(find, Grass);
            }
        }
        //Item
        blocksinv.setItem(slots - 9, itemreminder);
        // getBoolean gives false for a missing key, so without second-page.enable the page buttons
        // are left out.
        if (getConfig().getBoolean("Settings.Blocks.second-page.enable")) {
            blocksinv.setItem(slots - 6, prev);
            blocksinv.setItem(slots - 4, next);
        }
        blocksinv.setItem(slots - 1, close);
        player.openInventory(blocksinv);
    }
    /**
     * Blocks2 section, titled Blocks2 in dark green, with the same items as OpenShopBlocks, except
     * that its page buttons are always placed.
     */
    public void OpenShopBlocks2(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Blocks2").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory blocksinv = Bukkit.createInventory(player, slots, ChatColor.DARK_GREEN + "Blocks2");

        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);

        //prev
        ItemStack prev = new ItemStack(Material.RED_STAINED_GLASS_PANE, 1);
        ItemMeta pevm = prev.getItemMeta();
        pevm.setDisplayName(ChatColor.LIGHT_PURPLE + "Previous Page");
        prev.setItemMeta(pevm);
        //next
        ItemStack next = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1);
        ItemMeta nextm = next.getItemMeta();
        nextm.setDisplayName(ChatColor.DARK_BLUE + "Next Page");
        next.setItemMeta(nextm);
        //Close
        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            if (Material.matchMaterial(Shops.getshops().getString("Blocks2." + place + ".material")) == null) {
                ItemStack Grass = new ItemStack(Material.BARRIER, 1);
                ItemMeta Grassmeta = Grass.getItemMeta();
                Grassmeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Blocks2."+place+".meta"));
                ArrayList<String> Grassl = new ArrayList<String>();
                Grassl.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Blocks2."+place+".buy")+"$");
                Grassl.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Blocks2."+place+".sell")+"$");
                Grassmeta.setLore(Grassl);
                Grass.setItemMeta(Grassmeta);
                blocksinv.setItem(find, Grass);
            } else {
                ItemStack Grass = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Blocks2." + place + ".material")), 1);
                ItemMeta Grassmeta = Grass.getItemMeta();
                Grassmeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Blocks2."+place+".meta"));
                ArrayList<String> Grassl = new ArrayList<String>();
                Grassl.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Blocks2."+place+".buy")+"$");
                Grassl.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Blocks2."+place+".sell")+"$");
                Grassmeta.setLore(Grassl);
                Grass.setItemMeta(Grassmeta);
                blocksinv.setItem(find, Grass);
            }
        }
        //Item
        blocksinv.setItem(slots - 9, itemreminder);
        // With 27 slots the buttons sit at 21 and 23; no compass is put between them here.
        blocksinv.setItem(slots - 6, prev);
        blocksinv.setItem(slots - 4, next);
        blocksinv.setItem(slots - 1, close);
        player.openInventory(blocksinv);
    }
    /**
     * Dyes section, titled in dark green. There is no Barrier fallback here, so each entry's
     * material must be a name Material.matchMaterial resolves. The head is named with getName
     * instead of getDisplayName.
     */
    public void OpenShopDyes(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Dyes").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory shopdyes = Bukkit.createInventory(player, slots, ChatColor.DARK_GREEN + "Dyes");

        //Head
        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short)SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getName());
        ((SkullMeta)itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);
        //Close
        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Back");
        close.setItemMeta(closemeta);

        // Entries 1 to keys go into slots 0 upward, as in the other fixed sections.
        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            ItemStack shopdyes1 = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Dyes."+place+".material")), 1);
            ItemMeta shopdyes1m = shopdyes1.getItemMeta();
            shopdyes1m.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Dyes."+place+".meta"));
            ArrayList<String> lore1 = new ArrayList<String>();
            lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Dyes."+place+".buy")+"$");
            lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Dyes."+place+".sell") + "$");
            shopdyes1m.setLore(lore1);
            shopdyes1.setItemMeta(shopdyes1m);
            shopdyes.setItem(find, shopdyes1);
        }
        shopdyes.setItem(slots - 9, itemreminder);
        shopdyes.setItem(slots - 1, close);
        player.openInventory(shopdyes);
    }
    /**
     * Ores section, titled in white and built like OpenShopDyes, with no Barrier fallback; its
     * last slot is labelled Close.
     */
    public void OpenShopOres(Player player) {
        Integer keys = Shops.getshops().getConfigurationSection("Ores").getKeys(false).size() - 1;
        if (keys.intValue() == 9) {
            slots = 18;
        } else if (keys.intValue() < 9 && keys.intValue() > 0) {
            slots = 18;
        } else if (keys.intValue() == 18) {
            slots = 27;
        } else if (keys.intValue() < 18 && keys.intValue() > 9) {
            slots = 27;
        } else if (keys.intValue() == 27) {
            slots = 36;
        } else if (keys.intValue() < 27 && keys.intValue() > 18) {
            slots = 36;
        } else if (keys.intValue() == 36) {
            slots = 45;
        } else if (keys.intValue() < 36 && keys.intValue() > 27) {
            slots = 45;
        } else if (keys.intValue() == 45) {
            slots = 54;
        } else if (keys.intValue() < 45 && keys.intValue() > 36) {
            slots = 54;
        }

        Inventory shopenores = Bukkit.createInventory(player, slots, ChatColor.WHITE + "Ores");

        //Head
        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short)SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getName());
        ((SkullMeta)itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);
        //Close
        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.RED + "Close");
        close.setItemMeta(closemeta);

        for (Integer find = 0; find < keys; find++){
            int place = find + 1;
            ItemStack shopItem = new ItemStack(Material.matchMaterial(Shops.getshops().getString("Ores."+place+".material")), 1);
            ItemMeta shopItemMeta = shopItem.getItemMeta();
            shopItemMeta.setDisplayName(ChatColor.DARK_GRAY + Shops.getshops().getString("Ores."+place+".meta"));
            ArrayList<String> lore1 = new ArrayList<String>();
            lore1.add(ChatColor.GOLD + "Left Click: Buy: " + ChatColor.RED + Shops.getshops().getInt("Ores."+place+".buy")+"$");
            lore1.add(ChatColor.GREEN + "Right Click: Sell: " + ChatColor.RED + Shops.getshops().getInt("Ores."+place+".sell")+"$");
            shopItemMeta.setLore(lore1);
            shopItem.setItemMeta(shopItemMeta);
            shopenores.setItem(find, shopItem);
        }
        shopenores.setItem(slots - 9, itemreminder);
        shopenores.setItem(slots - 1, close);
        player.openInventory(shopenores);
    }
    /**
     * 54-slot quantity menu for selling how_much of the current entry. The total is the entry's
     * sell value times how_much: sell 3 and amount 20 show 60.0$. This method only draws the menu
     * from the maps and never changes how_much.
     */
    public void howmuchsell(Player player) {
        Inventory howmuchinvsell = Bukkit.createInventory(player, 54, ChatColor.DARK_GRAY + "How much do you want to sell?");
        //Money system
        double howmuchtopay = Shops.getshops().getDouble(whatsection.get(player) + "." + whatnumber.get(player) + ".sell") * how_much.get(player);
        //head
        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);
        //+1
        if (how_much.get(player) < 64) {
            ItemStack plusone = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1);
            ItemMeta plusonemeta = plusone.getItemMeta();
            plusonemeta.setDisplayName(ChatColor.AQUA + "+1");
            plusone.setItemMeta(plusonemeta);
            // Step buttons flank the item in slot 31: -32, -16 and -1 sit in 28 to 30, and +1, +16
            // and +32 in 32 to 34.
            howmuchinvsell.setItem(32, plusone);
        }
        //-1
        if (how_much.get(player) > 1) {
            ItemStack minone = new ItemStack(Material.MAGENTA_STAINED_GLASS_PANE, 1);
            ItemMeta minonemeta = minone.getItemMeta();
            minonemeta.setDisplayName(ChatColor.DARK_PURPLE + "-1");
            minone.setItemMeta(minonemeta);
            howmuchinvsell.setItem(30, minone);
        }
        //+16
        if (how_much.get(player) < 64) {
            ItemStack plussixteen = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1);
            ItemMeta plussixteenmeta = plussixteen.getItemMeta();
            plussixteenmeta.setDisplayName(ChatColor.AQUA + "+16");
            plussixteen.setItemMeta(plussixteenmeta);
            howmuchinvsell.setItem(33, plussixteen);
        }
        //-16
        if (how_much.get(player) > 1) {
            ItemStack minsixteen = new ItemStack(Material.MAGENTA_STAINED_GLASS_PANE, 1);
            ItemMeta minsixteenmeta = minsixteen.getItemMeta();
            minsixteenmeta.setDisplayName(ChatColor.DARK_PURPLE + "-16");
            minsixteen.setItemMeta(minsixteenmeta);
            howmuchinvsell.setItem(29, minsixteen);
        }
        //+32
        if (how_much.get(player) < 64) {
            ItemStack plusthirtytwo = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1);
            ItemMeta plusthirtytwometa = plusthirtytwo.getItemMeta();
            plusthirtytwometa.setDisplayName(ChatColor.AQUA + "+32");
            plusthirtytwo.setItemMeta(plusthirtytwometa);
            howmuchinvsell.setItem(34, plusthirtytwo);
        }
        //-32
        if (how_much.get(player) > 1) {
            ItemStack minthirtytwo = new ItemStack(Material.MAGENTA_STAINED_GLASS_PANE, 1);
            ItemMeta minthirtytwometa = minthirtytwo.getItemMeta();
            minthirtytwometa.setDisplayName(ChatColor.DARK_PURPLE + "-32");
            minthirtytwo.setItemMeta(minthirtytwometa);
            howmuchinvsell.setItem(28, minthirtytwo);
        }
        //item to sell
        ItemStack shopItem = new ItemStack(whatmaterial.get(player), how_much.get(player).intValue());
        // Only an exact "Enchanting" section adds the enchantment, read from the same entry number
        // at its strength, so the drawn item looks like the shop entry.
        if (whatsection.get(player).equals("Enchanting")) {
            shopItem.addUnsafeEnchantment(Enchantment.getByName(Shops.getshops().getString("Enchanting." + whatnumber.get(player) + ".enchantment")), Shops.getshops().getInt("Enchanting." + whatnumber.get(player)+ ".strength"));
        }
        ItemMeta shopItemMeta = shopItem.getItemMeta();
        shopItemMeta.setDisplayName(ChatColor.WHITE + Integer.toString(how_much.get(player)));
        ArrayList<String> lore39 = new ArrayList<String>();
        // Double.toString prints the total as Java formats doubles, for example 60.0, with no
        // rounding to cents.
        lore39.add(ChatColor.DARK_AQUA + Double.toString(howmuchtopay) + ChatColor.RED + "$");
        shopItemMeta.setLore(lore39);
        shopItem.setItemMeta(shopItemMeta);
        //close
        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.DARK_RED + "Back");
        close.setItemMeta(closemeta);
        //Want to sell
        ItemStack whatb = new ItemStack(Material.PAPER);
        ItemMeta whatm = whatb.getItemMeta();
        whatm.setDisplayName(ChatColor.GREEN + "Sell?");
        whatb.setItemMeta(whatm);
        //More
        ItemStack more = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
        ItemMeta morem = more.getItemMeta();
        morem.setDisplayName(ChatColor.RED + "Want to sell all?");
        more.setItemMeta(morem);

        //Items
        howmuchinvsell.setItem(40, more);
        howmuchinvsell.setItem(13, whatb);
        howmuchinvsell.setItem(31, shopItem);
        howmuchinvsell.setItem(45, itemreminder);
        howmuchinvsell.setItem(53, close);
        player.openInventory(howmuchinvsell);
    }
    /**
     * Buy counterpart of howmuchsell, with the same slots and step-button rules, priced from the
     * entry's buy value: buy 2.5 with amount 10 shows 25.0$. The pane at 40 offers buying more,
     * and the last slot is labelled Close.
     */
    public void howmuchbuy(Player player) {
        Inventory howmuchinvbuy = Bukkit.createInventory(player, 54, ChatColor.DARK_GRAY + "How much do you want to buy?");
        //Money system
        double howmuchtopay = Shops.getshops().getDouble(whatsection.get(player)+"."+whatnumber.get(player)+".buy")*how_much.get(player);
        //Head
        ItemStack itemreminder = new ItemStack(Material.PLAYER_HEAD, 1, (short) SkullType.PLAYER.ordinal());
        ItemMeta itemremindermeta = itemreminder.getItemMeta();
        itemremindermeta.setDisplayName(ChatColor.DARK_GREEN + player.getDisplayName());
        ((SkullMeta) itemremindermeta).setOwner(player.getName());
        itemreminder.setItemMeta(itemremindermeta);
        //+1
        if(how_much.get(player) < 64){
            ItemStack plusone = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1);
            ItemMeta plusonemeta = plusone.getItemMeta();
            plusonemeta.setDisplayName(ChatColor.AQUA + "+1");
            plusone.setItemMeta(plusonemeta);
            howmuchinvbuy.setItem(32, plusone);
        }
        //-1
        if(how_much.get(player) > 1){
            ItemStack minone = new ItemStack(Material.MAGENTA_STAINED_GLASS_PANE, 1);
            ItemMeta minonemeta = minone.getItemMeta();
            minonemeta.setDisplayName(ChatColor.DARK_PURPLE + "-1");
            minone.setItemMeta(minonemeta);
            howmuchinvbuy.setItem(30, minone);
        }
        //+16
        if(how_much.get(player) < 64) {
            ItemStack plussixteen = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1);
            ItemMeta plussixteenmeta = plussixteen.getItemMeta();
            plussixteenmeta.setDisplayName(ChatColor.AQUA + "+16");
            plussixteen.setItemMeta(plussixteenmeta);
            howmuchinvbuy.setItem(33, plussixteen);
        }
        //-16
        if(how_much.get(player) > 1){
            ItemStack minsixteen = new ItemStack(Material.MAGENTA_STAINED_GLASS_PANE, 1);
            ItemMeta minsixteenmeta = minsixteen.getItemMeta();
            minsixteenmeta.setDisplayName(ChatColor.DARK_PURPLE + "-16");
            minsixteen.setItemMeta(minsixteenmeta);
            howmuchinvbuy.setItem(29, minsixteen);
        }
        //+32
        if(how_much.get(player) < 64){
            ItemStack plusthirtytwo = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE, 1);
            ItemMeta plusthirtytwometa = plusthirtytwo.getItemMeta();
            plusthirtytwometa.setDisplayName(ChatColor.AQUA + "+32");
            plusthirtytwo.setItemMeta(plusthirtytwometa);
            howmuchinvbuy.setItem(34, plusthirtytwo);
        }
        //-32
        if(how_much.get(player) > 1){
            ItemStack minthirtytwo = new ItemStack(Material.MAGENTA_STAINED_GLASS_PANE, 1);
            ItemMeta minthirtytwometa = minthirtytwo.getItemMeta();
            minthirtytwometa.setDisplayName(ChatColor.DARK_PURPLE + "-32");
            minthirtytwo.setItemMeta(minthirtytwometa);
            howmuchinvbuy.setItem(28, minthirtytwo);
        }
        //item to buy
        ItemStack shopItem = new ItemStack(whatmaterial.get(player), how_much.get(player));
        if (whatsection.get(player).equals("Enchanting")) {
            shopItem.addUnsafeEnchantment(Enchantment.getByName(Shops.getshops().getString("Enchanting." + whatnumber.get(player) + ".enchantment")), Shops.getshops().getInt("Enchanting." + whatnumber.get(player)+ ".strength"));
        }
        ItemMeta shopItemMeta = shopItem.getItemMeta();
        shopItemMeta.setDisplayName(ChatColor.WHITE + Integer.toString(how_much.get(player)));
        ArrayList<String> lore39 = new ArrayList<>();
        lore39.add(ChatColor.DARK_AQUA + Double.toString(howmuchtopay) + ChatColor.RED + "$");
        shopItemMeta.setLore(lore39);
        shopItem.setItemMeta(shopItemMeta);
        //Close
        ItemStack close = new ItemStack(Material.BARRIER, 1);
        ItemMeta closemeta = close.getItemMeta();
        closemeta.setDisplayName(ChatColor.DARK_RED + "Close");
        close.setItemMeta(closemeta);
        //Want to buy
        ItemStack whatb = new ItemStack(Material.PAPER);
        ItemMeta whatm = whatb.getItemMeta();
        whatm.setDisplayName(ChatColor.GREEN + "Buy?");
        whatb.setItemMeta(whatm);
        //More
        ItemStack more = new ItemStack(Material.GREEN_STAINED_GLASS_PANE, 1);
        ItemMeta morem = more.getItemMeta();
        morem.setDisplayName(ChatColor.RED + "Want to buy more?");
        more.setItemMeta(morem);

        //Items
        howmuchinvbuy.setItem(13, whatb);
        howmuchinvbuy.setItem(31, shopItem);
        howmuchinvbuy.setItem(40, more);
        howmuchinvbuy.setItem(45, itemreminder);
        howmuchinvbuy.setItem(53, close);
        player.openInventory(howmuchinvbuy);
    }
}
