/*
 * Scheduled task that, on each run, has Circle.playEllipsoidEffect draw an ellipse at loc with the
 * current x and z radii. It then grows both radii by the same step until either reaches endRadius.
 */
package com.torvilix.eternalore.lib.particles.circles;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ExpandingEllipsoidEffect extends BukkitRunnable {

    private Player player;
    private Location loc;
    private String particle;

    private float offsetX, offsetY, offsetZ, speed;
    private int amount, data;

    private double xStartRadius, zStartRadius, endRadius, radiusIncrease, angleIncrease;

    private boolean global;

    public ExpandingEllipsoidEffect(Player player, Location loc, String particle, float offsetX, float offsetY, float offsetZ, float speed, int amount, int data, double xStartRadius, double zStartRadius, double endRadius, double radiusIncrease, double angleIncrease, boolean global) {
        this.player = player;
        this.loc = loc;
        this.particle = particle;

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.speed = speed;

        this.amount = amount;
        this.data = data;

        this.xStartRadius = xStartRadius;
        this.zStartRadius = zStartRadius;
        this.endRadius = endRadius;

        this.radiusIncrease = radiusIncrease;
        this.angleIncrease = angleIncrease;

        this.global = global;
    }

    @Override
    public void run() {
        Circle.playEllipsoidEffect(player, loc, particle, offsetX, offsetY, offsetZ, speed, amount, data, xStartRadius, zStartRadius, angleIncrease, global);

        // Both axes grow by the same amount, so their difference stays fixed while their ratio
        // drifts toward 1.
        xStartRadius += radiusIncrease;
        zStartRadius += radiusIncrease;

        // Stops on whichever axis reaches endRadius first. For example, x 2, z 1, end 3 and step
        // 0.5 draw (2, 1) and (2.5, 1.5), and then x reaches 3.
        if (xStartRadius >= endRadius || zStartRadius >= endRadius)
            cancel();
    }
}
