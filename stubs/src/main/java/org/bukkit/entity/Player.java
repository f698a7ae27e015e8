// Server API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender{
	private final String name;
	private Inventory openInventory;

	public Player(String name){this.name = name;}

	public Inventory getOpenInventory(){return openInventory;}
	public void closeInventory(){openInventory = null;}
	/**
	 * Made from the name here, so equal names share an id; Bukkit uses the account's id.
	 */
	public UUID getUniqueId(){return UUID.nameUUIDFromBytes(name.getBytes());}
	public void sendMessage(String message){System.out.println(message);}

	public void performCommand(String line){
		String[] words = line.split(" ");
		Command command = Bukkit.commands.get(words[0]);
		if(!command.executor.onCommand(this, command, words[0], Arrays.copyOfRange(words, 1, words.length))) sendMessage(command.usage);
	}

	public void chat(String message){
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		Bukkit.getPluginManager().callEvent(event);
		if(!event.isCancelled()) sendMessage("<" + name + "> " + message);
	}

	public void openInventory(Inventory inventory){
		openInventory = inventory;
		sendMessage("[" + inventory.getTitle() + "] " + inventory);
	}
}
