package net.minecraft.server;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Minecraft server (not the real one): a player's connection, which hands each
 * packet's line to the player.
 */
public class PlayerConnection {

    private final CommandSender player;

    PlayerConnection(CommandSender player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        player.receive(packet.toString());
    }
}
