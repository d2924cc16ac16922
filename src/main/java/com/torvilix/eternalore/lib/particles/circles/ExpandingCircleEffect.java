/*
 * Scheduled task that, on each run, has Circle.playCircleEffect draw a full circle of particles at
 * loc with the current radius. It then widens the radius until it reaches endRadius.
 */
package com.torvilix.eternalore.lib.particles.circles;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ExpandingCircleEffect extends BukkitRunnable {

    private Player player;
    private Location loc;
    private String particle;

    private float offsetX, offsetY, offsetZ, speed;
    private int amount, data;

    /**
     * startRadius is the live radius and is overwritten every run, so a finished task cannot be
     * rerun from its original size.
     */
    private double startRadius, endRadius, radiusIncrease, angleIncrease;

    private boolean global;

    public ExpandingCircleEffect(Player player, Location loc, String particle, float offsetX, float offsetY, float offsetZ, float speed, int amount, int data, double startRadius, double endRadius, double radiusIncrease, double angleIncrease, boolean global) {
        this.player = player;
        this.loc = loc;
        this.particle = particle;

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.speed = speed;

        this.amount = amount;
        this.data = data;

        this.startRadius = startRadius;
        this.endRadius = endRadius;

        this.radiusIncrease = radiusIncrease;
        this.angleIncrease = angleIncrease;

        this.global = global;
    }

    @Override
    public void run() {
        Circle.playCircleEffect(player, loc, particle, offsetX, offsetY, offsetZ, speed, amount, data, startRadius, angleIncrease, global);

        startRadius += radiusIncrease;

        // The grown radius is tested after drawing, so endRadius itself is never drawn. For
        // example, start 1, end 3 and step 0.5 draw radii 1, 1.5, 2 and 2.5.
        if (startRadius >= endRadius)
            cancel();
    }
}
