package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Minecraft server (not the real Bukkit API): the console or a player. It prints
 * one line for each thing it receives and keeps those lines.
 */
public class CommandSender {

    private final String name;
    private final List<String> received = new ArrayList<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public void sendMessage(String message) {
        receive(message);
    }

    public void receive(String line) {
        System.out.println(name + " <- " + line);
        received.add(line);
    }

    public List<String> getReceived() {
        return received;
    }
}
