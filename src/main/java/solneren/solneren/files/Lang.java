/*
 * Each constant keeps its raw text with & colour codes, and get() translates them into the
 * section-sign form at every call. Texts such as MINIMUM_AMOUNT carry %name% placeholders, which
 * the tests show filled in, for example the minimum amount appearing as $1.
 */
package solneren.solneren.files;

import org.bukkit.ChatColor;

/**
 * Every text the plugin sends or compares, with & colour codes. The menu titles and button names
 * must equal what SolneRenGUI builds, because the menu handlers find menus and buttons by them.
 */
public enum Lang {
    //Menus
    INVENTORY_MAIN_SHOP_TITLE("&6Server Shop"),
    INVENTORY_HOWMUCHSELL_TITLE("&8How much do you want to sell?"),
    INVENTORY_HOWMUCHBUY_TITLE("&8How much do you want to buy?"),
    INVENTORY_BUYMORE_TITLE("&8Choose how much you want to buy!"),
    DISPLAYNAME_NULL("&8Shop"),
    PLUS_ONE("&b+1"),
    PLUS_SIXTEEN("&b+16"),
    PLUS_THIRTY_TWO("&b+32"),
    MIN_ONE("&5-1"),
    MIN_SIXTEEN("&5-16"),
    MIN_THIRTY_TWO("&5-32"),
    /**
     * Holds no colour code, and the tests show it in front of amounts, as in $60.
     */
    CURRENCYSYMBOL("$"),
    //Messages
    REAL_PLAYER("You need to be a real player to do that!"),
    NO_PERMISSIONS("&cYou do not have permissions for that!"),
    NO_SHOP_FOUND("&cNo shop found with that name!"),
    RESTART_PLUGIN("&cThe shop lists have changed, restart the server to use them!"),
    RELOAD_COMPLETE("&aconfig.yml, shops.yml and playerjobs.yml have been reloaded!"),
    NEED_PLAYER_AND_AMOUNT("&9You need to give a player and an amount!"),
    NEED_AMOUNT("&9You need to give an amount of money!"),
    PAYCOMMAND_EXAMPLE("&9/pay <player> <amount>"),
    GIVEMONEYCOMMAND_EXAMPLE("&9/givemoney <player> <amount>"),
    NO_VALID_AMOUNT("&cThat is not a valid amount!"),
    PLAYER_NOT_ONLINE("&cThe player you gave doesn't exist or isn't online!"),
    CANNOT_DO_THAT("&cYou can't pay yourself!"),
    MINIMUM_AMOUNT("&cThe minimum amount is %minimumamount%!"),
    INSUFFICIENT_MONEY("&cYou don't have enough money!"),
    PAYMENT_COMPLETE("&aPayment complete!"),
    GIVEMONEY_COMPLETE("&aMoney given!"),
    PLAYER_RECEIVED_MONEY("&aYou received %amounttogive% from %playername%!"),
    CHECK_BALANCE("&aYour balance: &6%amountofmoney%"),
    CHECK_BALANCE_OTHER_PLAYER("&aBalance of %playername%: &6%amountofmoney%"),
    /**
     * The tests show these filled in as "You bought 16 STONE for $64!", with the currency symbol
     * in front of the total.
     */
    PAY_CONFIRMATION("&aYou bought %amount% %material% for %amounttopay%!"),
    SELL_CONFIRMATION("&aYou sold %amount% %material% for %amounttopay%!"),
    SELL_CONFIRMATION_MULTIPLE_ITMES("&aYou sold %amount% items for %amounttopay%!"),
    NO_ITEM_FOUND("&cNo items found to sell!"),
    NOT_ENOUGH_SPACE_INSIDE_INVENTORY("&cThere is not enough space inside your inventory!"),
    CANNOT_SELL_AIR("&cYou can't sell air!"),
    ITEM_NULL("&cThat item doesn't exist!"),
    NO_ITEMS_IN_SECTION("There are no items in shop section \"%shopsection%\"!"),
    SPAWNER_BROKE_AND_APPLIED_TO_INVENTORY("&aYou got a %spawner-type% spawner!"),
    NEED_SILK_TOUCH("&cYou need Silk Touch to pick up a spawner!"),
    COULD_NOT_SAVE_SHOPS0YML("Couldn't save shops.yml!"),
    COULD_NOT_SAVE_SECTIONS0YML("Couldn't save sections.yml!");

    /**
     * Stays untranslated; callers get the coloured form only through get().
     */
    private final String text;

    Lang(String text) {
        this.text = text;
    }

    /**
     * The text with its & colour codes translated.
     */
    public String get() {
        // With '&' as the code character, "&aPayment complete!" becomes "§aPayment complete!", the
        // form the tests expect, while text with no code passes through unchanged.
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
