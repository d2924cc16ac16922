package org.bukkit.craftbukkit.v1_8_R2.inventory;

import net.minecraft.server.v1_8_R2.ItemStack;

import org.bukkit.Material;

/**
 * Stand-in for the Minecraft server (not the real one): turns Bukkit items into v1_8_R2 server items.
 * Air has no server item and gives null.
 */
public class CraftItemStack {

    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
        // A null item throws here; CraftBukkit returns null for it.
        return item.getType() == Material.AIR ? null : new ItemStack(item);
    }
}
