package net.minecraft.server.v1_9_R1;

import net.minecraft.server.Packet;

/**
 * Stand-in for the Minecraft server (not the real one): a v1_9_R1 chat packet; type 2 is the actionbar.
 */
public class PacketPlayOutChat extends Packet {

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        super("chat", type, component);
    }
}
