/*
 * Implements the Internals operations for servers whose craftbukkit package segment is v1_8_R1;
 * NMSUtils picks it by that name and forwards its static calls here. On this version both
 * ChatSerializer and EnumTitleAction are imported as top-level classes. Titles and action bar
 * messages are colorized, embedded as escaped JSON text components and sent as packets only on the
 * given player's connection. Int-data particles are sent as a raw world-particles packet, and
 * items are turned into text by saving their server-side copy into an NBT compound.
 */
package com.torvilix.eternalore.lib;

import com.google.gson.JsonPrimitive;
import com.torvilix.eternalore.lib.utils.Utils;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.EnumParticle;
import net.minecraft.server.v1_8_R1.EnumTitleAction;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.NBTTagCompound;
import net.minecraft.server.v1_8_R1.PacketPlayOutChat;
import net.minecraft.server.v1_8_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R1.PacketPlayOutWorldParticles;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * NMSUtils instantiates this reflectively with newInstance, so it must keep an accessible
 * no-argument constructor.
 */
public class v1_8_R1 implements Internals {

    @Override
    public void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                              float speed, int amount, int data) {
        // valueOf needs the exact EnumParticle constant name, like FLAME, and throws
        // IllegalArgumentException otherwise; data is sent as a one-element int array.
        PacketPlayOutWorldParticles particlePacket = new PacketPlayOutWorldParticles(EnumParticle.valueOf(particle), true, x, y,
                z, xOffset, yOffset, zOffset, speed, amount, new int[]{data});
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(particlePacket);
    }

    @Override
    public <T> void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                                  float speed, int amount, T data) {}

    @Override
    public void sendTitle(Player player, String title, String subtitle, int in, int stay, int out) {
        // On this version ChatSerializer is a top-level class rather than nested. Title text is
        // inserted into the JSON as an escaped string.
        IChatBaseComponent chatTitle = ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(title)) + "}");
        IChatBaseComponent chatSubtitle = ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(subtitle)) + "}");
        // EnumTitleAction is the top-level class here, and TITLE and SUBTITLE pick which line each
        // component fills.
        PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(EnumTitleAction.TITLE, chatTitle);
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, chatSubtitle);
        // The timing packet carries fade-in, stay and fade-out, and is sent after the title and
        // subtitle.
        PacketPlayOutTitle lengthPacket = new PacketPlayOutTitle(in, stay, out);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(titlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(subtitlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(lengthPacket);
    }

    @Override
    public void sendActionbar(Player player, String message) {
        IChatBaseComponent action = ChatSerializer.a("{\"text\":" +
                new JsonPrimitive(Utils.colorize(message)) + "}");
        // The action bar text is built like the title component and sent in a chat packet with the
        // fixed position byte 2.
        PacketPlayOutChat actionPacket = new PacketPlayOutChat(action,(byte)2);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(actionPacket);
    }

    @Override
    public String convertItemStackToJson(ItemStack item) {
        net.minecraft.server.v1_8_R1.ItemStack nmsItem = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = new NBTTagCompound();
        if (nmsItem != null) {
            // A null copy leaves the compound empty, so its string form is returned instead of
            // calling save.
            compound = nmsItem.save(compound);
        }

        return compound.toString();
    }
}
