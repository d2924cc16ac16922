/*
 * A repeating scheduler task that grows a particle line by one point per run, from loc along
 * direction, and ends when the point enters a non-AIR block or reaches length. distance starts at
 * zero and is kept between runs. loc and direction are shared objects that each run changes and
 * then restores.
 */
package com.torvilix.eternalore.lib.particles.lines;

import com.torvilix.eternalore.lib.particles.Particles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class LocationToBlockLineEffect extends BukkitRunnable {

    private Player player;
    private Location loc;
    private Vector direction;
    private String particle;
    private float offsetX;
    private float offsetY;
    private float offsetZ;
    private float speed;
    private int amount;
    private int data;
    private double distance;
    private double length;
    private double increase;
    private boolean global;

    /**
     * direction is used as given on the first run and normalized after it, so spacing is even from
     * the first point only when a unit vector is passed.
     */
    public LocationToBlockLineEffect(Player player, Location loc, Vector direction, String particle, float offsetX, float offsetY, float offsetZ, float speed, int amount, int data, double length, double increase, boolean global) {
        this.player = player;
        this.loc = loc;
        this.direction = direction;
        this.particle = particle;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.speed = speed;
        this.amount = amount;
        this.data = data;
        this.length = length;
        this.increase = increase;
        this.global = global;
    }

    @Override
    public void run() {
        // Advancing before drawing puts the first point at increase, not at loc. With increase 0.5
        // and length 2, the points fall at 0.5, 1, 1.5 and 2.
        distance += increase;
        direction.multiply(distance);
        loc.add(direction);
        if (global) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                Particles.spawnParticle(p, particle, (float)loc.getX(), (float)loc.getY(), (float)loc.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
            }
        } else {
            Particles.spawnParticle(player, particle, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
        }
        // The check comes after the spawn, so the point inside the first solid block is still
        // shown. cancel stops later runs, but the rest of this run still restores loc.
        if (loc.getWorld().getBlockAt(loc).getType() != Material.AIR) {
            this.cancel();
        }
        loc.subtract(direction);
        direction.normalize();
        // The test is made after drawing, so the line can pass length. With increase 0.7 and
        // length 2, the last point is drawn at 2.1.
        if (distance >= length) {
            this.cancel();
        }
    }
}
