// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	private final Configuration config = new Configuration();

	public Configuration getConfig()
	{
		return config;
	}

	public void saveConfig()
	{
		try
		{
			// Writes config.yml in the working directory rather than in the plugin's data folder
			// as Bukkit does.
			Files.writeString(Path.of("config.yml"), new Yaml().dump(config));
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public static class Configuration extends HashMap<String, Object>
	{
		public int getInt(String path)
		{
			return (Integer) getOrDefault(path, 0);
		}

		public void set(String path, Object value)
		{
			put(path, value);
		}
	}
}
