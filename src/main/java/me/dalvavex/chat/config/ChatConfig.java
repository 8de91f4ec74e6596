/*
 * Holds the chat formatting settings in a YAML file under plugins/ChatManager, loaded once into a
 * shared static configuration when the class is first used. setDefaults writes a fixed set of rank
 * prefixes, message colours, tab-list colour codes and a suffix, then saves. reload re-reads the
 * file into the same object. Values use & colour codes, which readers turn into § before display.
 */
package me.dalvavex.chat.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ChatConfig {
    /**
     * The path is relative, so it is resolved against the server's working directory, not the
     * plugin's data folder.
     */
    public static File file = new File("plugins/ChatManager", "chat.yml");
    public static FileConfiguration cfg;

    static {
        // Runs on first access to the class, so cfg is never null for callers; a missing file
        // gives an empty configuration.
        cfg = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Overwrites every listed key with its default and replaces any value an admin edited, so it
     * should only run when the defaults are wanted. The Prefix, Color and TabPrefix sections each
     * use the same twelve rank names.
     */
    public static void setDefaults() {
        ChatConfig.cfg.set("Prefix.Owner", "&7[&4Owner&7]&4 ");
        ChatConfig.cfg.set("Prefix.Admin", "&7[&4Admin&7]&4 ");
        ChatConfig.cfg.set("Prefix.SeniorDeveloper", "&7[&bSrDev&7]&b ");
        ChatConfig.cfg.set("Prefix.SeniorModerator", "&7[&cSrMod&7]&c ");
        ChatConfig.cfg.set("Prefix.Moderator", "&7[&cMod&7]&c ");
        ChatConfig.cfg.set("Prefix.Developer", "&7[&bDev&7]&b ");
        ChatConfig.cfg.set("Prefix.YouTuber", "&7[&5YouTuber&7]&5 ");
        ChatConfig.cfg.set("Prefix.PremiumPlus", "&7[&ePremium+\u00a77]&e ");
        ChatConfig.cfg.set("Prefix.Builder", "&7[&eBuilder&7]&e ");
        ChatConfig.cfg.set("Prefix.Supporter", "&7[&9Sup&7]&9 ");
        ChatConfig.cfg.set("Prefix.Premium", "&6 ");
        ChatConfig.cfg.set("Prefix.Spieler", "&a ");
        ChatConfig.cfg.set("Color.Owner", "&7");
        ChatConfig.cfg.set("Color.Admin", "&7");
        ChatConfig.cfg.set("Color.SeniorDeveloper", "&7");
        ChatConfig.cfg.set("Color.SeniorModerator", "&7");
        ChatConfig.cfg.set("Color.Moderator", "&7");
        ChatConfig.cfg.set("Color.Developer", "&7");
        ChatConfig.cfg.set("Color.YouTuber", "&7");
        ChatConfig.cfg.set("Color.PremiumPlus", "&7");
        ChatConfig.cfg.set("Color.Builder", "&7");
        ChatConfig.cfg.set("Color.Supporter", "&7");
        ChatConfig.cfg.set("Color.Premium", "&7");
        ChatConfig.cfg.set("Color.Spieler", "&7");
        ChatConfig.cfg.set("TabPrefix.Owner", "&4");
        ChatConfig.cfg.set("TabPrefix.Admin", "&4");
        ChatConfig.cfg.set("TabPrefix.SeniorDeveloper", "&b");
        ChatConfig.cfg.set("TabPrefix.SeniorModerator", "&c");
        ChatConfig.cfg.set("TabPrefix.Moderator", "&c");
        ChatConfig.cfg.set("TabPrefix.Developer", "&b");
        ChatConfig.cfg.set("TabPrefix.YouTuber", "&5");
        ChatConfig.cfg.set("TabPrefix.PremiumPlus", "&d");
        ChatConfig.cfg.set("TabPrefix.Builder", "&e");
        ChatConfig.cfg.set("TabPrefix.Supporter", "&9");
        ChatConfig.cfg.set("TabPrefix.Premium", "&6");
        ChatConfig.cfg.set("TabPrefix.Spieler", "&a");
        ChatConfig.cfg.set("OfficialSuffix", "&7:");
        try {
            // A failed save is only printed; the in-memory values stay set, so the running server
            // still uses them.
            ChatConfig.cfg.save(file);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reads the file back into the existing cfg object, so code holding ChatConfig.cfg sees the
     * new values; a read or YAML error is printed and not rethrown.
     */
    public static void reload() {
        try {
            ChatConfig.cfg.load(file);
        }
        catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }
}
