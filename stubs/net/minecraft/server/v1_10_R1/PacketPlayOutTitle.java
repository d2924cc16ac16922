package net.minecraft.server.v1_10_R1;

import net.minecraft.server.Packet;

/**
 * Stand-in for the Minecraft server (not the real one): a v1_10_R1 title packet, with text or times.
 */
public class PacketPlayOutTitle extends Packet {

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        super("title", action, text);
    }

    public PacketPlayOutTitle(int in, int stay, int out) {
        super("times", in, stay, out);
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE
    }
}
