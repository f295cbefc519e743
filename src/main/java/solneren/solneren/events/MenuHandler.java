/*
 * Handles clicks in the plugin's four shop menus, telling them apart only by comparing the open
 * view's title, case-insensitively, with localized titles from Lang. The main menu opens a
 * configured shop section by slot, the quantity menus change a per-player amount and redraw
 * themselves, and the buy-more menu buys whole stacks. Sell and buy actions price items from the
 * Shops file and move money through the plugin's static economy. State is kept in plugin maps
 * keyed by Player (whatsection, whatnumber, whatmaterial, how_much), which these branches expect
 * to hold entries for the clicking player. Every matched branch cancels the click so menu items
 * cannot be taken or moved.
 */
package solneren.solneren.events;

import solneren.solneren.SolneRenGUI;
import solneren.solneren.files.GetFormattedAmount;
import solneren.solneren.files.Lang;
import solneren.solneren.files.Shops;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuHandler implements Listener {
	/**
	 * Plugin instance that supplies the config, the per-player maps and the methods that open or
	 * redraw each menu.
	 */
	SolneRenGUI plugin;
	public MenuHandler(SolneRenGUI plugin) {
	    this.plugin = plugin;
	  }
	
	/**
	 * Runs for every inventory click on the server; a view whose title matches none of the four
	 * titles falls through every branch and is neither handled nor cancelled.
	 */
	@EventHandler
	public void onMenuClick(InventoryClickEvent e) {
		// getWhoClicked returns a HumanEntity, so this cast assumes the clicker is a Player.
		Player player = (Player) e.getWhoClicked();
		// These three running totals are only used by the sell-all branch, which sums every stack
		// it sells before sending one message.
		boolean somethingsold = false;
		// Titles are read from Lang on each click, so a changed language title applies to the next
		// click without re-registering the listener.
		String SHOPMAIN = Lang.INVENTORY_MAIN_SHOP_TITLE.get();
		String HOWMUCHSELL = Lang.INVENTORY_HOWMUCHSELL_TITLE.get();
		String HOWMUCHBUY = Lang.INVENTORY_HOWMUCHBUY_TITLE.get();
		String BUYMORE = Lang.INVENTORY_BUYMORE_TITLE.get();
		int totalamount = 0;
		Double totaltopay = 0.0;
		if (e.getView().getTitle().equalsIgnoreCase(SHOPMAIN)) {
			if (e.getClickedInventory() != null) {
				// Ignore clicks in the player's own inventory
				if (!e.getClickedInventory().getType().equals(InventoryType.PLAYER)) {
					if (e.getCurrentItem() != null) {
						// Closing the menu does not return early, so the section loop below still
						// runs for the barrier's slot.
						if (e.getCurrentItem().getType().equals(Material.BARRIER)) {
							player.closeInventory();
						} 
						// Walks only the top-level keys under Settings; if the config has no
						// Settings section, getConfigurationSection returns null and this line
						// throws.
						for (String section : plugin.getConfig().getConfigurationSection("Settings").getKeys(false)) {
							Integer sectionplace = plugin.getConfig().getInt("Settings."+section+".place");
							if (plugin.getConfig().getBoolean("Settings."+section+".enable")) {
								// A section is reachable only if it is enabled and its place lies
								// from -1 to 45 inclusive; a place outside that range is skipped
								// even when enabled.
								if (sectionplace <= 45 && sectionplace >= -1) {
									if (e.getSlot() == sectionplace) {
										// When several enabled sections share the clicked place,
										// each one is opened in turn and the last call decides
										// which menu stays open.
										plugin.OpenAnyShop(player, section, 1);
									}
								}
							}
						}
					}
				}
			}
			// Cancelled whether or not anything was matched, so nothing in the main menu can be
			// moved.
			e.setCancelled(true);
			
			
		} else if (e.getView().getTitle().equalsIgnoreCase(BUYMORE)) {
			if (e.getClickedInventory() != null) {
				// Ignore clicks in the player's own inventory
				if (!e.getClickedInventory().getType().equals(InventoryType.PLAYER)) {
					if (e.getCurrentItem() != null) {
						if (e.getCurrentItem().getType().equals(Material.GREEN_STAINED_GLASS_PANE)) {
							// The purchase needs at least one empty slot before anything is
							// charged; stacks that do not fit then drop at the player's feet.
							if (player.getInventory().firstEmpty() != -1) {
								// The clicked slot sets how many full stacks are bought: slot 0
								// gives 2 stacks, slot 1 gives 3, and so on.
								int stacks = (e.getSlot() + 2);
								// Price is the per-item buy price times 64 times the stack count;
								// with a buy price of 0.5 and slot 1 that is 0.5 × 64 × 3 = 96.0.
								Double amounttopay = (Shops.getshops().getDouble(plugin.whatsection.get(player)+"."+plugin.whatnumber.get(player)+".buy") * 64) * stacks;
								if (SolneRenGUI.economy.getBalance(player) >= amounttopay) { 
									// The item count follows the same rule, so slot 1 buys 3 × 64
									// = 192 items.
									Integer itemcount = (stacks * 64);
									Material material = plugin.whatmaterial.get(player);
									Set<String> itemkeysconfig = Shops.getshops().getConfigurationSection(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)).getKeys(false);
									ItemStack shopItem = new ItemStack(material, itemcount);
									// An enchantment is applied only when both enchantment and
									// strength keys are present; the name is resolved with
									// Enchantment.getByName.
									if (itemkeysconfig.contains("enchantment") && itemkeysconfig.contains("strength")) {
										// Enchanted books keep their enchantment as stored meta,
										// with the level restriction ignored, while any other
										// material gets an unsafe enchantment that skips level and
										// applicability checks.
										if (material.equals(Material.ENCHANTED_BOOK)) {
											EnchantmentStorageMeta meta = (EnchantmentStorageMeta) shopItem.getItemMeta();
											meta.addStoredEnchant(Enchantment.getByName(Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".enchantment")), Shops.getshops().getInt(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".strength"), true);
											shopItem.setItemMeta(meta);
										} else {
											shopItem.addUnsafeEnchantment(Enchantment.getByName(Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".enchantment")), Shops.getshops().getInt(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".strength"));
										}
									}
									// A type key gives the item a colored display name of the form
									// [<type>_SPAWNER], so bought items carry the same name the
									// sell branches build.
									if (itemkeysconfig.contains("type")) {
									    ItemMeta rm = shopItem.getItemMeta();
									    rm.setDisplayName(ChatColor.DARK_GREEN + "["+ChatColor.DARK_AQUA+Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".type")+"_SPAWNER"+ChatColor.DARK_GREEN+"]");
									    shopItem.setItemMeta(rm) ;
									}
									// The bought item count is written back into how_much for this
									// player, replacing the value the quantity menus use.
									plugin.how_much.replace(player, itemcount);
									player.getInventory().addItem(shopItem).values().forEach(rest -> player.getWorld().dropItemNaturally(player.getLocation(), rest));
									SolneRenGUI.economy.withdrawPlayer(player, amounttopay);
									
									// Three placeholders are filled: the item count, the
									// material's enum name and the price formatted for this
									// player.
									String payconfirmation = Lang.PAY_CONFIRMATION.get().replace("%amount%", String.valueOf(itemcount))
											.replace("%material%", material.toString()).replace("%amounttopay%", GetFormattedAmount.FormatAmount(player, amounttopay));
									player.sendMessage(payconfirmation);
								} else {
								    player.sendMessage(Lang.INSUFFICIENT_MONEY.get());
								}	            					            	
							} else {
						        	player.sendMessage(Lang.NOT_ENOUGH_SPACE_INSIDE_INVENTORY.get());
						        }
						    // indietro
						} else if (e.getCurrentItem().getType().equals(Material.BARRIER)) {
						    // The barrier in the buy-more menu returns to the main shop instead of
						    // closing.
						    plugin.OpenMainShop(player);
						} 
					}
				}
			}
			// Cancelled for every click in this view, including clicks in the player's own
			// inventory.
			e.setCancelled(true);		
			
			
		} else if (e.getView().getTitle().equalsIgnoreCase(HOWMUCHSELL)) {
			if (e.getClickedInventory() != null) {
				// Ignore clicks in the player's own inventory
				if (!e.getClickedInventory().getType().equals(InventoryType.PLAYER)) {
					if (e.getCurrentItem() != null) {
						// Controlla se ha selezionato un item o un oggetto che non fa niente se cliccato.
						int amount = plugin.how_much.get(player);
						if (e.getCurrentItem().getType().equals(Material.LIGHT_BLUE_STAINED_GLASS_PANE)) {
							// Plus and minus panes share a material, so the step is chosen only by
							// matching the pane's display name against the Lang labels.
							if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.PLUS_ONE.get())){
								plugin.how_much.replace(player, amount + 1);
								// Increments are capped at 64: an amount of 50 plus 32 gives 82,
								// which is set back to 64.
								if (plugin.how_much.get(player) > 64) {
									plugin.how_much.replace(player, 64);
								}
								// Redraws the sell menu so it shows the new amount.
								plugin.howmuchsell(player); 
							} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.PLUS_SIXTEEN.get())){
								plugin.how_much.replace(player, amount + 16);
								if (plugin.how_much.get(player) > 64) {
									plugin.how_much.replace(player, 64);
								}
								plugin.howmuchsell(player);
							} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.PLUS_THIRTY_TWO.get())){
								plugin.how_much.replace(player, amount + 32);
								if (plugin.how_much.get(player) > 64) {
									plugin.how_much.replace(player, 64);
								}
								plugin.howmuchsell(player);
							}
						} else if (e.getCurrentItem().getType().equals(Material.MAGENTA_STAINED_GLASS_PANE)) {
							if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.MIN_ONE.get())){
								plugin.how_much.replace(player, amount - 1);
								// Decrements are floored at 1: an amount of 10 minus 16 gives -6,
								// which is set back to 1.
								if (plugin.how_much.get(player) < 1) {
									plugin.how_much.replace(player, 1);
								}
								plugin.howmuchsell(player);
							} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.MIN_SIXTEEN.get())){
								plugin.how_much.replace(player, amount - 16);
								if (plugin.how_much.get(player) < 1) {
									plugin.how_much.replace(player, 1);
								}
								plugin.howmuchsell(player);
							} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.MIN_THIRTY_TWO.get())){
								plugin.how_much.replace(player, amount - 32);
								if (plugin.how_much.get(player) < 1) {
									plugin.how_much.replace(player, 1);
								}
								plugin.howmuchsell(player);
							}
						} else if (e.getCurrentItem().getType().equals(Material.GREEN_STAINED_GLASS_PANE)) {
							// Checks player inventory slots 0 to 35, the hotbar and main storage,
							// so armor and off-hand slots are never sold.
							for (int i = 0; i<=35; i++) {
								Inventory inv=player.getInventory();
								ItemStack item =  inv.getItem(i);
								if (item != null) {
									// Each stack is priced on its own count: a sell price of 2.0
									// on stacks of 64 and 10 pays 128.0 and 20.0, totaling 74
									// items for 148.0.
									Double amounttopay = (Shops.getshops().getDouble(plugin.whatsection.get(player)+"."+plugin.whatnumber.get(player)+".sell") * item.getAmount());
									Material material = plugin.whatmaterial.get(player);
									// The template is rebuilt for every slot with that slot's
									// count, carrying the same configured enchantment and spawner
									// name.
									ItemStack shopItem = new ItemStack(material, item.getAmount());
									Set<String> itemkeysconfig = Shops.getshops().getConfigurationSection(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)).getKeys(false);
									if (itemkeysconfig.contains("enchantment") && itemkeysconfig.contains("strength")) {
										if (material.equals(Material.ENCHANTED_BOOK)) {
											EnchantmentStorageMeta meta = (EnchantmentStorageMeta) shopItem.getItemMeta();
											meta.addStoredEnchant(Enchantment.getByName(Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".enchantment")), Shops.getshops().getInt(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".strength"), true);
											shopItem.setItemMeta(meta);
										} else {
											shopItem.addUnsafeEnchantment(Enchantment.getByName(Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".enchantment")), Shops.getshops().getInt(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".strength"));
										}
									}
									if (itemkeysconfig.contains("type")) {
									    ItemMeta rm = shopItem.getItemMeta();
									    rm.setDisplayName(ChatColor.DARK_GREEN + "["+ChatColor.DARK_AQUA+Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".type")+"_SPAWNER"+ChatColor.DARK_GREEN+"]");
									    shopItem.setItemMeta(rm) ;
									}
									// isSimilar compares type and meta but not amount, so only
									// stacks whose enchantment and name exactly match the
									// configured item are sold.
									if (item.isSimilar(shopItem)) {
										// removeItem takes as many matching items as the template
										// holds, which is the same count as the stack just
										// checked.
										player.getInventory().removeItem(shopItem);
										SolneRenGUI.economy.depositPlayer(player, amounttopay);
										totalamount = (totalamount + item.getAmount());
										totaltopay = totaltopay + amounttopay;
										somethingsold = true;
									}
								}						
							}
							// One summary message is sent after the loop, or a not-found message
							// if no stack matched.
							if (somethingsold) {
								String sellconfirmation = Lang.SELL_CONFIRMATION_MULTIPLE_ITMES.get()
										.replace("%amount%", Integer.toString(totalamount)).replace("%amounttopay%", GetFormattedAmount.FormatAmount(player, totaltopay));
								player.sendMessage(sellconfirmation);
							} else {
								player.sendMessage(Lang.NO_ITEM_FOUND.get());
							}
						} else if (e.getCurrentItem().getType().equals(Material.PAPER)) {
							// Sells exactly the chosen quantity, priced as the sell price times
							// how_much; amount holds the same value here, since how_much is not
							// changed in this branch.
							Double amounttopay = Shops.getshops().getDouble(plugin.whatsection.get(player)+"."+plugin.whatnumber.get(player)+".sell") * plugin.how_much.get(player);
							Material material = plugin.whatmaterial.get(player);
							ItemStack shopItem = new ItemStack(material, amount);
							Set<String> itemkeysconfig = Shops.getshops().getConfigurationSection(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)).getKeys(false);
							if (itemkeysconfig.contains("enchantment") && itemkeysconfig.contains("strength")) {
								if (material.equals(Material.ENCHANTED_BOOK)) {
									EnchantmentStorageMeta meta = (EnchantmentStorageMeta) shopItem.getItemMeta();
									meta.addStoredEnchant(Enchantment.getByName(Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".enchantment")), Shops.getshops().getInt(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".strength"), true);
									shopItem.setItemMeta(meta);
								} else {
									shopItem.addUnsafeEnchantment(Enchantment.getByName(Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".enchantment")), Shops.getshops().getInt(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".strength"));
								}
							}
							if (itemkeysconfig.contains("type")) {
							    ItemMeta rm = shopItem.getItemMeta();
							    rm.setDisplayName(ChatColor.DARK_GREEN + "["+ChatColor.DARK_AQUA+Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".type")+"_SPAWNER"+ChatColor.DARK_GREEN+"]");
							    shopItem.setItemMeta(rm) ;
							}
							
							// A copy with amount 1 is used for the check because containsAtLeast
							// counts matching items across all stacks against the given total.
							ItemStack ItemToCheck = shopItem.clone();
							ItemToCheck.setAmount(1);
							// With an amount of 20 held as 15 in one stack and 5 in another, the
							// check passes and removeItem below takes items from both stacks.
							if (player.getInventory().containsAtLeast(ItemToCheck, amount)) {
								// Removal happens before the deposit, and only after the count
								// check has passed, so the payout is made only for the full
								// quantity.
								player.getInventory().removeItem(shopItem);
								SolneRenGUI.economy.depositPlayer(player, amounttopay);
								String sellconfirmation = Lang.SELL_CONFIRMATION.get().replace("%amount%", String.valueOf(amount))
										.replace("%material%", material.toString()).replace("%amounttopay%", GetFormattedAmount.FormatAmount(player, amounttopay));
								player.sendMessage(sellconfirmation);
							} else {
								player.sendMessage(Lang.NO_ITEM_FOUND.get());
							}
						} else if (e.getCurrentItem().getType() == Material.BARRIER) {
						    // The barrier returns to the main shop from the sell menu as well.
						    plugin.OpenMainShop(player);
						}
					}					
				}
			}
			// Cancelled for every click in the sell view, so no item can be moved out of it.
			e.setCancelled(true);
			
			
		} else if (e.getView().getTitle().equalsIgnoreCase(HOWMUCHBUY)) {
			if (e.getClickedInventory() != null) {
				// Ignore clicks in the player's own inventory
				if (!e.getClickedInventory().getType().equals(InventoryType.PLAYER)) {
					if (e.getCurrentItem() != null) {
						// Controlla se ha selezionato un item o un oggetto che non fa niente se cliccato.
						int amount = plugin.how_much.get(player);
						// The buy menu uses the same steps and limits as the sell menu, 64 at most
						// and 1 at least, and redraws with howmuchbuy in both the clamped and the
						// unclamped case.
						if (e.getCurrentItem().getType().equals(Material.LIGHT_BLUE_STAINED_GLASS_PANE)) {
							if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.PLUS_ONE.get())){
								plugin.how_much.replace(player, amount + 1);
								if (plugin.how_much.get(player) > 64) {
									plugin.how_much.replace(player, 64);
									plugin.howmuchbuy(player);
								} else {
									plugin.howmuchbuy(player); 
								}
							} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.PLUS_SIXTEEN.get())){
								plugin.how_much.replace(player, amount + 16);
								if (plugin.how_much.get(player) > 64) {
									plugin.how_much.replace(player, 64);
									plugin.howmuchbuy(player);
								} else {
									plugin.howmuchbuy(player); 
								}
							} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.PLUS_THIRTY_TWO.get())){
								plugin.how_much.replace(player, amount + 32);
								if (plugin.how_much.get(player) > 64) {
									plugin.how_much.replace(player, 64);
									plugin.howmuchbuy(player);
								} else {
									plugin.howmuchbuy(player); 
								}
							}
						} else if (e.getCurrentItem().getType().equals(Material.MAGENTA_STAINED_GLASS_PANE)) {
							if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.MIN_ONE.get())){
								plugin.how_much.replace(player, amount - 1);
								if (plugin.how_much.get(player) < 1) {
									plugin.how_much.replace(player, 1);
									plugin.howmuchbuy(player);
								} else {
									plugin.howmuchbuy(player); 
								}
							} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.MIN_SIXTEEN.get())){
								plugin.how_much.replace(player, amount - 16);
								if (plugin.how_much.get(player) < 1) {
									plugin.how_much.replace(player, 1);
									plugin.howmuchbuy(player);
								} else {
									plugin.howmuchbuy(player); 
								}
							} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Lang.MIN_THIRTY_TWO.get())){
								plugin.how_much.replace(player, amount - 32);
								if (plugin.how_much.get(player) < 1) {
									plugin.how_much.replace(player, 1);
									plugin.howmuchbuy(player);
								} else {
									plugin.howmuchbuy(player); 
								}
							}
						} else if (e.getCurrentItem().getType().equals(Material.GREEN_STAINED_GLASS_PANE)) {
							// The green pane here does not buy; it opens the whole-stack menu
							// handled by the buy-more branch.
							plugin.OpenBuyMore(player);
						} else if (e.getCurrentItem().getType().equals(Material.PAPER)) {
						    // As in the buy-more branch, at least one empty slot is needed before
						    // the price is checked.
						    if (player.getInventory().firstEmpty() != -1) {
					        	// Price is the buy price times the chosen quantity, for example
					        	// 0.5 × 32 = 16.0.
					        	Double amounttopay = (Shops.getshops().getDouble(plugin.whatsection.get(player)+"."+plugin.whatnumber.get(player)+".buy") * plugin.how_much.get(player));
					        	if (SolneRenGUI.economy.getBalance(player) >= amounttopay) { 
									Material material = plugin.whatmaterial.get(player);
									ItemStack shopItem = new ItemStack(material, amount);
									Set<String> itemkeysconfig = Shops.getshops().getConfigurationSection(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)).getKeys(false);
									
									if (itemkeysconfig.contains("enchantment") && itemkeysconfig.contains("strength")) {
										if (material.equals(Material.ENCHANTED_BOOK)) {
											EnchantmentStorageMeta meta = (EnchantmentStorageMeta) shopItem.getItemMeta();
											meta.addStoredEnchant(Enchantment.getByName(Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".enchantment")), Shops.getshops().getInt(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".strength"), true);
											shopItem.setItemMeta(meta);
										} else {
											shopItem.addUnsafeEnchantment(Enchantment.getByName(Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".enchantment")), Shops.getshops().getInt(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".strength"));
										}
									}
									if (itemkeysconfig.contains("type")) {
									    ItemMeta rm = shopItem.getItemMeta();
									    rm.setDisplayName(ChatColor.DARK_GREEN + "["+ChatColor.DARK_AQUA+Shops.getshops().getString(plugin.whatsection.get(player) +"."+plugin.whatnumber.get(player)+".type")+"_SPAWNER"+ChatColor.DARK_GREEN+"]");
									    shopItem.setItemMeta(rm) ;
									}
									
									// As in the multi-stack buy, the item is added first (what does
									// not fit drops at the player's feet) and the money withdrawn
									// right after it.
									player.getInventory().addItem(shopItem).values().forEach(rest -> player.getWorld().dropItemNaturally(player.getLocation(), rest));
									// The money is withdrawn only after the balance check above,
									// so a player who cannot pay gets the message and no item.
									SolneRenGUI.economy.withdrawPlayer(player, amounttopay);
									
									String payconfirmation = Lang.PAY_CONFIRMATION.get().replace("%amount%", String.valueOf(amount))
											.replace("%material%", material.toString()).replace("%amounttopay%", GetFormattedAmount.FormatAmount(player, amounttopay));
									player.sendMessage(payconfirmation);
								} else {
								    player.sendMessage(Lang.INSUFFICIENT_MONEY.get());
								}	            					            	
							} else {
						        	player.sendMessage(Lang.NOT_ENOUGH_SPACE_INSIDE_INVENTORY.get());
						        }
						    // indietro
						} else if (e.getCurrentItem().getType() == Material.BARRIER) {
						    // The barrier in the buy menu also returns to the main shop.
						    plugin.OpenMainShop(player);
						}					
					}
				}
			}
			// Cancelled for every click in the buy view, so its panes and paper cannot be taken.
			e.setCancelled(true);
		}
	}
}
