// Server API stand-in, and a console server.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.regex.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit{
	public static final Map<String, Command> commands = new HashMap<>();
	private static final ServicesManager servicesManager = new ServicesManager();
	private static final PluginManager pluginManager = new PluginManager();

	public static class ServicesManager extends HashMap<Class<?>, Object>{
		public <T> T load(Class<T> service){return service.cast(get(service));}
	}

	public static class PluginManager extends ArrayList<Listener>{
		/**
		 * The plugin argument is ignored; Bukkit ties each listener to its plugin.
		 */
		public void registerEvents(Listener listener, JavaPlugin plugin){add(listener);}

		public void callEvent(Object event){
			for(Listener listener : this) for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) try{method.invoke(listener, event);}catch(ReflectiveOperationException e){e.printStackTrace();}
			}
		}
	}

	public static ServicesManager getServicesManager(){return servicesManager;}
	public static PluginManager getPluginManager(){return pluginManager;}
	/**
	 * Owner and size are ignored here; Bukkit gives the inventory size slots.
	 */
	public static Inventory createInventory(Object owner, int size, String title){return new Inventory(title);}

	public static void main(String[] args) throws Exception{
		start(new File("plugins"));
		Player player = new Player("Steve");
		servicesManager.load(Economy.class).depositPlayer(player, Double.parseDouble(args[0]));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) try{handle(player, in.nextLine());}catch(Exception e){e.printStackTrace();}
	}

	public static JavaPlugin start(File pluginsFolder) throws Exception{
		pluginManager.clear();
		servicesManager.put(Economy.class, new Economy());
		String yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml")).useDelimiter("\\Z").next();
		Matcher command = Pattern.compile("\n  (\\w+):\n    usage: (.*)").matcher(yml);
		while(command.find()) commands.put(command.group(1), new Command(command.group(2)));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?sm).*^main: (\\S+).*", "$1")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, yml.replaceAll("(?sm).*^name: (\\S+).*", "$1"));
		try(Reader reader = new FileReader(new File(plugin.dataFolder, "config.properties"))){plugin.getConfig().load(reader);}catch(FileNotFoundException e){}
		plugin.onEnable();
		return plugin;
	}

	// A line is a /command, click <slot>, or chat.
	public static void handle(Player player, String line){
		if(line.startsWith("/")) player.performCommand(line.substring(1));
		else if(!line.startsWith("click ")) player.chat(line);
		else pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory().getItem(Integer.parseInt(line.substring(6)))));
	}
}
