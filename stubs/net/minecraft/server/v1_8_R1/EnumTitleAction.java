package net.minecraft.server.v1_8_R1;

/**
 * Stand-in for the Minecraft server (not the real one): what a v1_8_R1 title packet sets.
 */
public enum EnumTitleAction {
    TITLE, SUBTITLE
}
