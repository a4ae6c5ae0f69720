/*
 * Drives the DrugsLab plug-in end to end through StandInServer. Before each test it loads the main
 * class that plugin.yml names, with a fresh temporary plugins folder, and three players join with
 * different permissions; after each test it disables the plug-in. Each test types command lines
 * through run. That method clears the shared lines list first, so the list it returns holds only
 * what that one command printed, and the test compares those printed lines exactly.
 */
package me.norbevex.drugslab;

import static org.bukkit.ChatColor.AQUA;
import static org.bukkit.ChatColor.DARK_PURPLE;
import static org.bukkit.ChatColor.DARK_RED;
import static org.bukkit.ChatColor.WHITE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads DrugsLab from its plugin.yml into the stand-in server and types commands. */
class DrugsLabTest {
    private static final String TAG = AQUA + "[DrugsLab]";
    private final List<String> lines = new ArrayList<>();
    /**
     * Every line the server prints for a player lands in lines. Building the server also points
     * Bukkit's static server at it.
     */
    private final StandInServer server = new StandInServer(lines::add);
    @TempDir
    Path folder;

    @BeforeEach
    void start() throws Exception {
        // The test class loader is where plugin.yml and the plug-in's classes are found.
        server.load(getClass().getClassLoader(), folder.resolve("plugins").toFile());
        // Steve may use and give drugs, Alex may only use them and Eve may do neither; the refusal
        // tests rely on this split.
        server.run("join Steve drugslab.drugs drugslab.givedrugs");
        server.run("join Alex drugslab.drugs");
        server.run("join Eve");
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    private List<String> run(String line) {
        lines.clear();
        server.run(line);
        // This is the shared list, so the next run call empties it; copy it first if it must
        // outlive that call.
        return lines;
    }

    @Test
    void enablesWithMetricsAndDisables() throws Exception {
        assertTrue(DrugsLab.getPlugin() instanceof DrugsLab);
        // The file under plugins/bStats shows that enabling started metrics.
        assertTrue(Files.readString(folder.resolve("plugins/bStats/config.yml")).contains("serverUuid: "));
        server.stop();
        assertNull(DrugsLab.getPlugin());
    }

    @Test
    void takesDrug() {
        // Order matters: the message, the smoke effect, the sound, then the potion effects, each
        // shown as type, duration in ticks and amplifier.
        assertEquals(List.of("Steve message: " + TAG + " " + WHITE + "You smoked a joint", "Steve world effect: SMOKE 50",
                "Steve sound: BLOCK_FIRE_AMBIENT 10.0 1.0", "Steve potion effect: CONFUSION 500 0",
                "Steve potion effect: SLOW 500 1"), run("Steve /drugs WEED"));
    }

    @Test
    void everyAliasGivesItsDrug() {
        // Upper-casing each alias checks that drug names match regardless of case. The message
        // names the alias as typed in lower case, or says "smoked a joint" for the weed aliases.
        for (String alias : "joint jonko speed pep amfetamin rohyponol roofies beer wodka alcohol meth crystalmeth xtc ecstasy cocaine coke crack".split(" ")) {
            String message = run("Alex /drugs " + alias.toUpperCase()).get(0);
            assertTrue(message.matches(".*You (smoked a joint|(took|smoked) some " + alias + ")"), message);
        }
        assertTrue(run("Alex /drugs roofies").contains("Alex inventory cleared"));
        // For xtc the fifth printed line is a chat line said in the player's name.
        assertTrue(run("Alex /drugs xtc").get(4).startsWith("Alex chat: "));
    }

    @Test
    void givesDrugToNamedPlayer() {
        List<String> got = run("Steve /drugs coke Alex");
        assertEquals("Alex message: " + TAG + " " + WHITE + "Alex took some coke", got.get(0));
        // The effects go only to the named target, never to the sender.
        assertTrue(got.stream().allMatch(line -> line.startsWith("Alex ")));
    }

    @Test
    void givingRefusals() {
        assertEquals(List.of("Steve message: " + TAG + " " + DARK_RED + "Player not found"), run("Steve /drugs weed Bob"));
        // The exact strings pin the spacing, which differs between messages: here a space follows
        // the tag, while elsewhere the colour follows it directly.
        assertEquals(List.of("Alex message: " + TAG + " " + DARK_RED + " You do not have the required permission to give drugs!"),
                run("Alex /drugs weed Steve"));
        // The refusal goes to Eve, because the target lacks drugslab.drugs even though Steve may
        // give.
        assertEquals(List.of("Eve message: " + TAG + DARK_RED + " You do not have the required permission to use drugs!"),
                run("Steve /drugs weed Eve"));
    }

    @Test
    void infoAndList() {
        assertEquals(List.of("Alex message: " + TAG + " " + WHITE + "Weed, Speed, Roofies, Beer/Alcohol, Meth, XTC, Cocaine, Crack"),
                run("Alex /drugs list"));
        // Info goes to the named player rather than to the sender.
        assertEquals(List.of("Alex message: " + TAG + " " + DARK_PURPLE + "DrugsLab 1.0 By: Nimbus"), run("Steve /drugs info Alex"));
    }

    @Test
    void refusals() {
        assertEquals(List.of("Steve message: " + TAG + DARK_RED + " Please provide a drug!"), run("Steve /drugs"));
        assertEquals(List.of("Steve message: " + TAG + DARK_RED + " That drug is unsupported!"), run("Steve /drugs tea"));
        assertEquals(List.of("Eve message: " + TAG + DARK_RED + " You do not have the required permission to use drugs!"),
                run("Eve /drugs weed"));
        // A command from the console prints nothing.
        assertEquals(List.of(), run("drugs weed"));
    }
}
