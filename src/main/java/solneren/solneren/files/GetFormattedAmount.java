package solneren.solneren.files;

import java.util.Locale;

import org.bukkit.entity.Player;

// Formats double prices to be readable by player
public class GetFormattedAmount {
    public static String FormatAmount(Player player, Double amount){
        String CurrencySymbol = Lang.CURRENCYSYMBOL.get();
        Locale playerLocale = Locale.forLanguageTag(player.getLocale().replace('_', '-')); // Get players locale (e.g. en_us) for decimal/comma placement
        String formattedAmount;
        // Check if the price has a decimal part
        if (amount == Math.floor(amount)) {
            // Whole amounts drop decimals, so 1500.0 shows as 1,500 in an English locale. Others
            // keep two places, so 12.5 shows as 12.50.
            formattedAmount = CurrencySymbol + String.format(playerLocale, "%,.0f", amount);
        } else {
            formattedAmount = CurrencySymbol + String.format(playerLocale, "%,.2f", amount);
        }
        return formattedAmount;
    }
}
