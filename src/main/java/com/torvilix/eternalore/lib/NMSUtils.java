package com.torvilix.eternalore.lib;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * This class is in charge of using NMS
 * by delegating to the implementation
 * matching the running server version.
 */
public class NMSUtils {

	static Internals internals;

	static {
		try {
			// Load the implementation named after the craftbukkit version package, e.g. v1_8_R3
			String packageName = NMSUtils.class.getPackage().getName();
			// Takes the fourth dot-separated segment of the server class's package. For example,
			// org.bukkit.craftbukkit.v1_8_R3 gives v1_8_R3. A package with fewer segments throws
			// ArrayIndexOutOfBoundsException, which is logged like a missing implementation.
			String internalsName = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
			// Resolves the class by name in this package, so there must be a class named after
			// every supported version. A class that does not implement Internals ends up in the
			// ClassCastException branch.
			internals = (Internals) Class.forName(packageName + "." + internalsName).newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException | ArrayIndexOutOfBoundsException e) {
			// Only logs the problem; loading continues with internals unset.
			Bukkit.getLogger().log(Level.SEVERE, "BananaLib could not find a valid implementation for this server version!");
		}
	}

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
	public static void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
					   float speed, int amount, int data) {
		// Throws NullPointerException if no implementation was loaded for this server version.
		internals.spawnParticle(player, particle, x, y, z, xOffset, yOffset, zOffset, speed, amount, data);
	}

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
	public static <T> void spawnParticle(Player player, String particle, float x, float y, float z, float xOffset, float yOffset, float zOffset,
										 float speed, int amount, T data) {
		// On the v1_8 implementations this overload does nothing, so callers get no particles and
		// no error.
		internals.spawnParticle(player, particle, x, y, z, xOffset, yOffset, zOffset, speed, amount, data);
	}

	/**
	 * Sends a title to a player with the given data
	 * @param player The player to send the title to
	 * @param title The title to send
	 * @param subtitle The subtitle to send
	 * @param in The amount of time it takes for the title to fade in
	 * @param stay The amount of time the title stays on the screen
	 * @param out The amount of time it takes for the title to fade out
	 */
	public static void sendTitle(Player player, String title, String subtitle, int in, int stay, int out) {
		internals.sendTitle(player, title, subtitle, in, stay, out);
	}

	/**
	 * Sends an actionbar text to a player
	 * @param player The player to send the actionbar to
	 * @param message The message to send
	 */
	public static void sendActionbar(Player player, String message) {
		internals.sendActionbar(player, message);
	}

	/**
	 * Converts an {@link ItemStack} to its json value
	 *
	 * @param item The {@link ItemStack} to convert
	 *
	 * @return The json value of the item
	 */
	public static String convertItemStackToJson(ItemStack item) {
		return internals.convertItemStackToJson(item);
	}
}
