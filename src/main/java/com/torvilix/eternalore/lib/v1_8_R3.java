/*
 * Implements the Internals operations for servers whose craftbukkit package segment is v1_8_R3;
 * NMSUtils finds the class by that name and forwards its static calls to it. Title and action bar
 * text is colorized, wrapped as an escaped JSON text component and sent as packets on one player's
 * connection, so no other player sees it. Particles with an int data value are sent as a raw
 * world-particles packet. Items are converted by saving their server-side copy into an NBT
 * compound and returning its text.
 */
package com.torvilix.eternalore.lib;

import com.google.gson.JsonPrimitive;
import com.torvilix.eternalore.lib.utils.Utils;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * NMSUtils builds this with Class.newInstance, which needs the implicit accessible no-argument
 * constructor.
 */
public class v1_8_R3 implements Internals {

    @Override
    public void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                              float speed, int amount, int data) {
        // valueOf requires an exact EnumParticle constant name, such as FLAME, and throws
        // IllegalArgumentException otherwise; the data id travels in a one-element int array.
        PacketPlayOutWorldParticles particlePacket = new PacketPlayOutWorldParticles(EnumParticle.valueOf(particle), true, x, y,
                z, xOffset, yOffset, zOffset, speed, amount, new int[]{data});
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(particlePacket);
    }

    @Override
    public <T> void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                                  float speed, int amount, T data) {}

    @Override
    public void sendTitle(Player player, String title, String subtitle, int in, int stay, int out) {
        // The title is embedded in JSON as a string with its quotes and backslashes escaped.
        IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(title)) + "}");
        IChatBaseComponent chatSubtitle = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(subtitle)) + "}");
        // EnumTitleAction is nested in PacketPlayOutTitle on this version; TITLE and SUBTITLE
        // select the line each component sets.
        PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, chatTitle);
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, chatSubtitle);
        // Sends title, then subtitle, then this packet holding fade-in, stay and fade-out.
        PacketPlayOutTitle lengthPacket = new PacketPlayOutTitle(in, stay, out);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(titlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(subtitlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(lengthPacket);
    }

    @Override
    public void sendActionbar(Player player, String message) {
        IChatBaseComponent action = IChatBaseComponent.ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(message)) + "}");
        // The action bar component matches the title format and goes out as a chat packet with
        // position byte 2.
        PacketPlayOutChat actionPacket = new PacketPlayOutChat(action,(byte)2);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(actionPacket);
    }

    @Override
    public String convertItemStackToJson(ItemStack item) {
        net.minecraft.server.v1_8_R3.ItemStack nmsItem = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = new NBTTagCompound();
        if (nmsItem != null) {
            // Without a non-null copy nothing is saved and the empty compound's string form is the
            // result.
            compound = nmsItem.save(compound);
        }

        return compound.toString();
    }
}
