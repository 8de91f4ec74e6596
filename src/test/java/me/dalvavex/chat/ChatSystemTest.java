/*
 * Drives the plugin's commands and first-start setup through the test server. Each test starts
 * from an empty plugins folder, joins players with chosen permissions and plays console lines
 * through server.execute. It then compares the last line each player or the console received with
 * the exact text expected. The test order never matters, because ServerTest resets the static
 * ChatSystem state before each test. Expected strings hold § colour codes verbatim, so any change
 * to a default message must be mirrored here.
 */
package me.dalvavex.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import me.dalvavex.chat.config.ChatConfig;
import me.dalvavex.chat.config.MessagesConfig;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class ChatSystemTest extends ServerTest {
	/**
	 * The plugin's console tag; every expected console line starts with it.
	 */
	static final String CONSOLE = "§7[§cChatSystem§7] ";
	/**
	 * The main config.yml in the plugin's data folder, checked here directly because ChatConfig
	 * and MessagesConfig hand out only their own files.
	 */
	static final File CONFIG = new File("plugins/ChatManager/config.yml");

	@Test
	void enableWritesDefaultsOnceAndRegistersTeams() throws Exception {
		// On a first start each of the two files is created and then loaded, which gives four
		// lines in this order.
		assertEquals(Arrays.asList(CONSOLE + "Chat-Einstellungen erstellt", CONSOLE + "Chat-Einstellungen geladen",
				CONSOLE + "Messages-Einstellungen erstellt", CONSOLE + "Messages-Einstellungen geladen"), console());
		// Team names begin with a two-digit number, so the tab list, which sorts by team name,
		// puts 00Owner first and the default 11Spieler last.
		assertEquals("§4", ChatSystem.scoreboard.getTeam("00Owner").getPrefix());
		assertEquals("§a", ChatSystem.scoreboard.getTeam("11Spieler").getPrefix());

		// Edited files survive the next start, and config.yml gets the defaults it lacks.
		edit(MessagesConfig.file, "Vote.Line2", "&aNeue Voteseite");
		// Overwrites config.yml with a single key, so the restart must add every missing default
		// while keeping HeaderFooter false.
		Files.write(CONFIG.toPath(), "HeaderFooter: false\n".getBytes(StandardCharsets.UTF_8));
		// A new Server replaces the one Bukkit hands out and brings its own console, so console()
		// below holds only this start's two lines: nothing is created again.
		new Server().start();
		assertEquals(Arrays.asList(CONSOLE + "Chat-Einstellungen geladen", CONSOLE + "Messages-Einstellungen geladen"), console());
		// The edited message must survive, not be reset to its default.
		assertEquals("&aNeue Voteseite", YamlConfiguration.loadConfiguration(MessagesConfig.file).getString("Vote.Line2"));
		FileConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		assertFalse(config.getBoolean("HeaderFooter"));
		assertTrue(config.getBoolean("TablistPrefix"));
		// The default blacklist, which ChatListener matches as lower-cased substrings.
		assertEquals(Arrays.asList("Idiot", "Depp"), config.getStringList("BlackList"));
	}

	@Test
	void msgGoesToTargetAndSpies() {
		CraftPlayer steve = join("Steve", "chatmanager.msg");
		CraftPlayer alex = join("Alex");
		CraftPlayer spy = join("Spy", "chatmanager.spy");
		// Spying is off until /spy turns it on, even with the permission.
		server.execute("Spy /spy");
		server.execute("Steve /msg Alex hallo du");
		// All three expected strings keep the exact spacing before the message text, so a change
		// in how the plugin joins the words must update each of them.
		assertEquals("§aDu > Alex: §7 hallo du", last(steve));
		assertEquals("§aSteve > Dir: §7 hallo du", last(alex));
		assertEquals("§7[§cSpy§7] §aSteve §7»§a Alex§7:  hallo du", last(spy));
	}

	@Test
	void spyToggles() {
		CraftPlayer spy = join("Spy", "chatmanager.spy");
		join("Steve", "chatmanager.msg");
		join("Alex");
		server.execute("Spy /spy");
		assertEquals("§7Du kannst nun private Nachrichten lesen!", last(spy));
		// The second /spy turns spying off; its reply is not checked, so the list is cleared
		// before the private message.
		server.execute("Spy /spy");
		spy.messages.clear();
		server.execute("Steve /msg Alex hallo");
		assertTrue(spy.messages.isEmpty());
		// The spy set is static on ChatSystem and survives a restart, which is why ServerTest
		// empties it before each test.
		assertTrue(ChatSystem.spies.isEmpty());
	}

	@Test
	void broadcastGoesToEveryone() {
		CraftPlayer steve = join("Steve", "chatmanager.broadcast");
		CraftPlayer alex = join("Alex");
		// & codes in the typed text become § codes, and the sender receives the line too.
		server.execute("Steve /broadcast Neues &aUpdate");
		assertEquals("§7[§aDeinServer§7] Neues §aUpdate", last(alex));
		assertEquals("§7[§aDeinServer§7] Neues §aUpdate", last(steve));
	}

	@Test
	void chatClearForAllOrOnePlayer() {
		CraftPlayer steve = join("Steve", "chatmanager.chatclear");
		CraftPlayer alex = join("Alex");
		CraftPlayer admin = join("Admin", "chatmanager.bypass");
		// Drops Alex's earlier join lines, so the count covers only the clear.
		alex.messages.clear();
		server.execute("Steve /chatclear");
		// Players without bypass get 131 empty lines and then the notice.
		assertEquals(131, Collections.frequency(alex.messages, ""));
		assertEquals("§7Der Chat wurde von §aSteve §7geleert!", last(alex));
		// Admin joined last, so after join emptied his list he got only the bypass notice.
		assertEquals(Arrays.asList("§7Der Chat wurde gecleart, aber du kannst ihn noch lesen!"), admin.messages);

		alex.messages.clear();
		// "al" is only a prefix, yet chatclear finds Alex by it.
		server.execute("Steve /chatclear al");
		assertEquals(132, alex.messages.size());
		assertEquals("§7Dein Chat wurde von §aSteve §7gecleart!", last(alex));
		assertEquals("§7Du hast den Chat von §aAlex §7geleart!", last(steve));
		// Clearing one player's chat sends nothing to the bypass player, whose list keeps its
		// single earlier line.
		assertEquals(1, admin.messages.size());
	}

	@Test
	void voteShowsFourLines() {
		CraftPlayer steve = join("Steve", "chatmanager.vote");
		server.execute("Steve /vote");
		assertEquals(Arrays.asList("", "§aVoteseite 1 | §7www.deineseite.de", "§aVoteseite 1 | §7www.deineseite2.de", ""),
				steve.messages);
	}

	@Test
	void tsShowsTheAddress() {
		CraftPlayer steve = join("Steve", "chatmanager.teamspeak");
		server.execute("Steve /ts");
		assertEquals("§7Unser Teamspeak: §adeineIP.de", last(steve));
	}

	@Test
	void chatReloadReadsAllThreeFiles() throws Exception {
		CraftPlayer steve = join("Steve", "chatmanager.reload");
		// The three files are edited on disk only, so the new values can take effect only through
		// /chatreload.
		edit(MessagesConfig.file, "ChatReload.Message", "&aNeu geladen");
		edit(ChatConfig.file, "Prefix.Spieler", "&e[Neu] ");
		edit(CONFIG, "BlackList", Arrays.asList("Spam"));
		server.execute("Steve /chatreload");
		assertEquals("§aNeu geladen", last(steve));
		// ChatListener reads ChatConfig.cfg on each message, so the new Spieler prefix shows at
		// once.
		server.execute("Steve hallo");
		assertEquals("§e[Neu] Steve§7: §7hallo", last(steve));
		// The blacklist now holds only Spam, and the reply echoes the whole message.
		server.execute("Steve Spam");
		assertEquals("§cDas darfst du nicht! §8[Spam]", last(steve));
	}

	@Test
	void autoBroadcastAfter200TicksThenEvery6000() {
		CraftPlayer steve = join("Steve");
		// The scheduler counts ticks; 199 is one short of the 200-tick delay.
		server.execute("tick 199");
		assertTrue(steve.messages.isEmpty());
		server.execute("tick 1");
		// One broadcast is four lines.
		assertEquals(4, steve.messages.size());
		assertEquals("§bNews §7>>", steve.messages.get(0));
		assertEquals("§7>> §9short.example/channel", steve.messages.get(3));
		// 5999 more ticks end one tick before the 6000-tick period, so the count stays at four.
		server.execute("tick 5999");
		assertEquals(4, steve.messages.size());
		server.execute("tick 1");
		assertEquals(8, steve.messages.size());
	}

	@Test
	void commandsAnswerNoPermissionsUsageAndNotOnline() {
		CraftPlayer steve = join("Steve");
		// Steve has no permission, so every command, whatever its arguments, must refuse with the
		// same line.
		for (String command : new String[] { "vote", "ts", "chatclear", "broadcast hi", "globalmute", "mute Steve",
				"chatreload", "msg Steve hi", "spy" }) {
			server.execute("Steve /" + command);
			assertEquals("§cKeine Rechte!", last(steve), command);
		}

		CraftPlayer admin = join("Admin", "chatmanager.vote", "chatmanager.teamspeak", "chatmanager.chatclear",
				"chatmanager.globalmute", "chatmanager.mute", "chatmanager.reload", "chatmanager.msg", "chatmanager.spy");
		// Each pair is a wrong use or an absent player, with the exact reply. The brackets differ
		// from command to command. msg refuses "Ste" although Steve is online, while chatclear and
		// mute take a prefix, as other tests show.
		String[][] answers = { { "vote x", "§7Bitte benutze /vote" }, { "ts x", "§7Bitte benutze /ts" },
				{ "chatclear a b", "§7Bitte benutze /chatclear <Spieler>" },
				{ "globalmute x", "§7Bitte benutze /globalmute <An, On, Off, Aus>" },
				{ "globalmute an aus", "§7Bitte benutze /globalmute <An, On, Off, Aus>" },
				{ "mute", "§7Bitte benutze /mute <Spieler>" }, { "chatreload x", "§7Bitte benutze /chatreload" },
				{ "msg Steve", "§7Bitte benutze /msg <Spieler> <Message>" }, { "spy x", "§7Bitte benutze /spy" },
				{ "msg Nobody hi", "§7Dieser Spieler ist nicht online! §8[§cNobody§8]" },
				{ "msg Ste hi", "§7Dieser Spieler ist nicht online! §8[§cSte§8]" },
				{ "chatclear Nobody", "§7Dieser Spieler ist nicht online! [§cNobody]" },
				{ "mute Nobody", "§7Dieser Spieler ist nicht online! [§cNobody§7]" } };
		for (String[] answer : answers) {
			server.execute("Admin /" + answer[0]);
			// The third argument names the command that failed.
			assertEquals(answer[1], last(admin), answer[0]);
		}

		// From the console a command does nothing.
		int before = console().size();
		ChatSystem.instance.getCommand("broadcast").execute(Bukkit.getConsoleSender(), "broadcast", new String[] { "hi" });
		assertEquals(before, console().size());
	}
}
