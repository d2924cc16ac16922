/*
 * Internals implementation bound to the 1.9 R2 server classes. It builds raw NMS packets for
 * particles, titles and action-bar text and writes them straight to the player's connection, and
 * it turns items into NBT text for hover events. The generic particle overload uses the Bukkit
 * spawnParticle API instead. Title and action-bar text passes through Utils.colorize before being
 * wrapped as a JSON text component.
 */
package com.torvilix.eternalore.lib;

import com.google.gson.JsonPrimitive;
import com.torvilix.eternalore.lib.utils.Utils;

import net.minecraft.server.v1_9_R2.EnumParticle;
import net.minecraft.server.v1_9_R2.IChatBaseComponent;
import net.minecraft.server.v1_9_R2.NBTTagCompound;
import net.minecraft.server.v1_9_R2.PacketPlayOutChat;
import net.minecraft.server.v1_9_R2.PacketPlayOutTitle;
import net.minecraft.server.v1_9_R2.PacketPlayOutWorldParticles;

import org.bukkit.Particle;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class v1_9_R2 implements Internals {

    @Override
    public void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset, float speed, int amount, int data) {
        // EnumParticle.valueOf throws IllegalArgumentException for a name that is not one of its
        // constants.
        PacketPlayOutWorldParticles particlePacket = new PacketPlayOutWorldParticles(EnumParticle.valueOf(particle), true, x, y, z, xOffset, yOffset, zOffset, speed, amount, data);

        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(particlePacket);
    }

    @Override
    public <T> void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset, float speed, int amount, T data) {
        // Particle.valueOf resolves the name against the Bukkit enum, not EnumParticle, and throws
        // IllegalArgumentException on an unknown name.
        player.spawnParticle(Particle.valueOf(particle), x, y, z, amount, xOffset, yOffset, zOffset, speed, data);
    }

    @Override
    public void sendTitle(Player player, String title, String subtitle, int in, int stay, int out) {
        // The text is spliced into JSON as an escaped string, so quotes or backslashes in the title
        // stay text.
        IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new JsonPrimitive(Utils.colorize(title)) + "}");
        IChatBaseComponent chatSubtitle = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new JsonPrimitive(Utils.colorize(subtitle)) + "}");

        PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, chatTitle);
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, chatSubtitle);
        // This three-int constructor builds the timing packet, with fade-in, stay and fade-out
        // given in ticks. It is sent after the title and the subtitle.
        PacketPlayOutTitle lengthPacket = new PacketPlayOutTitle(in, stay, out);

        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(titlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(subtitlePacket);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(lengthPacket);
    }

    @Override
    public void sendActionbar(Player player, String message) {
        IChatBaseComponent action = IChatBaseComponent.ChatSerializer.a("{\"text\":" + new JsonPrimitive(Utils.colorize(message)) + "}");
        // Chat position 2 places the message above the hotbar instead of in the chat window.
        PacketPlayOutChat actionPacket = new PacketPlayOutChat(action, (byte) 2);

        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(actionPacket);
    }

    @Override
    public String convertItemStackToJson(ItemStack item) {
        net.minecraft.server.v1_9_R2.ItemStack nmsItem = CraftItemStack.asNMSCopy(item);
        NBTTagCompound compound = new NBTTagCompound();
        // When the copy is null, the text of the empty compound is returned instead.
        if (nmsItem != null) {
            compound = nmsItem.save(compound);
        }
        // Component.onHover wraps this NBT string form as the payload of a SHOW_ITEM hover.
        return compound.toString();
    }
}
