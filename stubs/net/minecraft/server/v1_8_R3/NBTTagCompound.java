package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft server (not the real one): a v1_8_R3 NBT compound.
 */
public class NBTTagCompound extends net.minecraft.server.NBTTagCompound {
}
