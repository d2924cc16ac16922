package org.bukkit;

/**
 * Stand-in for the Minecraft server (not the real Bukkit API): air and a few solid blocks.
 */
public enum Material {
    AIR, STONE, DIRT, GLASS
}
