/*
 * Implements the Internals operations for servers whose craftbukkit package segment is v1_10_R1;
 * NMSUtils builds it by reflection and forwards each static call here. Title and action bar text
 * is colorized with Utils.colorize, wrapped as a JSON text component and written as raw packets to
 * one player's connection, so only that player sees it. The int-data particle overload sends a raw
 * server packet, while the generic overload goes through the Bukkit Player API. Item conversion
 * saves the item's server-side copy into an NBT compound and returns its text.
 */
package com.torvilix.eternalore.lib;

import com.google.gson.JsonPrimitive;
import com.torvilix.eternalore.lib.utils.Utils;

import net.minecraft.server.v1_10_R1.EnumParticle;
import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.NBTTagCompound;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_10_R1.PacketPlayOutWorldParticles;

import org.bukkit.Particle;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * NMSUtils creates this with Class.newInstance, so it needs an accessible no-argument constructor,
 * which the implicit default one provides.
 */
public class v1_10_R1 implements Internals {

    @Override
    public void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                              float speed, int amount, int data) {
        // EnumParticle.valueOf throws IllegalArgumentException unless the name matches a constant
        // exactly, case included, such as FLAME; the single data value is wrapped in a one-element
        // array.
        PacketPlayOutWorldParticles particlePacket = new PacketPlayOutWorldParticles(EnumParticle.valueOf(particle), true, x, y,
                z, xOffset, yOffset, zOffset, speed, amount, new int[]{data});
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(particlePacket);
    }

    @Override
    public <T> void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                                  float speed, int amount, T data) {
        // Resolves the name against Bukkit's Particle enum instead and reorders the arguments:
        // amount moves before the offsets, speed becomes the extra value, and the float
        // coordinates widen to double.
        player.spawnParticle(Particle.valueOf(particle), x, y, z, amount, xOffset, yOffset, zOffset, speed, data);
    }


    @Override
    public void sendTitle(Player player, String title, String subtitle, int in, int stay, int out) {
        // The colorized text goes in as an escaped JSON string, so a quote or backslash in the
        // title stays text.
        IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(title)) + "}");
        IChatBaseComponent chatSubtitle = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(subtitle)) + "}");
        PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, chatTitle);
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, chatSubtitle);
        // Three packets go out in this order: title text, subtitle text, then the fade-in, stay
        // and fade-out times.
        PacketPlayOutTitle lengthPacket = new PacketPlayOutTitle(in, stay, out);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(titlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(subtitlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(lengthPacket);
    }

    @Override
    public void sendActionbar(Player player, String message) {
        IChatBaseComponent action = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(message)) + "}");
        // Reuses the escaped JSON component shape of titles, sent as a chat packet with the fixed
        // position byte 2.
        PacketPlayOutChat actionPacket = new PacketPlayOutChat(action,(byte)2);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(actionPacket);
    }

    @Override
    public String convertItemStackToJson(ItemStack item) {
        net.minecraft.server.v1_10_R1.ItemStack nmsItem = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = new NBTTagCompound();
        // When the copy is null, saving is skipped and the empty compound's string form is
        // returned.
        if (nmsItem != null) {
            compound = nmsItem.save(compound);
        }

        return compound.toString();
    }
}
