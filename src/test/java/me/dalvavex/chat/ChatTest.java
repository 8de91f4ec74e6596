/*
 * Checks ChatListener through chat lines played on the test server. The checks cover the rank
 * prefix and colour, the global mute with its bypass, per-player mutes and the blacklist. A chat
 * line that no check cancels is broadcast by the server with the format the listener sets. So the
 * last line of another player shows what everyone saw.
 */
package me.dalvavex.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class ChatTest extends ServerTest {

	@Test
	void chatLineHasRankPrefixAndColour() {
		// Steve holds both premium and owner; ChatListener's rank loop checks owner first, so
		// Owner wins.
		CraftPlayer steve = join("Steve", "chatmanager.premium", "chatmanager.owner");
		CraftPlayer alex = join("Alex");
		server.execute("Steve Hallo &azusammen");
		// The typed & stays as it is, because only the configured parts get § codes.
		assertEquals("§7[§4Owner§7]§4 Steve§7: §7Hallo &azusammen", last(alex));
		server.execute("Alex hi");
		// No rank gives the Spieler prefix and colour.
		assertEquals("§a Alex§7: §7hi", last(steve));
	}

	@Test
	void globalMuteStopsChatExceptBypass() {
		CraftPlayer mod = join("Mod", "chatmanager.globalmute", "chatmanager.bypass");
		CraftPlayer alex = join("Alex");
		// A bare /globalmute toggles; here it turns the mute on.
		server.execute("Mod /globalmute");
		assertEquals("§cGlobalmute wurde aktiviert", last(alex));
		assertEquals("§7Du hast Globalmute aktiviert!", last(mod));
		server.execute("Alex hallo");
		assertEquals("§7Du kannst nicht schreiben, waehrend Globalmute aktiviert ist!", last(alex));
		assertEquals("§7Du hast Globalmute aktiviert!", last(mod));
		// Mod has bypass, so his line still goes out.
		server.execute("Mod ich darf");
		assertEquals("§a Mod§7: §7ich darf", last(alex));

		// The words set the state whatever it was; no word toggles it.
		server.execute("Mod /globalmute AN");
		server.execute("Mod /globalmute");
		assertEquals("§aGlobalmute wurde deaktiviert", last(alex));
		assertEquals("§7Du hast Globalmute deaktiviert!", last(mod));
		server.execute("Mod /globalmute on");
		server.execute("Mod /globalmute aus");
		server.execute("Alex hallo");
		assertEquals("§a Alex§7: §7hallo", last(mod));
	}

	@Test
	void muteStopsThePlayerUntilUnmuted() {
		CraftPlayer mod = join("Mod", "chatmanager.mute");
		CraftPlayer alex = join("Alex");
		// "al" matches Alex by prefix; the mute file stores the lower-cased name as its key.
		server.execute("Mod /mute al");
		assertEquals("§7Du hast [§cAlex§7] gemuted!", last(mod));
		assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/ChatManager/mute.yml")).getBoolean("alex"));
		server.execute("Alex hallo");
		// Alex's list holds only the two refusal lines; a broadcast of his message would have
		// added his own chat line.
		assertEquals(Arrays.asList("§cDu kannst nicht schreiben, da du gemuted wurdest!",
				"§cMelde dich im Forum oder auf dem Teamspeak!"), alex.messages);
		assertEquals("§7Du hast [§cAlex§7] gemuted!", last(mod));

		// Muting a muted player unmutes him.
		server.execute("Mod /mute Alex");
		assertEquals("§7Du hast [§cAlex§7] entmuted!", last(mod));
		server.execute("Alex hallo");
		assertEquals("§a Alex§7: §7hallo", last(mod));
	}

	@Test
	void blacklistedWordIsStoppedAndReported() {
		CraftPlayer admin = join("Admin", "chatmanager.bypass");
		CraftPlayer steve = join("Steve");
		CraftPlayer alex = join("Alex");
		steve.messages.clear();
		// Upper case still matches the list's Idiot, because both sides are lowered.
		server.execute("Alex du IDIOT");
		assertEquals(Arrays.asList("§cDas darfst du nicht! §8[du IDIOT]"), alex.messages);
		assertEquals("§7Der Spieler [§cAlex§7] hat [§cdu IDIOT§7] geschrieben", last(admin));
		// Steve has no bypass, so he gets neither the message nor the report.
		assertTrue(steve.messages.isEmpty());
	}
}
