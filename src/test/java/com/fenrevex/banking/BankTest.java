/*
 * Runs the plugin through the console server stub. Before each test the server restarts in a
 * temporary folder and Steve gets $50. Tests then send command, click or chat lines and compare
 * what was printed to standard output, reading bank balances back from the plugin config.
 */
package com.fenrevex.banking;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class BankTest{
	private static final String USAGE = "/bank <deposit/withdraw/balance/gui>\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Player player = new Player("Steve");
	private JavaPlugin plugin;

	@Before
	public void start() throws Exception{
		System.setOut(new PrintStream(out));
		plugin = Bukkit.start(folder.getRoot());
		Main.economy.depositPlayer(player, 50);
	}

	/**
	 * Output is cleared before each line, so only the last line's output is checked.
	 */
	private void told(String expected, String... lines){
		for(String line : lines){
			out.reset();
			Bukkit.handle(player, line);
		}
		assertEquals(expected, out.toString());
	}

	private void assertMoney(int bank, double vault){
		assertEquals(bank, plugin.getConfig().getInt("players." + player.getUniqueId() + ".account"));
		assertEquals(vault, Main.economy.getBalance(player), 0);
	}

	@Test
	public void deposit(){
		told("You successfuly deposited $20\n", "/bank deposit 20");
		assertMoney(20, 30);
	}

	@Test
	public void withdraw(){
		told("You successfuly withdrew $15\n", "/bank deposit 20", "/bank withdraw 15");
		assertMoney(5, 45);
	}

	@Test
	public void balanceAfterRestart() throws Exception{
		Bukkit.handle(player, "/bank deposit 20");
		// Restarting resets the economy and reloads the plugin, so the $20 must come from the
		// saved config.
		start();
		told("Your current balance is $20\n", "/bank balance");
	}

	@Test
	public void menu(){
		told("[Bank] {10=EMERALD Deposit, 13=GOLD_BLOCK Balance, 16=DIAMOND Withdraw}\n", "/bank gui");
	}

	@Test
	public void menuButtons(){
		Bukkit.handle(player, "/bank gui");
		Bukkit.handle(player, "click 10");
		// Alex's chat must not count as Steve's amount.
		new Player("Alex").chat("5");
		told("You successfuly deposited $20\n", "20");
		told("You successfuly withdrew $5\n", "/bank gui", "click 16", "5");
		// After the withdrawal, a number is plain chat again.
		told("<Steve> 5\n", "5");
		told("Your current balance is $15\n", "/bank gui", "click 13");
	}

	@Test
	public void refusals(){
		for(String args : new String[]{"deposit 51", "deposit -1", "withdraw 1", "withdraw -1"}) told("Not Enough Funds\n" + USAGE, "/bank " + args);
		assertMoney(0, 50);
		for(String args : new String[]{"deposit", "withdraw"}){
			told("Not Enough Arguments: /bank " + args + " <amount>\n" + USAGE, "/bank " + args);
			// A non-integer amount makes the command return false, so only the usage prints.
			told(USAGE, "/bank " + args + " 1.5");
		}
		told("Not Enough Arguments: " + USAGE + USAGE, "/bank");
	}

	@Test
	public void otherClicksDoNothing(){
		// Slot 0 is empty, so the click carries a null item.
		told("", "/bank gui", "click 0");
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		// The same Deposit item in a chest with another title must do nothing.
		chest.setItem(0, player.getOpenInventory().getItem(10));
		player.openInventory(chest);
		told("<Steve> 5\n", "click 0", "5");
	}
}
