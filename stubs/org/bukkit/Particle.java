package org.bukkit;

/**
 * Stand-in for the Minecraft server (not the real Bukkit API): a handful of the particle names.
 */
public enum Particle {
    CRIT, FLAME, REDSTONE, HEART, ITEM_CRACK, BLOCK_CRACK
}
