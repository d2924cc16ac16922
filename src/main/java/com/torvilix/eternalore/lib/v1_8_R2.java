/*
 * Implements the Internals operations for servers whose craftbukkit package segment is v1_8_R2,
 * loaded reflectively by NMSUtils, which delegates each call to it. Title and action bar text
 * passes through Utils.colorize, is embedded as an escaped JSON text component and is sent as
 * packets on that player's connection only. Int-data particles go out as a raw world-particles
 * packet. Items are converted by saving their server-side copy into an NBT compound and returning
 * its string form.
 */
package com.torvilix.eternalore.lib;

import com.google.gson.JsonPrimitive;
import com.torvilix.eternalore.lib.utils.Utils;

import net.minecraft.server.v1_8_R2.EnumParticle;
import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.NBTTagCompound;
import net.minecraft.server.v1_8_R2.PacketPlayOutChat;
import net.minecraft.server.v1_8_R2.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R2.PacketPlayOutWorldParticles;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Needs an accessible no-argument constructor because NMSUtils creates it with Class.newInstance;
 * the implicit default constructor serves.
 */
public class v1_8_R2 implements Internals {

    @Override
    public void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                              float speed, int amount, int data) {
        // The name must match an EnumParticle constant exactly, for example FLAME, or valueOf
        // throws IllegalArgumentException; data is wrapped as a one-element int array.
        PacketPlayOutWorldParticles particlePacket = new PacketPlayOutWorldParticles(EnumParticle.valueOf(particle), true, x, y,
                z, xOffset, yOffset, zOffset, speed, amount, new int[]{data});
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(particlePacket);
    }

    @Override
    public <T> void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                                  float speed, int amount, T data) {}

    @Override
    public void sendTitle(Player player, String title, String subtitle, int in, int stay, int out) {
        // The colorized title goes into the JSON as an escaped string, so a quote in the text
        // stays text.
        IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(title)) + "}");
        IChatBaseComponent chatSubtitle = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(subtitle)) + "}");
        // On this version EnumTitleAction is nested in PacketPlayOutTitle; TITLE and SUBTITLE
        // choose which line each component sets.
        PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, chatTitle);
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, chatSubtitle);
        // Sent last, after title and subtitle, carrying fade-in, stay and fade-out in that order.
        PacketPlayOutTitle lengthPacket = new PacketPlayOutTitle(in, stay, out);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(titlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(subtitlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(lengthPacket);
    }

    @Override
    public void sendActionbar(Player player, String message) {
        IChatBaseComponent action = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(message)) + "}");
        // Built like the title component and sent through a chat packet with the fixed position
        // byte 2.
        PacketPlayOutChat actionPacket = new PacketPlayOutChat(action,(byte)2);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(actionPacket);
    }

    @Override
    public String convertItemStackToJson(ItemStack item) {
        net.minecraft.server.v1_8_R2.ItemStack nmsItem = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = new NBTTagCompound();
        if (nmsItem != null) {
            // Saving only runs for a non-null copy; otherwise the empty compound's string form is
            // returned.
            compound = nmsItem.save(compound);
        }

        return compound.toString();
    }
}
