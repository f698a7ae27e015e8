// Server API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent{
	private final Player whoClicked;
	private final ItemStack currentItem;

	public InventoryClickEvent(Player whoClicked, ItemStack currentItem){
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked(){return whoClicked;}
	public Inventory getInventory(){return whoClicked.getOpenInventory();}
	public ItemStack getCurrentItem(){return currentItem;}
	/**
	 * Does nothing here; Bukkit would stop the click.
	 */
	public void setCancelled(boolean cancelled){}
}
