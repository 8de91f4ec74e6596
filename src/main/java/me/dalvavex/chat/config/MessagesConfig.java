/*
 * Holds the player-facing message texts in messages.yml, loaded into a shared static configuration
 * when the class is first used and read by the listeners and messaging classes. setDefaults writes
 * every default text and saves the file, and reload re-reads it into the same object. Texts carry
 * & colour codes and placeholder tokens such as %PLAYER%, %TARGET%, %SENDER% and %MESSAGE%, which
 * readers swap out with String.replace before sending.
 */
package me.dalvavex.chat.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessagesConfig {
	public static File file = new File("plugins/ChatManager", "messages.yml");
	public static FileConfiguration cfg;
	
	static {
		// Runs on first access. A missing file yields an empty configuration, and getString then
		// returns null for every key, so callers that call replace on the result fail until the
		// defaults exist.
		cfg = YamlConfiguration.loadConfiguration(file);
	}
	
	/**
	 * Replaces every key listed below with its default, so edited texts are lost when it runs. The
	 * order of the set calls does not matter, because each one writes a separate path.
	 */
	public static void setDefaults() {
		cfg.set("NoPermissions", "&cKeine Rechte!");
		cfg.set("NotAllowed", "&cDas darfst du nicht! &8[%MESSAGE%]");
		
		// The join and quit listeners replace %PLAYER% with the name of the player who is joining
		// or leaving.
		cfg.set("Join.Message", "&7[&a+&7] %PLAYER%");
		cfg.set("Join.Title", "&3Wilkommen");
		cfg.set("Join.Subtitle", "&7auf deinem Server!");
		
		cfg.set("Quit.Message", "&7[&c-&7] %PLAYER%");
		
		// The value is an empty string rather than a missing key, so getString returns "" instead
		// of null.
		cfg.set("Vote.Line1", "");
		cfg.set("Vote.Line2", "&aVoteseite 1 | &7www.deineseite.de");
		cfg.set("Vote.Line3", "&aVoteseite 1 | &7www.deineseite2.de");
		cfg.set("Vote.Line4", "");
		cfg.set("Vote.Usage", "&7Bitte benutze /vote");
		
		cfg.set("TeamSpeak.IP", "&7Unser Teamspeak: &adeineIP.de");
		cfg.set("TeamSpeak.Usage", "&7Bitte benutze /ts");
		
		cfg.set("ChatClear.Message", "&7Der Chat wurde von &a%PLAYER% &7geleert!");
		cfg.set("ChatClear.Bypass", "&7Der Chat wurde gecleart, aber du kannst ihn noch lesen!");
		cfg.set("ChatClear.TargetMessage", "&7Dein Chat wurde von &a%PLAYER% &7gecleart!");
		cfg.set("ChatClear.PlayerMessage", "&7Du hast den Chat von &a%TARGET% &7geleart!");
		cfg.set("ChatClear.NotOnline", "&7Dieser Spieler ist nicht online! [&c%TARGET%]");
		cfg.set("ChatClear.Usage", "&7Bitte benutze /chatclear <Spieler>");
		
		cfg.set("Broadcast.Prefix", "&7[&aDeinServer&7] ");
		
		// Four messages of four lines each. AutoBroadcastTask reads all sixteen keys once, when it
		// is created, so changing them later only takes effect in a newly built task.
		cfg.set("AutoBroadcast.Message1.Line1", "&bNews &7>>");
		cfg.set("AutoBroadcast.Message1.Line2", "");
		cfg.set("AutoBroadcast.Message1.Line3", "&7Wir haben nun auch einen &5YouTube-Kanal");
		cfg.set("AutoBroadcast.Message1.Line4", "&7>> &9short.example/channel");
		
		cfg.set("AutoBroadcast.Message2.Line1", "&bNews &7>>");
		cfg.set("AutoBroadcast.Message2.Line2", "");
		cfg.set("AutoBroadcast.Message2.Line3", "&7Moechtest du in unser Team?");
		cfg.set("AutoBroadcast.Message2.Line4", "&7>> &9short.example/channel");
		
		cfg.set("AutoBroadcast.Message3.Line1", "&bNews &7>>");
		cfg.set("AutoBroadcast.Message3.Line2", "");
		cfg.set("AutoBroadcast.Message3.Line3", "&7Wer das liest ist cool! :p");
		cfg.set("AutoBroadcast.Message3.Line4", "&7>> &9short.example/channel");
		
		cfg.set("AutoBroadcast.Message4.Line1", "&bNews &7>>");
		cfg.set("AutoBroadcast.Message4.Line2", "");
		cfg.set("AutoBroadcast.Message4.Line3", "&7Käse ist &eleckaa :p");
		cfg.set("AutoBroadcast.Message4.Line4", "&7>> &9short.example/channel");
		
		cfg.set("Globalmute.Enabled", "&cGlobalmute wurde aktiviert");
		cfg.set("Globalmute.Disabled", "&aGlobalmute wurde deaktiviert");
		cfg.set("Globalmute.Active", "&7Du kannst nicht schreiben, waehrend Globalmute aktiviert ist!");
		cfg.set("Globalmute.Player.Enabled", "&7Du hast Globalmute aktiviert!");
		cfg.set("Globalmute.Player.Disabled", "&7Du hast Globalmute deaktiviert!");
		cfg.set("Globalmute.Usage", "&7Bitte benutze /globalmute <An, On, Off, Aus>");
		
		cfg.set("BlackList.Line", "&7Der Spieler [&c%PLAYER%&7] hat [&c%MESSAGE%&7] geschrieben");
		
		cfg.set("Mute.OnPlayer", "&7Du hast [&c%TARGET%&7] gemuted!");
		cfg.set("Mute.OffPlayer", "&7Du hast [&c%TARGET%&7] entmuted!");
		cfg.set("Mute.Muted1", "&cDu kannst nicht schreiben, da du gemuted wurdest!");
		cfg.set("Mute.Muted2", "&cMelde dich im Forum oder auf dem Teamspeak!");
		cfg.set("Mute.Usage", "&7Bitte benutze /mute <Spieler>");
		cfg.set("Mute.NotOnline", "&7Dieser Spieler ist nicht online! [&c%TARGET%&7]");
		
		// When HeaderFooter is enabled in the main config, the join listener joins Header1 and
		// Header2, and Footer1 and Footer2, with a newline to form the tab-list header and footer.
		cfg.set("Tablist.Header1", "&7Das ist ein Header");
		cfg.set("Tablist.Header2", "&7---------------------------");
		cfg.set("Tablist.Footer1", "&7---------------------------");
		cfg.set("Tablist.Footer2", "&9short.example/channel");
		
		cfg.set("ChatReload.Message", "&7Du hast den ChatManager reloadet!");
		cfg.set("ChatReload.Usage", "&7Bitte benutze /chatreload");
		
		cfg.set("MSG.Send", "&aDu > %TARGET%: &7%MESSAGE%");
		cfg.set("MSG.Get", "&a%SENDER% > Dir: &7%MESSAGE%");
		cfg.set("MSG.NotOnline", "&7Dieser Spieler ist nicht online! &8[&c%TARGET%&8]");
		cfg.set("MSG.Usage", "&7Bitte benutze /msg <Spieler> <Message>");
		
		cfg.set("MSG.Spy.Disabled", "&7Du kannst nun keine private Nachrichten mehr lesen!");
		cfg.set("MSG.Spy.Enabled", "&7Du kannst nun private Nachrichten lesen!");
		cfg.set("MSG.Spy.Usage", "&7Bitte benutze /spy");
		// A failed save is only printed; the defaults remain in memory for this run.
		try {
			cfg.save(file);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Loads the file into the existing cfg, so every holder of MessagesConfig.cfg sees the new
	 * texts, while the fields of an AutoBroadcastTask that is already built keep the old ones.
	 */
	public static void reload() {
		try {
			cfg.load(file);
		}
		catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
}
