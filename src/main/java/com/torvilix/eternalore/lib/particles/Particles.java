/*
 * Forwards particle requests unchanged to NMSUtils. An int data argument binds to the first
 * overload, since Java prefers a primitive match over boxing into the generic T; other data
 * objects take the second.
 */
package com.torvilix.eternalore.lib.particles;

import com.torvilix.eternalore.lib.NMSUtils;

import org.bukkit.entity.Player;

public class Particles {

    public static void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset, float speed, int amount, int data) {
        NMSUtils.spawnParticle(player, particle, x, y, z, xOffset, yOffset, zOffset, speed, amount, data);
    }

    public static <T> void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset, float speed, int amount, T data) {
        NMSUtils.spawnParticle(player, particle, x, y, z, xOffset, yOffset, zOffset, speed, amount, data);
    }
}
