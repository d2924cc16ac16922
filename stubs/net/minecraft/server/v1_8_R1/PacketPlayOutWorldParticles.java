package net.minecraft.server.v1_8_R1;

import java.util.Arrays;

import net.minecraft.server.Packet;

/**
 * Stand-in for the Minecraft server (not the real one): a v1_8_R1 particle packet.
 */
public class PacketPlayOutWorldParticles extends Packet {

    public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX,
                                       float offsetY, float offsetZ, float speed, int amount, int... data) {
        super("particle", particle, x, y, z, offsetX, offsetY, offsetZ, speed, amount, Arrays.toString(data), longDistance);
    }
}
