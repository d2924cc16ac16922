/*
 * A repeating scheduler task that draws one particle point per run on the segment from start
 * toward end, one increase further each time, until the distance reaches the start-to-end length.
 * The length and the unit direction are fixed in the constructor, and each run moves start out and
 * back.
 */
package com.torvilix.eternalore.lib.particles.lines;

import com.torvilix.eternalore.lib.particles.Particles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class LocationToLocationLineEffect extends BukkitRunnable {

    private Player player;
    private Location start;
    private Location end;
    private String particle;
    private float offsetX, offsetY, offsetZ;
    private float speed;
    private int amount;
    private int data;
    private double increase;
    private boolean global;
    private final double length;
    private final Vector direction;
    private double distance;

    public LocationToLocationLineEffect(Player player, Location start, Location end, String particle, float offsetX, float offsetY, float offsetZ, float speed, int amount, int data, double increase, boolean global) {
        this.player = player;
        this.start = start;
        this.end = end;
        this.particle = particle;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.speed = speed;
        this.amount = amount;
        this.data = data;
        this.increase = increase;
        this.global = global;
        // Taken before the subtraction below, which changes end in place. After construction, the
        // end field and the caller's object hold end minus start, and only the direction derived
        // from it is used.
        this.length = end.distance(start);
        this.direction = end.subtract(start).toVector().normalize();
    }

    @Override
    public void run() {
        // distance starts at zero and persists across runs, so the first point sits at increase
        // from start.
        distance += increase;
        direction.multiply(distance);
        start.add(direction);
        if (global) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                Particles.spawnParticle(p, particle, (float)start.getX(), (float)start.getY(), (float)start.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
            }
        } else {
            Particles.spawnParticle(player, particle, (float) start.getX(), (float) start.getY(), (float) start.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
        }
        // Subtracting the same offset returns start to its origin, and normalizing resets the unit
        // length so the next multiply again gives the full offset.
        start.subtract(direction);
        direction.normalize();
        // Stops after drawing the first point at or past length. With length 5 and increase 2,
        // points fall at 2, 4 and 6.
        if (distance >= length) {
            this.cancel();
        }
    }
}
