/*
 * Sends messages to the server console, colorized and prefixed with the plugin name in brackets;
 * the varargs form sends each message separately.
 */
package com.torvilix.eternalore.lib.messages;

import com.torvilix.eternalore.lib.BananaLib;
import com.torvilix.eternalore.lib.utils.Utils;

import org.bukkit.Bukkit;

public class Console {

    public static void log(String message) {
        Messages.sendMessage(Bukkit.getConsoleSender(), "[" + BananaLib.getInstance().getName() + "] " + Utils.colorize(message));
    }

    public static void log(String... messages) {
        for (String message : messages)
            log(message);
    }
}
