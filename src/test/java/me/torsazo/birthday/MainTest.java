/*
 * Runs the plugin through Server.main on scripted input lines and checks the printed output; runs
 * within one test share birthdays through config.yml.
 */
package me.torsazo.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class MainTest
{
	@Before
	public void removeConfig()
	{
		// Deleting config.yml first keeps each test from seeing birthdays saved by another test.
		new File("config.yml").delete();
	}

	private String run(String lines) throws Exception
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(output));
		Server.main(null);
		// Drops each § together with the character after it, so "§bAnn" compares as "Ann".
		return output.toString().replaceAll("\u00a7.", "");
	}

	@Test
	public void setsKeepsAndGivesCakeOnTheDay() throws Exception
	{
		// %tm %<td gives today's zero-padded month and day, such as "03 07", so Ann's birthday is
		// today.
		assertTrue(run(String.format("Ann /bday %tm %<td\nBob /bday 2 31\n", System.currentTimeMillis()))
				.endsWith("\nBob: You have set your birthday to 2/31!\n"));
		assertEquals("Bob: Your birthday is on the date 2/31!\nPlease wish Ann a happy birthday!\n"
				+ "Player[name=Ann, inventory=[ItemStack[type=CAKE, amount=1]]]\nPlayer[name=Bob, inventory=[]]\n", run("Bob /bday\nAnn join\nBob join\n"));
	}

	@Test
	public void refusesWhatItCannotSet() throws Exception
	{
		assertTrue(run("Bob /bday\nBob /bday 5\nBob /bday x 1\nBob /bday 13 1\nBob /bday 1 0\nconsole /bday\n").matches(
				"Bob: You have not set.*\nBob: /bday <month> <day>\nBob: .*number!\nBob: .*month.*\nBob: .*day The.*\nYou weren't born.*\n"));
	}
}
