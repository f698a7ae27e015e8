/*
 * Turns clicks in the "Bank" chest into /bank commands. An emerald or diamond click puts the
 * player in a pending set and closes the chest. playerChat then takes that player's next chat
 * message, runs bank deposit or bank withdraw with it as the amount, and cancels the message. A
 * gold block click runs bank bal at once. Both handlers are synchronized because chat events
 * arrive off the main thread while clicks arrive on it, and both touch the shared sets.
 */
package com.fenrevex.banking.inventory;

import java.util.*;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class InventoryClick implements Listener{

	/**
	 * A player's next chat message while their flag is set becomes the amount; each flag clears
	 * after one use.
	 */
	private Set<Player> clickDeposit = new HashSet<>();
	private Set<Player> clickWithdraw = new HashSet<>();

	@EventHandler
	public synchronized void onInventoryClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();

		// Any inventory titled "bank" in any letter case is treated as the bank chest.
		if(e.getInventory().getTitle().equalsIgnoreCase("bank")){

			// Clicks outside the inventory have no item
			if(e.getCurrentItem() == null) return;

			if(e.getCurrentItem().getType() == Material.EMERALD){
				p.sendMessage(ChatColor.GREEN + "Please put in the chat the Amount that you would like to deposit");
				clickDeposit.add(p);
				// Cancelling keeps the clicked item from being taken out of the chest.
				e.setCancelled(true);
				p.closeInventory();
			}

			if(e.getCurrentItem().getType() == Material.DIAMOND){
				p.sendMessage(ChatColor.GREEN + "Please put in the chat the Amount that you would like to withdraw");
				clickWithdraw.add(p);
				e.setCancelled(true);
				p.closeInventory();
			}

			if(e.getCurrentItem().getType() == Material.GOLD_BLOCK){
				// Runs as the player, giving the same output as typing /bank bal.
				p.performCommand("bank bal");
				e.setCancelled(true);
				p.closeInventory();
			}

		}

	}

	@EventHandler
	public synchronized void playerChat(AsyncPlayerChatEvent e){
		// remove returns true only if the player was pending, so checking and clearing the flag
		// happen in one step; a message of "25" becomes "bank withdraw 25".
		if(clickWithdraw.remove(e.getPlayer())){
			String number = e.getMessage();

			Player p = e.getPlayer();

			p.performCommand("bank withdraw " + number);

			// Cancelling keeps the typed amount out of public chat.
			e.setCancelled(true);
		}

		if(clickDeposit.remove(e.getPlayer())){
			String number = e.getMessage();

			Player p = e.getPlayer();

			p.performCommand("bank deposit " + number);

			e.setCancelled(true);
		}
	}

}
