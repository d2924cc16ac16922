package net.minecraft.server;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Minecraft server (not the real one): the server side of a player, shared by every
 * version.
 */
public class EntityPlayer {

    public final PlayerConnection playerConnection;

    public EntityPlayer(CommandSender player) {
        playerConnection = new PlayerConnection(player);
    }
}
