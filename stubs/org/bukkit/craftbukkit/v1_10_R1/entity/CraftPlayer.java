package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.EntityPlayer;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Minecraft server (not the real one): a v1_10_R1 player, whose handle holds its
 * connection.
 */
public class CraftPlayer extends Player {

    private final EntityPlayer handle = new EntityPlayer(this);

    public CraftPlayer(String name) {
        super(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
