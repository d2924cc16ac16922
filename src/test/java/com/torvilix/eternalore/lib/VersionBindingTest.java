/*
 * Each subclass names one version, and the class then checks what NMSUtils sends through the
 * implementation it binds for that version. PER_CLASS lets @BeforeAll be an instance method, so a
 * single server and player serve every test. The player's received list is cleared before each
 * test. Each packet is read back as one line, such as a title, times, chat or particle line.
 */
package com.torvilix.eternalore.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torvilix.eternalore.lib.particles.Particles;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

/**
 * Starts the stand-in server of one version, whose plugin.yml loads the plugin, and checks what
 * NMSUtils sends through the implementation it binds.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class VersionBindingTest {

    Server server;
    Player player;

    /**
     * Returns the server package name, such as v1_8_R1, which is also the simple name of the
     * implementation class expected to be bound.
     */
    abstract String version();

    @BeforeAll
    void start() throws Exception {
        server = Server.start(version());
        player = server.addPlayer("Alice");
    }

    @BeforeEach
    void clear() {
        // The player is shared across tests, so clearing here keeps one test's packets out of the
        // next test's assertions.
        player.getReceived().clear();
    }

    @Test
    void bindsTheImplementationNamedAfterTheServerPackage() {
        assertEquals(version(), NMSUtils.internals.getClass().getSimpleName());
    }

    @Test
    void titleSendsTitleSubtitleAndTimesWithColoursTurned() {
        NMSUtils.sendTitle(player, "&6Hi", "&7there", 10, 70, 20);
        // Title and subtitle each become a title packet with JSON text, followed by one times
        // packet holding 10, 70 and 20.
        assertEquals(Arrays.asList("title TITLE {\"text\":\"§6Hi\"}", "title SUBTITLE {\"text\":\"§7there\"}", "times 10 70 20"),
                player.getReceived());
    }

    @Test
    void actionbarIsChatTypeTwo() {
        NMSUtils.sendActionbar(player, "&cLow");
        // Type 2 is the actionbar.
        assertEquals(Collections.singletonList("chat 2 {\"text\":\"§cLow\"}"), player.getReceived());
    }

    @Test
    void quotesAndBackslashesInTitleAndActionbarStayText() {
        NMSUtils.sendTitle(player, "Say \"hi\"", "C:\\", 10, 70, 20);
        NMSUtils.sendActionbar(player, "\"low\"");
        // In the JSON, a quote arrives as a backslash and a quote, and a backslash arrives
        // doubled, so both stay part of the text.
        assertEquals(Arrays.asList("title TITLE {\"text\":\"Say \\\"hi\\\"\"}", "title SUBTITLE {\"text\":\"C:\\\\\"}",
                "times 10 70 20", "chat 2 {\"text\":\"\\\"low\\\"\"}"), player.getReceived());
    }

    @Test
    void intDataParticleIsSentAsPacket() {
        Particles.spawnParticle(player, "FLAME", 1, 2, 3, 0, 0, 0, 0.5f, 5, 7);
        // The int data 7 is sent as the array [7], and the final true is the long-distance flag.
        assertEquals(Collections.singletonList("particle FLAME 1.0 2.0 3.0 0.0 0.0 0.0 0.5 5 [7] true"), player.getReceived());
    }

    @Test
    void itemBecomesItsNbtText() {
        // Stone with an amount of 3 saves as id minecraft:stone and a byte count, 3b.
        assertEquals("{id:\"minecraft:stone\",Count:3b}", NMSUtils.convertItemStackToJson(new ItemStack(Material.STONE, 3)));
    }
}
