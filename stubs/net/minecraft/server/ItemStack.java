package net.minecraft.server;

import java.util.Locale;

import org.bukkit.Material;

/**
 * Stand-in for the Minecraft server (not the real one): a server-side copy of a Bukkit item.
 */
public class ItemStack {

    private final Material type;
    private final int amount;

    protected ItemStack(org.bukkit.inventory.ItemStack item) {
        type = item.getType();
        amount = item.getAmount();
    }

    /**
     * Only id and Count are written. The server's save also writes Damage.
     */
    public <T extends NBTTagCompound> T save(T compound) {
        compound.setString("id", "minecraft:" + type.name().toLowerCase(Locale.ROOT));
        compound.setByte("Count", (byte) amount);
        return compound;
    }
}
