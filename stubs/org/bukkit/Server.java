// Minecraft server stand-in; standard input is its console.
package org.bukkit;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final List<Listener> listeners = new ArrayList<>();

	public Server getPluginManager()
	{
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	public void broadcastMessage(String message)
	{
		System.out.println(message);
	}

	public static void main(String[] args) throws Exception
	{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		if(new File("config.yml").exists())
		{
			plugin.getConfig().putAll(new Yaml().load(new FileReader("config.yml")));
		}
		Bukkit.server = new Server();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine())
		{
			String[] words = input.nextLine().split(" ");
			Player player = new Player(words[0], new ArrayList<>());
			if(words[1].equals("join"))
			{
				for(Listener listener : Bukkit.server.listeners)
				{
					for(var method : listener.getClass().getMethods())
					{
						if(method.isAnnotationPresent(EventHandler.class))
						{
							// Every @EventHandler method gets a join event whatever its parameter
							// type, unlike Bukkit, which dispatches by the handler's event type.
							method.invoke(listener, new PlayerJoinEvent(player));
						}
					}
				}
				System.out.println(player);
			}
			else if(((Map<?, ?>) description.get("commands")).containsKey(words[1].substring(1)))
			{
				plugin.onCommand(words[0].equals("console") ? System.out::println : player, new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
}
