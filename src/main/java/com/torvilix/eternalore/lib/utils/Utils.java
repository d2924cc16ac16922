package com.torvilix.eternalore.lib.utils;

import net.md_5.bungee.api.ChatColor;

/**
 * Small text helpers shared by the library.
 */
public class Utils {

    /**
     * Turns {@code &} colour codes into the {@code §} codes that Minecraft shows
     *
     * @param text The text to colorize
     * @return The text with its colour codes turned
     */
    public static String colorize(String text) {
        // Only an & followed by a valid code character is turned. Any other & stays as it is.
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
