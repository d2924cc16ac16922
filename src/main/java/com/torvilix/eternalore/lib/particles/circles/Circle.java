package com.torvilix.eternalore.lib.particles.circles;

import com.torvilix.eternalore.lib.particles.Particles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Draws whole particle circles and ellipses around a location in one call.
 */
public class Circle {

    /**
     * Draws a circle of the given radius around loc, one point per angleIncrease radians from 0
     * up to 2π; loc is left as it was.
     */
    public static void playCircleEffect(Player player, Location loc, String particle, float offsetX, float offsetY, float offsetZ, float speed, int amount, int data, double radius, double angleIncrease, boolean global) {
        playEllipsoidEffect(player, loc, particle, offsetX, offsetY, offsetZ, speed, amount, data, radius, radius, angleIncrease, global);
    }

    /**
     * Draws an ellipse with the given x and z radii around loc, one point per angleIncrease
     * radians from 0 up to 2π; loc is left as it was. angleIncrease must be positive or the loop
     * never ends.
     */
    public static void playEllipsoidEffect(Player player, Location loc, String particle, float offsetX, float offsetY, float offsetZ, float speed, int amount, int data, double xRadius, double zRadius, double angleIncrease, boolean global) {
        // The 2π end is excluded. A step of π/4 gives 8 points and π/2 gives 4. Rounding in the
        // running sum can change the count for other steps.
        for (double angle = 0.0D; angle < Math.PI * 2; angle += angleIncrease) {
            double x = xRadius * Math.cos(angle);
            double z = zRadius * Math.sin(angle);

            // loc is moved to the point and moved back below, so the caller gets its Location
            // unchanged. A throw in between leaves it moved.
            loc.add(x, 0D, z);
            if (global) {
                // In global mode every online player gets the particle. The player argument is not
                // used.
                for (Player p : Bukkit.getOnlinePlayers()) {
                    Particles.spawnParticle(p, particle, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
                }
            } else {
                Particles.spawnParticle(player, particle, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
            }
            loc.subtract(x, 0D, z);
        }
    }
}
