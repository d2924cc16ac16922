package net.minecraft.server.v1_8_R2;

/**
 * Stand-in for the Minecraft server (not the real one): a handful of the v1_8_R2 particle names.
 */
public enum EnumParticle {
    CRIT, FLAME, REDSTONE, HEART, ITEM_CRACK, BLOCK_CRACK
}
