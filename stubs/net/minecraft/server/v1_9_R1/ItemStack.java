package net.minecraft.server.v1_9_R1;

/**
 * Stand-in for the Minecraft server (not the real one): a v1_9_R1 server item.
 */
public class ItemStack extends net.minecraft.server.ItemStack {

    public ItemStack(org.bukkit.inventory.ItemStack item) {
        super(item);
    }
}
