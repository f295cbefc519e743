/*
 * Sells items from the sending player's inventory to entries of the Shops configuration,
 * depositing each entry's sell price times the stack size. With no argument every stack in slots 0
 * to 35 is tried against the shop entries. With one argument only stacks of that material are
 * tried. An entry lives under a shop section as a numbered key holding a material, an optional
 * enchantment with strength, and an optional type. For each inventory stack a comparison stack of
 * the same material and amount is built, decorated from the entry, and compared with isSimilar.
 * Sold items and earnings add up in two static totals that feed a single confirmation message.
 */
package solneren.solneren.commands;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.GetFormattedAmount;
import solneren.solneren.files.Lang;
import solneren.solneren.files.Shops;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class sellall implements CommandExecutor {

    /**
     * Used to read the commands.sellall switch and to log empty shop sections.
     */
    SolneRenGUI plugin;

    public sellall(SolneRenGUI plugin) {
        this.plugin = plugin;
    }

    /**
     * These totals are static, so every player and call shares them. Each call starts them at 0.
     */
    private static int amount = 0;
    private static Double amounttopay = 0.0;
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // somethingsold picks the confirmation over the not-found reply; nothingheld keeps the
        // one-argument path from sending NO_ITEM_FOUND more than once.
        boolean somethingsold = false;
        boolean nothingheld = false;
        amount = 0;
        amounttopay = 0.0;
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(plugin.getConfig().getBoolean("commands.sellall")) {
                if (args.length == 0) {
                    if (sender.hasPermission("SolneRenGUI.sellall")) {
                        // The label lets a sale jump straight to the next slot, so a sold stack is
                        // never checked against later shop entries.
                        nextstack:
                        for (int i = 0; i <= 35; i++) {
                            ItemStack item = player.getInventory().getItem(i);
                            if (item != null && item.getType() != Material.AIR) {

                            // Each stack is compared against the entries of every shop section in
                            // turn, and is sold by the first one it matches.
                            Integer shopsize = Shops.getshops().getKeys(false).size();
                            Iterator<String> shops1 = Shops.getshops().getKeys(false).iterator();
                            // The loop runs once per section key, drawing the section names from
                            // the iterator in step.
                            for(Integer find = 0; find < shopsize; find++) {
                                String section = shops1.next();

                                // Entries are read by number from 1 up to the count of keys, so a
                                // section with three keys is read as entries 1, 2 and 3.
                                Integer size1 = Shops.getshops().getConfigurationSection(section).getKeys(false).size();
                                if (size1 != 0) {
                                    for (Integer find1 = 0; find1 < size1; find1++) {
                                        Integer find2 = find1 + 1;
                                        Set<String> itemkeysconfig = Shops.getshops().getConfigurationSection(section + "." + find2).getKeys(false);

                                        // Stack built from the shop entry, compared against the inventory item
                                        ItemStack shopItem = new ItemStack(item.getType(), item.getAmount());

                                        String path = section + "." + find2;

                                        // The entry's material name must resolve and equal the
                                        // held stack's type, and the entry must have keys, before
                                        // it is compared.
                                        if (Material.matchMaterial(Shops.getshops().getString(path + ".material")) != null && item.getType().equals(Material.matchMaterial(Shops.getshops().getString(path + ".material"))) && !itemkeysconfig.isEmpty()) {

                                                // The enchantment goes onto the comparison stack
                                                // only when its name resolves and a strength key is
                                                // present.
                                                if (itemkeysconfig.contains("enchantment") && Enchantment.getByName(Shops.getshops().getString(section + "." + find2 + ".enchantment")) != null) {
                                                    Enchantment enchantment = Enchantment.getByName(Shops.getshops().getString(section + "." + find2 + ".enchantment"));

                                                    if (itemkeysconfig.contains("strength")) {

                                                        Integer strength = Shops.getshops().getInt(section + "." + find2 + ".strength");

                                                        // Enchanted books keep enchantments as stored
                                                        // enchantments in their meta, so the book's
                                                        // comparison stack needs them there to match a real
                                                        // book; true allows levels outside the normal range.
                                                        if(item.getType().equals(Material.ENCHANTED_BOOK)){
                                                            EnchantmentStorageMeta meta = (EnchantmentStorageMeta) shopItem.getItemMeta();
                                                            meta.addStoredEnchant(enchantment, strength, true);
                                                            shopItem.setItemMeta(meta);
                                                        }else{
                                                            // The unsafe variant accepts any level and any item
                                                            // type, so the entry's strength is used as written.
                                                            shopItem.addUnsafeEnchantment(enchantment, strength);
                                                        }
                                                    }
                                                }
                                            if (itemkeysconfig.contains("type")) {

                                                // An unknown type name gives null, which leaves
                                                // the comparison stack unnamed.
                                                EntityType entity = Arrays.stream(EntityType.values()).filter(type -> type.name().equals(Shops.getshops().getString(section + "." + find2 + ".type"))).findFirst().orElse(null);
                                                if (entity != null) {
                                                    ItemMeta rm = shopItem.getItemMeta();
                                                    // For a type of ZOMBIE the comparison stack is named
                                                    // "[ZOMBIE_SPAWNER]" with the colour codes around
                                                    // it, so only stacks carrying that exact display
                                                    // name match.
                                                    rm.setDisplayName(ChatColor.DARK_GREEN + "[" + ChatColor.DARK_AQUA + entity + "_SPAWNER" + ChatColor.DARK_GREEN + "]");
                                                    shopItem.setItemMeta(rm);
                                                }
                                            }
                                            // isSimilar ignores amount but compares meta, so a
                                            // held stack with extra enchantments or a custom name
                                            // the entry does not describe is not sold here.
                                            if (item.isSimilar(shopItem)) {
                                                // Removes that many similar items from the
                                                // inventory; the slot stays sold because the loop
                                                // moves to the next slot.
                                                player.getInventory().removeItem(shopItem);
                                                // The sell price is per item: a sell of 2.5 on a
                                                // stack of 64 pays 160.0, and a missing sell value
                                                // reads as 0.0.
                                                Double howmuchtopay2 = Shops.getshops().getDouble(path + ".sell") * item.getAmount();
                                                SolneRenGUI.economy.depositPlayer(player, howmuchtopay2);
                                                amount = amount + item.getAmount();
                                                amounttopay = amounttopay + howmuchtopay2;
                                                somethingsold = true;
                                                continue nextstack;
                                            }
                                        }
                                    }
                                } else {
                                    // Logged for every non-empty slot checked, so one call can log
                                    // the same empty section many times.
                                    plugin.getLogger().info(Lang.NO_ITEMS_IN_SECTION.get().replace("%shopsection%", section));
                                }
                            }
                            }
                        }if(somethingsold) {
                            // The count and total cover every stack sold in this call.
                            String sellconfirmation = Lang.SELL_CONFIRMATION_MULTIPLE_ITMES.get().replace("%amount%", Integer.toString(amount)).replace("%amounttopay%", GetFormattedAmount.FormatAmount(player, amounttopay));
                            player.sendMessage(sellconfirmation);
                            // Cleared again after reporting, although the next call also clears
                            // them at its start.
                            amount = 0;
                            amounttopay = 0.0;
                            return true;
                        }else{
                            // Reached when no slot matched any entry, including an empty
                            // inventory.
                            player.sendMessage(Lang.NO_ITEM_FOUND.get());
                        }
                    } else {
                        player.sendMessage(Lang.NO_PERMISSIONS.get());
                    }
                    } else if (args.length == 1) {
                        if (sender.hasPermission("SolneRenGUI.sellallitem")){
                            Integer shopsize = Shops.getshops().getKeys(false).size();
                            Iterator<String> shops1 = Shops.getshops().getKeys(false).iterator();
                            for(Integer find = 0; find < shopsize; find++) {
                                String section = shops1.next();

                                Integer size1 = Shops.getshops().getConfigurationSection(section).getKeys(false).size();
                                if (size1 != 0) {
                                    for (Integer find1 = 0; find1 < size1; find1++) {
                                        int find2 = find1 + 1;
                                        Set<String> itemkeysconfig = Shops.getshops().getConfigurationSection(section + "." + find2).getKeys(false);


                                        String path = section + "." + find2;

                                        // The argument must resolve to a material other than air
                                        // and its text must equal the entry's material name
                                        // ignoring case: "diamond" matches an entry of DIAMOND,
                                        // but "minecraft:diamond" resolves yet matches no entry.
                                        if (Shops.getshops().getString(path + ".material") != null && Material.matchMaterial(args[0]) != null && Material.matchMaterial(args[0]) != Material.AIR && args[0].toUpperCase().equalsIgnoreCase(Shops.getshops().getString(path + ".material").toUpperCase())){

                                            // When the player holds none of this material, this
                                            // message is sent once, unless an earlier entry sold it.
                                            if(player.getInventory().contains(Material.matchMaterial(Shops.getshops().getString(path + ".material")))) {
                                                // Every matching entry rescans all 36 slots; a slot
                                                // already emptied by an earlier sale reads as empty
                                                // and is skipped.
                                                for (int i = 0; i <= 35; i++) {
                                                    ItemStack item = player.getInventory().getItem(i);
                                                    // Only stacks whose type is the named material are
                                                    // compared; other stacks are left alone.
                                                    if(item != null && item.getType() != Material.AIR && Material.matchMaterial(args[0]) == item.getType()) {

                                                        // Stack built from the shop entry, compared against the inventory item
                                                        ItemStack shopItem = new ItemStack(item.getType(), item.getAmount());

                                                        // Unlike the no-argument path, an enchantment name
                                                        // that does not resolve leaves the comparison stack
                                                        // without enchantments rather than skipping the
                                                        // step.
                                                        if (itemkeysconfig.contains("enchantment")) {
                                                            Enchantment enchantment = Enchantment.getByName(Shops.getshops().getString(section+"."+find2+".enchantment"));
                                                            if (enchantment != null) {

                                                                if (itemkeysconfig.contains("strength")) {

                                                                    Integer strength = Shops.getshops().getInt(section+"."+find2+".strength");

                                                                    if(strength != null) {
                                                                        if(item.getType().equals(Material.ENCHANTED_BOOK)){
                                                                            EnchantmentStorageMeta meta = (EnchantmentStorageMeta) shopItem.getItemMeta();
                                                                            meta.addStoredEnchant(enchantment, strength, true);
                                                                            shopItem.setItemMeta(meta);
                                                                        }else{
                                                                            shopItem.addUnsafeEnchantment(enchantment, strength);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    if (itemkeysconfig.contains("type")) {

                                                        EntityType entity = Arrays.stream(EntityType.values()).filter(type -> type.name().equals(Shops.getshops().getString(section+"."+find2+".type"))).findFirst().orElse(null);
                                                        if (entity != null) {
                                                            ItemMeta rm = shopItem.getItemMeta();
                                                            rm.setDisplayName(ChatColor.DARK_GREEN + "[" + ChatColor.DARK_AQUA + entity + "_SPAWNER" + ChatColor.DARK_GREEN + "]");
                                                            shopItem.setItemMeta(rm);
                                                        }
                                                    }
                                                        // No jump follows a sale here, so counts and
                                                        // earnings keep adding up across every entry and
                                                        // slot that matches.
                                                        if (item.isSimilar(shopItem)) {
                                                            player.getInventory().removeItem(shopItem);
                                                            Double howmuchtopay2 = Shops.getshops().getDouble(path + ".sell") * item.getAmount();
                                                            SolneRenGUI.economy.depositPlayer(player, howmuchtopay2);
                                                            amount = amount + item.getAmount();
                                                            amounttopay = amounttopay + howmuchtopay2;
                                                            somethingsold = true;
                                                        }
                                                    }
                                                }
                                            }else if (!somethingsold && !nothingheld) {
                                                player.sendMessage(Lang.NO_ITEM_FOUND.get());
                                                nothingheld = true;
                                            }
                                        }
                                    }
                                } else {
                                    // Logged once per empty section for each call.
                                    plugin.getLogger().info(Lang.NO_ITEMS_IN_SECTION.get().replace("%shopsection%", section));
                                }
                            }
                        if(Material.matchMaterial(args[0]) == Material.AIR){
                            player.sendMessage(Lang.CANNOT_SELL_AIR.get());
                        }
                        // A valid material that no shop entry lists gets none of these messages,
                        // so only the plugin.yml usage text is shown.
                        if(Material.matchMaterial(args[0]) == null){
                            player.sendMessage(Lang.ITEM_NULL.get());
                        }
                        if(somethingsold) {
                            // The material shown is the argument uppercased, so "diamond" appears
                            // as DIAMOND, with the total count and formatted earnings.
                            String sellconfirmation = Lang.SELL_CONFIRMATION.get().replace("%amount%", Integer.toString(amount)).replace("%material%", args[0].toUpperCase()).replace("%amounttopay%", GetFormattedAmount.FormatAmount(player, amounttopay));
                            player.sendMessage(sellconfirmation);
                            amount = 0;
                            amounttopay = 0.0;
                            return true;
                        }
                        }
                    }
                }
            }else{
                // Console senders get this line on standard output and no sale is attempted.
                System.out.println(Lang.REAL_PLAYER.get());
            }
        // False unless something was sold, so Bukkit also sends the plugin.yml usage text.
        return false;
    }
}
