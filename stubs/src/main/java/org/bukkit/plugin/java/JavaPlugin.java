// Server API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Properties;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin{
	public File dataFolder;
	private final FileConfiguration config = new FileConfiguration();

	public static class FileConfiguration extends Properties{
		public int getInt(String path){return Integer.parseInt(getProperty(path, "0"));}
		public void set(String path, Object value){setProperty(path, String.valueOf(value));}
	}

	public void onEnable(){}
	public Command getCommand(String name){return Bukkit.commands.get(name);}
	public FileConfiguration getConfig(){return config;}

	public void saveConfig(){
		dataFolder.mkdirs();
		// Writes config.properties; Bukkit saves YAML to config.yml.
		try(Writer writer = new FileWriter(new File(dataFolder, "config.properties"))){config.store(writer, null);}catch(IOException e){e.printStackTrace();}
	}
}
