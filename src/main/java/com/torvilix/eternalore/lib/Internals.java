package com.torvilix.eternalore.lib;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Implemented once per server version package; NMSUtils picks the implementation by class name, so
 * each implementing class must be named exactly after that package and keep a public no-argument
 * constructor.
 */
public interface Internals {

    /**
     * Spawns a particle to a player with the given data
     *
     * @param player The player to spawn the particle to
     * @param particle The nms particle type
     * @param x The x location to spawn the particle at
     * @param y The y location to spawn the particle at
     * @param z The z location to spawn the particle at
     * @param xOffset The amount to scatter the particle on the X axis
     * @param yOffset The amount to scatter the particle on the Y axis
     * @param zOffset The amount to scatter the particle on the Z axis
     * @param speed The speed of the particles
     * @param amount The amount of particles to spawn
     * @param data The data id of the particles to show
     */
    void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                    float speed, int amount, int data);


    /**
     * Spawns a particle to a player with the given data
     *
     * @param player The player to spawn the particle to
     * @param particle The nms particle type
     * @param x The x location to spawn the particle at
     * @param y The y location to spawn the particle at
     * @param z The z location to spawn the particle at
     * @param xOffset The amount to scatter the particle on the X axis
     * @param yOffset The amount to scatter the particle on the Y axis
     * @param zOffset The amount to scatter the particle on the Z axis
     * @param speed The speed of the particles
     * @param amount The amount of particles to spawn
     * @param data The data of the particles to show
     */
    <T> void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
                    float speed, int amount, T data);

    /**
     * Sends a title to a player with the given data
     * @param player The player to send the title to
     * @param title The title to send
     * @param subtitle The subtitle to send
     * @param in The amount of time it takes for the title to fade in
     * @param stay The amount of time the title stays on the screen
     * @param out The amount of time it takes for the title to fade out
     */
    void sendTitle(Player player, String title, String subtitle, int in, int stay, int out);

    /**
     * Sends an actionbar text to a player
     * @param player The player to send the actionbar to
     * @param message The message to send
     */
    void sendActionbar(Player player, String message);

    /**
     * Converts an {@link ItemStack} to its json value
     *
     * @param item The {@link ItemStack} to convert
     *
     * @return The json value of the item
     */
    String convertItemStackToJson(ItemStack item);

}
