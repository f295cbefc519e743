// Stand-in for the Minecraft server that hosts the plugin (no server is served here). It loads the
// plugin jar as Bukkit would, enables it, then reads actions from standard input, one a line, and
// prints chat messages, log lines and opened menus to standard output. README.md lists the actions.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stands in for a Bukkit server: the constructor loads and enables one plugin, then perform turns
 * each input line into a synchronous call of that plugin's listeners or command executor through
 * the plugin manager, and prints what follows. Players live in two maps keyed by lower-case name,
 * so names match regardless of case, and every online player is also in the map of all players.
 */
public class StandInServer implements Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    /** Every player who has joined, by lower-case name; online or not. */
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();
    private final JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    /** Loads the plugin (a jar or a classes folder) with its data folder under workDir, and enables it. */
    public StandInServer(File pluginFile, File workDir, boolean withEconomy) throws ReflectiveOperationException, IOException {
        Bukkit.setServer(this);
        if (withEconomy) {
            servicesManager.register(Economy.class, new MemoryEconomy());
        }
        // The plugin's own classes are read from its file first, so each start has fresh ones
        // (and fresh static fields), as a new server process would.
        ClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    try {
                        return loaded != null ? loaded : findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        // Permission names hold dots, so each is found by the path of its "default" key.
        for (String key : description.getKeys(true)) {
            if (key.startsWith("permissions.") && key.endsWith(".default")) {
                permissionDefaults.put(key.substring(12, key.length() - 8).toLowerCase(), description.getString(key).toLowerCase());
            }
        }
        plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(workDir, "plugins/" + description.getString("name")));
        pluginManager.addPlugin(plugin);
        plugin.getLogger().info("Enabling " + plugin.getName() + " v" + description.getString("version"));
        plugin.setEnabled(true);
        try {
            plugin.onEnable();
        } catch (RuntimeException e) {
            printError("Error occurred while enabling " + plugin.getName(), e);
            pluginManager.disablePlugin(plugin);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("usage: java -jar bukkit-stubs-1.0.jar <plugin jar> [--no-economy]");
            return;
        }
        StandInServer server = new StandInServer(new File(args[0]), new File("."), !Arrays.asList(args).contains("--no-economy"));
        server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public void run(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            perform(line);
        }
    }

    /** Performs one action line; see README.md. */
    public void perform(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].isEmpty() || w[0].startsWith("#")) {
            return;
        }
        System.out.println("> " + line.trim());
        try {
            switch (w[0]) {
                case "join" -> join(w[1]);
                // Leaving only drops the player from the online map and fires no PlayerQuitEvent,
                // unlike Bukkit, which fires one whenever a player leaves.
                case "quit" -> online.remove(w[1].toLowerCase());
                case "op" -> player(w[1]).setOp(true);
                case "perm" -> player(w[1]).setPermission(w[2].substring(1), w[2].startsWith("+"));
                case "cmd" -> command(player(w[1]), rest(line, 2));
                case "console" -> command(console, rest(line, 1));
                case "click" -> click(player(w[1]), Integer.parseInt(w[2]), w.length > 3 && w[3].equals("right") ? ClickType.RIGHT : ClickType.LEFT);
                case "give" -> give(player(w[1]), w);
                case "hold" -> player(w[1]).setHeldItemSlot(Integer.parseInt(w[2]));
                case "break", "protected-break" -> breakBlock(player(w[1]), w);
                case "place" -> place(player(w[1]));
                case "kill" -> kill(player(w[1]), EntityType.valueOf(w[2].toUpperCase()));
                case "fish" -> fish(player(w[1]), new ItemStack(Material.valueOf(w[2].toUpperCase())));
                case "anvil" -> anvil(player(w[1]), rest(line, 2));
                case "inv" -> {
                    System.out.println("[inventory " + w[1] + "]");
                    player(w[1]).getInventory().describe("  ");
                }
                default -> System.out.println("[server] unknown action: " + w[0]);
            }
        } catch (RuntimeException e) {
            System.out.println("[server] can't do that: " + e.getMessage());
        }
    }

    private void join(String name) {
        Player player = players.get(name.toLowerCase());
        if (player == null) {
            player = new Player(name, permissionDefaults);
            players.put(name.toLowerCase(), player);
        } else {
            player.setPlayedBefore(true);
        }
        online.put(name.toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    private Player player(String name) {
        Player player = online.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static String rest(String line, int words) {
        return line.trim().split("\\s+", words + 1)[words];
    }

    /** Hands the command to its executor; false from it sends the usage text, as Bukkit does. */
    private void command(CommandSender sender, String text) {
        String[] parts = text.replaceFirst("^/", "").split("\\s+");
        String label = parts[0].toLowerCase();
        // Only this plugin's own commands are dispatched, so built-in server commands such as
        // /help also get the unknown-command reply here, unlike Bukkit.
        PluginCommand command = plugin.isEnabled() ? plugin.getCommand(label) : null;
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(parts, 1, parts.length))) {
                for (String usage : command.getUsage().replace("<command>", label).split("\n")) {
                    sender.sendMessage(usage);
                }
            }
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            printError("Unhandled exception executing command '" + text + "'", e);
        }
    }

    /** protected-break: a protection plugin cancels the break before this plugin's listeners see it. */
    private void breakBlock(Player player, String[] w) {
        BlockBreakEvent event = new BlockBreakEvent(
                new Block(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? EntityType.valueOf(w[3].toUpperCase()) : null), player);
        event.setCancelled(w[0].equals("protected-break"));
        pluginManager.callEvent(event);
    }

    /**
     * A raw slot past the menu's is the player's own inventory slot (raw slot - menu size). An
     * uncancelled click on a filled menu slot moves its item into the player's inventory.
     */
    private void click(Player player, int slot, ClickType type) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            throw new IllegalStateException(player.getName() + " has no menu open");
        }
        Inventory top = view.getTopInventory();
        if (slot < 0 || slot >= top.getSize() + view.getBottomInventory().getSize()) {
            throw new IllegalArgumentException("the view has no slot " + slot);
        }
        InventoryClickEvent event = new InventoryClickEvent(player, view, slot, type);
        pluginManager.callEvent(event);
        // Only a menu slot moves an item, and the item goes straight into the player's inventory
        // whatever the click type; in Bukkit a plain left click picks the item up onto the cursor
        // instead.
        ItemStack item = slot < top.getSize() ? top.getItem(slot) : null;
        if (!event.isCancelled() && item != null) {
            if (top.getType() == InventoryType.ANVIL && slot == 2) {
                // taking an anvil's result uses up the item put in
                top.setItem(0, null);
                player.getInventory().setItem(player.getHeldItemSlot(), null);
            }
            top.setItem(slot, null);
            player.getInventory().addItem(item);
            System.out.println("[server] " + player.getName() + " took " + item);
        }
    }

    /** give NAME MATERIAL [AMOUNT] [ENCHANTMENT LEVEL]; a book stores the enchantment. */
    private void give(Player player, String[] w) {
        ItemStack item = new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1);
        if (w.length > 5) {
            Enchantment enchantment = Enchantment.getByName(w[4].toUpperCase());
            if (item.getItemMeta() instanceof EnchantmentStorageMeta meta) {
                meta.addStoredEnchant(enchantment, Integer.parseInt(w[5]), true);
                item.setItemMeta(meta);
            } else {
                item.addUnsafeEnchantment(enchantment, Integer.parseInt(w[5]));
            }
        }
        player.getInventory().addItem(item);
    }

    /** Places the held block; a spawner starts out spawning pigs, as in the game. */
    private void place(Player player) {
        ItemStack hand = player.getItemInHand();
        if (hand.getType() == Material.AIR) {
            throw new IllegalStateException(player.getName() + " holds nothing");
        }
        Block block = new Block(hand.getType(), hand.getType() == Material.SPAWNER ? EntityType.PIG : null);
        pluginManager.callEvent(new BlockPlaceEvent(block, hand));
        // The item is used up and the placement printed even when a listener cancels the event,
        // unlike Bukkit, where a cancelled BlockPlaceEvent places nothing and keeps the item.
        hand.setAmount(hand.getAmount() - 1);
        if (hand.getAmount() == 0) {
            player.getInventory().setItem(player.getHeldItemSlot(), null);
        }
        System.out.println("[server] " + player.getName() + " placed " + block.getType()
                + (block.getSpawnedType() == null ? "" : " spawning " + block.getSpawnedType()));
    }

    /** The mob is of the entity class named after its type (IRON_GOLEM: IronGolem) where there is one. */
    private void kill(Player killer, EntityType type) {
        StringBuilder className = new StringBuilder("org.bukkit.entity.");
        for (String part : type.name().split("_")) {
            className.append(part.charAt(0)).append(part.substring(1).toLowerCase());
        }
        LivingEntity entity;
        try {
            entity = (LivingEntity) Class.forName(className.toString()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            entity = new LivingEntity();
        }
        entity.setKiller(killer);
        pluginManager.callEvent(new EntityDeathEvent(entity));
    }

    private void fish(Player player, ItemStack caught) {
        pluginManager.callEvent(new PlayerFishEvent(player, new Item(caught)));
        // The catch is added to the inventory even if a listener cancelled the event, unlike the
        // game, where a cancelled PlayerFishEvent gives nothing.
        player.getInventory().addItem(caught);
    }

    /** Opens an anvil holding the held item, its result slot 2 holding the renamed copy. */
    private void anvil(Player player, String newName) {
        Inventory anvil = new Inventory(InventoryType.ANVIL, 3, "Repair & Name");
        ItemStack result = player.getItemInHand().clone();
        ItemMeta meta = result.getItemMeta();
        meta.setDisplayName(newName);
        result.setItemMeta(meta);
        anvil.setItem(0, player.getItemInHand());
        anvil.setItem(2, result);
        player.openInventory(anvil);
    }

    private static void printError(String what, Throwable e) {
        System.out.println("[ERROR] " + what);
        e.printStackTrace(System.out);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public Player getPlayer(String name) {
        Player exact = online.get(name.toLowerCase());
        if (exact != null) {
            return exact;
        }
        // A partial name gives the first online player, in join order, whose name starts with it;
        // Bukkit instead picks the match whose name is closest in length to the one given.
        return online.values().stream().filter(p -> p.getName().toLowerCase().startsWith(name.toLowerCase())).findFirst().orElse(null);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        Player known = players.get(name.toLowerCase());
        return known != null ? known : new Player(name, permissionDefaults);
    }

    @Override
    public CommandSender getConsoleSender() {
        return console;
    }
}
