/*
 * Handles the /bank command, moving money between a player's Vault economy balance (Main.economy)
 * and a bank account stored in the plugin config under players.<uuid>.account. args[0] picks the
 * subcommand. deposit and withdraw take an integer amount in args[1], and bal or balance prints
 * the stored account. gui opens a 27-slot chest titled "Bank" whose items InventoryClick turns
 * back into these same commands. Each change to the account is written to disk with saveConfig
 * straight away.
 */
package com.fenrevex.banking.commands;

import com.fenrevex.banking.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Bank implements CommandExecutor{
	/**
	 * Gives access to the plugin's config, where the account balances live.
	 */
	private Main plugin;

	public Bank(Main pl){
		plugin = pl;
	}

	/**
	 * Returns true when a subcommand succeeds; returning false makes Bukkit also show the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;

		// Only one or two arguments reach the subcommands; zero or three or more fall to the else
		// branch.
		if(args.length == 1 || args.length == 2){
			// BANK DEPOSIT
			if(args[0].equalsIgnoreCase("deposit")){
				// /bank deposit <amount>
				if(args.length == 1) { p.sendMessage(ChatColor.RED + "Not Enough Arguments: /bank deposit <amount>"); return false;}
				// getInt yields 0 when the path is missing, so a player with no entry starts with
				// a balance of 0.
				int amount = plugin.getConfig().getInt("players." + p.getUniqueId() + ".account");
				int deposit;
				// A non-numeric amount such as "abc" returns false without a message of its own.
				try{deposit = Integer.parseInt(args[1]);}catch(NumberFormatException e){return false;}
				// Example: with 50 in the wallet, depositing 80 is refused, while depositing 0
				// passes and changes nothing.
				if(deposit >= 0 && Main.economy.getBalance(p) >= deposit){
					// Deposit Vault money to Bank
					plugin.getConfig().set("players." + p.getUniqueId() + ".account", amount + deposit);
					// Persists the new account value to the config file so it survives restarts.
					plugin.saveConfig();
					Main.economy.withdrawPlayer(p, deposit);
					p.sendMessage(ChatColor.GREEN + "You successfuly deposited $" + deposit);
					return true;
				} else {
					// If Player does not have enough Vault money to deposit
					p.sendMessage(ChatColor.RED + "Not Enough Funds");
				}
			}

			// BANK BALANCE
			if(args[0].equalsIgnoreCase("bal") || args[0].equalsIgnoreCase("balance")){
				// /bank bal
				// Display bank balance
				int account = plugin.getConfig().getInt("players." + p.getUniqueId() + ".account");
				p.sendMessage(ChatColor.GREEN + "Your current balance is $" + account);
				return true;
			}

			// BANK WITHDRAW
			if(args[0].equalsIgnoreCase("withdraw")){
				// /bank withdraw <amount>
				if(args.length == 1) { p.sendMessage(ChatColor.RED + "Not Enough Arguments: /bank withdraw <amount>");  return false;}

				// Read the same way as in deposit, so a missing entry counts as 0.
				int account = plugin.getConfig().getInt("players." + p.getUniqueId() + ".account");
				int withdraw;
				try{withdraw = Integer.parseInt(args[1]);}catch(NumberFormatException e){return false;}
				// Example: with an account of 100, withdrawing 30 stores 70 and adds 30 to the
				// wallet.
				if(withdraw >= 0 && account >= withdraw){
					// Withdraw Bank money to Vault
					plugin.getConfig().set("players." + p.getUniqueId() + ".account", account - withdraw);
					plugin.saveConfig();
					Main.economy.depositPlayer(p, withdraw);
					p.sendMessage(ChatColor.GREEN + "You successfuly withdrew $" + withdraw);
					return true;
				} else {
					// If not enough Bank money to withdraw
					p.sendMessage(ChatColor.RED + "Not Enough Funds");
				}
			}

			if(args[0].equalsIgnoreCase("gui")){
				// The title "Bank" is what InventoryClick matches, ignoring case, to recognise
				// this chest.
				Inventory gui = Bukkit.createInventory(null, 27, "Bank");

				ItemStack deposit = new ItemStack(Material.EMERALD, 1);
				ItemMeta depositMeta = deposit.getItemMeta();

				ItemStack withDraw = new ItemStack(Material.DIAMOND, 1);
				ItemMeta withdrawMeta = withDraw.getItemMeta();

				ItemStack balance = new ItemStack(Material.GOLD_BLOCK, 1);
				ItemMeta balanceMeta = balance.getItemMeta();

				withdrawMeta.setDisplayName(ChatColor.GREEN + "Withdraw");
				depositMeta.setDisplayName(ChatColor.GREEN + "Deposit");
				balanceMeta.setDisplayName(ChatColor.GREEN + "Balance");

				deposit.setItemMeta(depositMeta);
				withDraw.setItemMeta(withdrawMeta);
				balance.setItemMeta(balanceMeta);

				// Slots 10, 13 and 16 are the left, centre and right of the middle row of the 3x9
				// chest.
				gui.setItem(10, deposit);
				gui.setItem(13, balance);
				gui.setItem(16, withDraw);

				p.openInventory(gui);
				return true;

			}
				
		} else {
			// Wrong number of arguments
			p.sendMessage(ChatColor.RED + "Not Enough Arguments: /bank <deposit/withdraw/balance/gui>");
			return false;
		}




		// Reached when args[0] names no subcommand, or after a deposit or withdraw printed "Not
		// Enough Funds".
		return false;
	}


}
