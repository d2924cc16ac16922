package net.minecraft.server.v1_9_R1;

/**
 * Stand-in for the Minecraft server (not the real one): a v1_9_R1 NBT compound.
 */
public class NBTTagCompound extends net.minecraft.server.NBTTagCompound {
}
