/*
 * Draws straight lines of particles by stepping a point outward from a start location along a unit
 * direction, and spawns particles at each step either for one player or for every online player.
 * Each method adds an offset to the start Location, spawns, then subtracts the same offset, so the
 * start Location ends where it began apart from rounding.
 */
package com.torvilix.eternalore.lib.particles.lines;

import com.torvilix.eternalore.lib.particles.Particles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Line {

    /**
     * Spawns at loc plus d times loc's facing for d = 0.5, 0.5 + increase, and so on while d <=
     * length. With length 2 and increase 0.5 that gives four points, at 0.5, 1, 1.5 and 2 blocks.
     * increase must be positive, or distance never passes length and the loop does not end.
     */
    public static void playLocationToDistanceLineEffect(Player player, Location loc, String particle, float offsetX, float offsetY, float offsetZ, float speed, int amount, int data, double length, double increase, boolean global) {
        double distance = 0.5;
        final Vector direction = loc.getDirection().normalize();

        while (distance <= length) {
            // Scaling the unit vector by the running distance gives the full offset from loc, not
            // a step from the previous point.
            direction.multiply(distance);
            loc.add(direction);
            if (global) {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    Particles.spawnParticle(p, particle, (float)loc.getX(), (float)loc.getY(), (float)loc.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
                }
            } else {
                Particles.spawnParticle(player, particle, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
            }

            loc.subtract(direction);
            // Undoing the scaling keeps direction a unit vector, so the next multiply starts again
            // from length 1.
            direction.normalize();
            distance += increase;
        }
    }

    public static void playLocationToLocationLineEffect(Player player, Location start, Location end, String particle, float offsetX, float offsetY, float offsetZ, float speed, int amount, int data, double increase, boolean global) {
        // The length is taken before the subtraction on the next line, because Location.subtract
        // changes end in place. After this call the caller's end holds end minus start.
        final double length = end.distance(start);
        final Vector direction = end.subtract(start).toVector().normalize();
        double distance = 0.5;

        while (distance <= length) {
            direction.multiply(distance);
            start.add(direction);
            if (global) {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    Particles.spawnParticle(p, particle, (float)start.getX(), (float)start.getY(), (float)start.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
                }
            } else {
                Particles.spawnParticle(player, particle, (float) start.getX(), (float) start.getY(), (float) start.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
            }
            start.subtract(direction);
            direction.normalize();
            distance += increase;
        }
    }

    /**
     * Walks like the distance variant but stops at the first point whose block is not AIR. No
     * particle is drawn inside that block, so the line ends just before it.
     */
    public static void playLocationToBlockLineEffect(Player player, Location loc, String particle, float offsetX, float offsetY, float offsetZ, float speed, int amount, int data, double length, double increase, boolean global) {
        double distance = 0.5;
        final Vector direction = loc.getDirection().normalize();

        while (distance <= length) {
            direction.multiply(distance);
            loc.add(direction);
            if (loc.getWorld().getBlockAt(loc).getType() != Material.AIR) {
                // Restores loc before leaving so the caller gets it back unchanged.
                loc.subtract(direction);
                break;
            }
            if (global) {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    Particles.spawnParticle(p, particle, (float)loc.getX(), (float)loc.getY(), (float)loc.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
                }
            } else {
                Particles.spawnParticle(player, particle, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
            }
            loc.subtract(direction);
            direction.normalize();
            distance += increase;
        }
    }
}
