// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public record Player(String name, List<ItemStack> inventory) implements CommandSender
{
	public String getName()
	{
		return name;
	}

	public Player getInventory()
	{
		return this;
	}

	/**
	 * Appends each stack as given, unlike Bukkit, which merges stacks into slots.
	 */
	public void addItem(ItemStack... items)
	{
		Collections.addAll(inventory, items);
	}

	@Override
	public void sendMessage(String message)
	{
		System.out.println(name + ": " + message);
	}
}
