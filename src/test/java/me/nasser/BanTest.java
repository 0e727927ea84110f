/*
 * Drives the plugin through a scripted server. Each test instance gets a fresh Server, feeds it
 * command lines and checks the exact UTF-8 output. The constructor enables the plugin, joins al,
 * makes al operator and joins bo, so every test starts with an operator and a plain player. check
 * dispatches lines in order, asserts everything printed since the last check, then resets the
 * buffer.
 */
package me.nasser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class BanTest {
	/**
	 * nanoTime gives each instance its own parent folder, which Server takes as the plugins
	 * folder.
	 */
	File data = new File("target/" + System.nanoTime(), "Ban");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server = new Server(new PrintStream(out, true, "UTF-8"), data.getParentFile());

	public BanTest() throws Exception {
		check("§aPlugin is Enable (Ban Plugin)\n", "join al", "op al", "join bo");
	}
	void check(String printed, String... lines) throws Exception {
		for (String line : lines) {
			server.dispatchCommand(server, line);
		}
		assertEquals(printed, out.toString("UTF-8"));
		out.reset();
	}
	void logged(String file, String line) throws Exception {
		assertTrue(new String(Files.readAllBytes(new File(data, file).toPath())).contains(line));
	}
	void refuses(String command) throws Exception {
		// Expects three refusals in turn: bo lacks op, al omits the name and gets the usage line,
		// and x is not online.
		check("[bo] §4§lSorry But You Don't Have Permission\n[al] §c/" + command + " <player>\n[al] §cSorry But Player x Not Online\n",
				"bo: /" + command, "al: /" + command, "al: /" + command + " x");
	}
	@Test
	public void enableAndDisable() throws Exception {
		logged("config.yml", "Time: 604800");
		check("§cPlugin is Disblead (Ban Plugin)\n", "stop");
	}
	@Test
	public void mute() throws Exception {
		refuses("mute");
		// Nothing is printed for bo's first hi, so the mute still holds after 86399 seconds and
		// has ended one second later.
		check("§abo §cis Mute now !\n[bo] §cYou Now Mute ! §aBy: CONSOLE\n<al> hi\n[al] [Player Mute bo : Admin use mute Command CONSOLE]\n"
				+ "§cPlayer §abo §cNow Not Mute !!\n[bo] §aNow You not Mute !!\n<bo> hi\n",
				"CONSOLE: /mute bo", "al: hi", "al: /Check Mute", "wait 86399", "bo: hi", "wait 1", "bo: hi");
		logged("PlayerMute.yml", "Player Mute bo");
	}
	@Test
	public void hack() throws Exception {
		refuses("hack");
		check("[al] §cPlayer bo §cBand!\n[al] [Player Ban bo : Admin use mute Command al]\nbo lost connection: §4Banned for hacking\n"
				+ "[al] §cPlayer §abo §cnow not Ban any longer !\n[bo] §cYou now Ban !! §aBy: al\n",
				"al: /hack bo", "al: /Check Ban", "wait 604799", "join bo", "wait 1", "join bo");
		logged("PlayerBan.yml", "Player Ban bo");
	}
	@Test
	public void helpBan() throws Exception {
		check("[bo] §cSorry You Dont Have Permission\n", "bo: /helpBan", "bo: /Check Ban");
		server.dispatchCommand(server, "al: /helpBan");
		assertEquals(9, out.toString().split("\n").length);
	}
}
