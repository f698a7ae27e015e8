// Server API stand-in.
package org.bukkit.inventory;

import java.util.TreeMap;

public class Inventory extends TreeMap<Integer, ItemStack>{
	private final String title;

	public Inventory(String title){this.title = title;}

	public String getTitle(){return title;}
	public ItemStack getItem(int slot){return get(slot);}
	/**
	 * Accepts any slot number, while Bukkit rejects out-of-range slots.
	 */
	public void setItem(int slot, ItemStack item){put(slot, item);}
}
