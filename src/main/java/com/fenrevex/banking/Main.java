/*
 * On enable, loads the registered Economy service into a static field, binds the bank command to a
 * Bank executor, then registers an InventoryClick listener.
 */
package com.fenrevex.banking;

import com.fenrevex.banking.commands.Bank;
import com.fenrevex.banking.inventory.InventoryClick;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public static Economy economy;

	public void onEnable(){
		// Null when no Economy service has been registered.
		economy = Bukkit.getServicesManager().load(Economy.class);
		getCommand("bank").setExecutor(new Bank(this));
		Bukkit.getPluginManager().registerEvents(new InventoryClick(), this);
	}
}
