/*
 * Runs the shared version checks against v1_8_R1 and adds two more. Console lines carry the plugin
 * name with colours turned, one line per argument, and an air stack converts to {}.
 */
package com.torvilix.eternalore.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torvilix.eternalore.lib.messages.Console;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class V1_8_R1Test extends VersionBindingTest {

    @Override
    String version() {
        return "v1_8_R1";
    }

    @Test
    void consoleLogsWithThePluginNameFromPluginYml() {
        Console.log("&aready");
        Console.log("one", "two");
        assertEquals(Arrays.asList("[BananaLib] §aready", "[BananaLib] one", "[BananaLib] two"),
                Bukkit.getConsoleSender().getReceived());
    }

    @Test
    void airHasNoServerItemAndBecomesAnEmptyCompound() {
        // With no server item for air, nothing is saved into the compound, so it prints as {}.
        assertEquals("{}", NMSUtils.convertItemStackToJson(new ItemStack(Material.AIR, 1)));
    }
}
