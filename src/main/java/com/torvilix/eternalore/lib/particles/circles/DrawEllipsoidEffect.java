/*
 * Scheduled task that draws one particle point per run along a horizontal ellipse around loc. The
 * point is shown to every online player when global is set, or otherwise only to the given player.
 * The angle advances each run until the ellipse completes a full turn.
 */
package com.torvilix.eternalore.lib.particles.circles;

import com.torvilix.eternalore.lib.particles.Particles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class DrawEllipsoidEffect extends BukkitRunnable {

    private Player player;
    private Location loc;
    private String particle;

    private float offsetX, offsetY, offsetZ, speed;
    private int amount, data;

    private double xRadius, zRadius, angleIncrease;
    private boolean global;

    /**
     * Radians, starting from 0. For example, xRadius 2 and zRadius 1 at π/2 put the point about
     * (0, 1) off center.
     */
    private double angle;

    public DrawEllipsoidEffect(Player player, Location loc, String particle, float offsetX, float offsetY, float offsetZ, float speed, int amount, int data, double xRadius, double zRadius, double angleIncrease, boolean global) {
        this.player = player;
        this.loc = loc;
        this.particle = particle;

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.speed = speed;

        this.amount = amount;
        this.data = data;

        this.xRadius = xRadius;
        this.zRadius = zRadius;

        this.angleIncrease = angleIncrease;

        this.global = global;
        this.angle = 0.0D;
    }

    @Override
    public void run() {
        double x = this.xRadius * Math.cos(this.angle);
        double z = this.zRadius * Math.sin(this.angle);

        // Moves the shared Location in place; the subtract below undoes this so the center stays
        // fixed across runs.
        loc.add(x, 0D, z);

        if (global)
            for (Player p : Bukkit.getOnlinePlayers())
                Particles.spawnParticle(p, particle, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);
        else
            Particles.spawnParticle(player, particle, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), offsetX, offsetY, offsetZ, speed, amount, data);

        loc.subtract(x, 0D, z);

        // This check runs before the increment, so the point at or past 2π is drawn before
        // cancelling. A zero or negative increase never cancels.
        if (angle >= Math.PI * 2)
            cancel();

        angle += angleIncrease;
    }
}
