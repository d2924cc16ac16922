/*
 * Implements the Internals operations for servers whose craftbukkit package segment is v1_9_R1;
 * NMSUtils loads it reflectively by that name and passes each call through. Titles and action bar
 * messages are colorized, embedded as escaped JSON text components and written as packets to the
 * player's own connection. The int-data particle overload sends a raw world-particles packet,
 * while the generic overload uses Bukkit's Player.spawnParticle with Bukkit's Particle enum. Item
 * conversion saves the server-side copy of the item into an NBT compound and returns that
 * compound's text.
 */
package com.torvilix.eternalore.lib;

import com.google.gson.JsonPrimitive;
import com.torvilix.eternalore.lib.utils.Utils;

import net.minecraft.server.v1_9_R1.EnumParticle;
import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.NBTTagCompound;
import net.minecraft.server.v1_9_R1.PacketPlayOutChat;
import net.minecraft.server.v1_9_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_9_R1.PacketPlayOutWorldParticles;

import org.bukkit.Particle;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Class.newInstance in NMSUtils needs an accessible no-argument constructor, supplied here by the
 * implicit default one.
 */
public class v1_9_R1 implements Internals {

    @Override
    public void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                              float speed, int amount, int data) {
        // The name must be an exact EnumParticle constant, such as FLAME, or valueOf throws
        // IllegalArgumentException; data is wrapped in a one-element int array.
        PacketPlayOutWorldParticles particlePacket = new PacketPlayOutWorldParticles(EnumParticle.valueOf(particle), true, x, y,
                z, xOffset, yOffset, zOffset, speed, amount, new int[]{data});
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(particlePacket);
    }

    @Override
    public <T> void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                                  float speed, int amount, T data) {
        // Looks the name up in Bukkit's Particle enum; amount precedes the offsets, speed is
        // passed as the extra value, and floats widen to double.
        player.spawnParticle(Particle.valueOf(particle), x, y, z, amount, xOffset, yOffset, zOffset, speed, data);
    }


    @Override
    public void sendTitle(Player player, String title, String subtitle, int in, int stay, int out) {
        // The text is inserted into JSON as an escaped string. Quotes or backslashes in the title
        // stay text.
        IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(title)) + "}");
        IChatBaseComponent chatSubtitle = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(subtitle)) + "}");
        PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, chatTitle);
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, chatSubtitle);
        // Title text, subtitle text, then this timing packet with fade-in, stay and fade-out are
        // sent in that order.
        PacketPlayOutTitle lengthPacket = new PacketPlayOutTitle(in, stay, out);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(titlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(subtitlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(lengthPacket);
    }

    @Override
    public void sendActionbar(Player player, String message) {
        IChatBaseComponent action = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(message)) + "}");
        // Uses the same escaped JSON component as titles inside a chat packet with the fixed
        // position byte 2.
        PacketPlayOutChat actionPacket = new PacketPlayOutChat(action,(byte)2);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(actionPacket);
    }

    @Override
    public String convertItemStackToJson(ItemStack item) {
        net.minecraft.server.v1_9_R1.ItemStack nmsItem = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = new NBTTagCompound();
        if (nmsItem != null) {
            // For a null copy save is skipped, leaving the empty compound whose string form is
            // returned.
            compound = nmsItem.save(compound);
        }

        return compound.toString();
    }
}
