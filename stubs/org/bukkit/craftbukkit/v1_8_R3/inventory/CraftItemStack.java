package org.bukkit.craftbukkit.v1_8_R3.inventory;

import net.minecraft.server.v1_8_R3.ItemStack;

/**
 * Stand-in for the Minecraft server (not the real one): turns Bukkit items into v1_8_R3 server items.
 */
public class CraftItemStack {

    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
        return new ItemStack(item);
    }
}
