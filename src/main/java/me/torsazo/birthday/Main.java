/*
 * Stores each player's birthday in the plugin config under their name and, when they join on that
 * month and day, gives them a cake and announces it to the server. onEnable registers the join
 * handler, and onCommand reads or writes the "<name>.month" and "<name>.day" keys that the handler
 * checks. A value of 0, which getInt returns for a missing key, means no birthday is set.
 */
package me.torsazo.birthday;

import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	 @SuppressWarnings("deprecation")
	 @EventHandler
	 public void onPlayerJoin(PlayerJoinEvent e)
	 {
		 int month = getConfig().getInt(e.getPlayer().getName() + ".month");
		 int day = getConfig().getInt(e.getPlayer().getName() + ".day");
		 // Saved dates are always at least 1, so a zero here can only mean the key was never
		 // written.
		 if(month == 0 || day == 0)
		 {
			 return;
		 }
		 else
		 {
		 // The check uses the deprecated Date getters in the server's local time zone, which is
		 // why the warning is suppressed.
		 Date current = new Date();
		 // Date months are zero-based, the stored month is not
		 if((month - 1) == current.getMonth() && day == current.getDate())
		 { 
		 e.getPlayer().getInventory().addItem(new ItemStack(Material.CAKE, 1));
		 Bukkit.getServer().broadcastMessage(ChatColor.GOLD + "Please wish " + e.getPlayer().getName() + " a happy birthday!");
		 }
		  }
	 }
	 @Override
	public void onEnable()
	 {
		 // Without this registration, onPlayerJoin is never called.
		 Bukkit.getServer().getPluginManager().registerEvents(this, this);
	 }
	 @SuppressWarnings("deprecation")
	 @Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	 {
		 // Console and command-block senders get a refusal; the method still returns true at the
		 // end, so Bukkit shows no usage text.
		 if(sender instanceof Player == false)
		 {
			 sender.sendMessage(ChatColor.RED + "You weren't born, so you have no birthday!");
		 }
		 else
		 {
			 Player p = (Player) sender;
			 // With no arguments, it reports the stored date; for example, month 3 and day 14
			 // print as "3/14".
			 if(args.length == 0)
			 {
				 int month = getConfig().getInt(p.getName() + ".month");
				 int day = getConfig().getInt(p.getName() + ".day");
				 if(month == 0 || day == 0)
				 {
					 p.sendMessage(ChatColor.RED + "You have not set your birthday! Set it with /bday <month#> <day#>. Plugin By: http://plugin-site.example");
				 }
				 else
				 {
					 p.sendMessage(ChatColor.AQUA + "Your birthday is on the date " + month + "/" + day + "!");
				 }
				 return true;
			 }
			 if(args.length == 1)
			 {
				 p.sendMessage(ChatColor.RED + "/bday <month> <day>");

			 }
			 if(args.length == 2)
			 {
				 int month = -1;
				 int day = -1;
				 
				 try
				 {
					 month = Integer.parseInt(args[0]);
				 }
				 catch(Exception e) 
				 {
					 p.sendMessage(ChatColor.RED + "That is not a valid number!");
					 return true;
				 }
				 
				 try
				 {
					 day = Integer.parseInt(args[1]);
				 }
				 catch(Exception e)
				 {
					 p.sendMessage(ChatColor.RED + "That is not a valid number!");
					 return true;
				 }
				 
				 // Month and day are range-checked separately, so any day from 1 to 31 passes for
				 // any month.
				 if(month < 1 || month > 12)
				 {
					 p.sendMessage(ChatColor.RED + "That is not a valid month The Number of Month!");
					 return true;
				 }
				 if(day < 1 || day > 31)
				 {
					 p.sendMessage(ChatColor.RED + "That is not a valid day The Number of Day!");
					 return true;
				 }
				 // These are the same keys onPlayerJoin reads, and saveConfig writes them to disk
				 // right away.
				 getConfig().set(p.getName() + ".month", month);
				 getConfig().set(p.getName() + ".day", day);
				 saveConfig();
				 
				 p.sendMessage(ChatColor.AQUA + "You have set your birthday to " + month + "/" + day + "!");

			 }
		 }
		 // Three or more arguments reach here without any message.
		 return true;
	 }
	
}
