package com.torvilix.eternalore.lib.messages;

import com.torvilix.eternalore.lib.utils.Utils;

import org.bukkit.command.CommandSender;

/**
 * Sends plain text messages.
 */
public class Messages {

    /**
     * Sends a message, with its colour codes turned, to a player or the console
     *
     * @param sender The player or console to send the message to
     * @param message The message to send
     */
    public static void sendMessage(CommandSender sender, String message) {
        // "&aHi" arrives as "§aHi".
        sender.sendMessage(Utils.colorize(message));
    }
}
