/*
 * Checks particle lines, circles and repeating effects by reading back the coordinates each player
 * received. Each received line is split on spaces, and fields 2, 3 and 4 are taken as x, y and z.
 * One v1_10_R1 server, two players and a world with a stone block at x 5 serve every test, and
 * both received lists are cleared before each test. One-shot calls are checked right after they
 * return. Effects are scheduled every tick and the server is ticked 20 times before their points
 * are read.
 */
package com.torvilix.eternalore.lib.particles;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvilix.eternalore.lib.BananaLib;
import com.torvilix.eternalore.lib.particles.circles.Circle;
import com.torvilix.eternalore.lib.particles.circles.DrawEllipsoidEffect;
import com.torvilix.eternalore.lib.particles.circles.ExpandingCircleEffect;
import com.torvilix.eternalore.lib.particles.circles.ExpandingEllipsoidEffect;
import com.torvilix.eternalore.lib.particles.lines.Line;
import com.torvilix.eternalore.lib.particles.lines.LocationToBlockLineEffect;
import com.torvilix.eternalore.lib.particles.lines.LocationToLocationLineEffect;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Lines, circles and effects, drawn for Alice on a v1_10_R1 server where Bob is online too and a
 * stone block stands at x 5 in front of Alice's eyes.
 */
class ParticlesTest {

    static Server server;
    static Player alice, bob;
    /**
     * The start method places in this world the stone block that the block lines stop at.
     */
    static World world = new World();

    @BeforeAll
    static void start() throws Exception {
        server = Server.start("v1_10_R1");
        alice = server.addPlayer("Alice");
        bob = server.addPlayer("Bob");
        world.setType(5, 64, 0, Material.STONE);
    }

    @BeforeEach
    void clear() {
        alice.getReceived().clear();
        bob.getReceived().clear();
    }

    /** Eyes at x 0.5 facing +x. */
    static Location eyes() {
        // Yaw -90 with pitch 0 faces +x, so points along the view change only x and keep y 64.5
        // and z 0.5.
        return new Location(world, 0.5, 64.5, 0.5, -90, 0);
    }

    static Location at(double x, double z) {
        return new Location(world, x, 65, z, 0, 0);
    }

    /** The x, y, z of each particle a player received. */
    static List<double[]> points(Player player) {
        List<double[]> points = new ArrayList<>();
        for (String line : player.getReceived()) {
            String[] values = line.split(" ");
            // A particle line reads kind, name, x, y, z and then the rest, so fields 2 to 4 are
            // the position.
            points.add(new double[]{Double.parseDouble(values[2]), Double.parseDouble(values[3]), Double.parseDouble(values[4])});
        }
        return points;
    }

    static void assertXs(List<double[]> points, double... xs) {
        assertEquals(xs.length, points.size());
        for (int i = 0; i < xs.length; i++) {
            // Every point must lie on the eye line, at y 64.5 and z 0.5, within 1e-6.
            assertArrayEquals(new double[]{xs[i], 64.5, 0.5}, points.get(i), 1e-6);
        }
    }

    /** Asserts the points in order lie on the ellipse with these radii around x 0, z 0. */
    static void assertOnEllipse(List<double[]> points, double xRadius, double zRadius, double angleIncrease) {
        for (int i = 0; i < points.size(); i++) {
            // Point i is expected at angle i times angleIncrease, so the points must come in angle
            // order starting from 0.
            double angle = i * angleIncrease;
            assertArrayEquals(new double[]{xRadius * Math.cos(angle), 65, zRadius * Math.sin(angle)}, points.get(i), 1e-6);
        }
    }

    /** Starts the task each tick from now on and gives the server more ticks than the task needs. */
    static List<double[]> run(BukkitRunnable task) {
        // With delay 0 and period 1, the task runs on every tick from the first.
        task.runTaskTimer(BananaLib.getInstance(), 0, 1);
        // Twenty ticks is more than any effect here needs. An effect that failed to cancel would
        // keep adding points and break the size checks.
        for (int tick = 0; tick < 20; tick++) {
            server.tick();
        }
        return points(alice);
    }

    @Test
    void linesDrawFromHalfABlockUpToTheirEnd() {
        Line.playLocationToDistanceLineEffect(alice, eyes(), "FLAME", 0, 0, 0, 0, 1, 0, 2, 0.5, true);
        // A length of 2 in steps of 0.5 from x 0.5 gives 1, 1.5, 2 and 2.5; the first point is one
        // step out rather than at the eye.
        assertXs(points(alice), 1, 1.5, 2, 2.5);
        // Because global is true, Bob receives the same points.
        assertXs(points(bob), 1, 1.5, 2, 2.5);

        clear();
        Line.playLocationToLocationLineEffect(alice, at(0, 0), at(0, 2), "HEART", 0, 0, 0, 0, 1, 0, 0.5, false);
        List<double[]> zs = points(alice);
        assertEquals(4, zs.size());
        for (int i = 0; i < 4; i++) {
            // From z 0 to z 2 in steps of 0.5, the points fall at 0.5, 1, 1.5 and 2, and the start
            // itself is skipped.
            assertArrayEquals(new double[]{0, 65, 0.5 * (i + 1)}, zs.get(i), 1e-6);
        }
        // Because global is false, Bob receives nothing.
        assertTrue(bob.getReceived().isEmpty());
    }

    @Test
    void blockLineStopsBeforeTheSolidBlock() {
        Line.playLocationToBlockLineEffect(alice, eyes(), "CRIT", 0, 0, 0, 0, 1, 0, 10, 1, false);
        // Steps of 1 from x 0.5 give 1, 2, 3 and 4. The point at x 5 would be in the stone block
        // and is not drawn.
        assertXs(points(alice), 1, 2, 3, 4);
    }

    @Test
    void circleAndEllipseGoOnceAroundTheirRadii() {
        Circle.playCircleEffect(alice, at(0, 0), "FLAME", 0, 0, 0, 0, 1, 0, 2, Math.PI / 4, false);
        // Steps of π/4 give angles 0 to 7π/4, which is eight points.
        assertEquals(8, points(alice).size());
        assertOnEllipse(points(alice), 2, 2, Math.PI / 4);

        clear();
        // An x radius of 2 and a z radius of 1 in steps of π/2 give four points, sent to both
        // players because global is true.
        Circle.playEllipsoidEffect(alice, at(0, 0), "FLAME", 0, 0, 0, 0, 1, 0, 2, 1, Math.PI / 2, true);
        assertEquals(4, points(alice).size());
        assertOnEllipse(points(alice), 2, 1, Math.PI / 2);
        assertEquals(4, points(bob).size());
    }

    @Test
    void drawEllipsoidCancelsAfterClosingTheLoopAt2Pi() {
        List<double[]> points = run(new DrawEllipsoidEffect(alice, at(0, 0), "REDSTONE", 0, 0, 0, 0, 1, 0, 2, 1, Math.PI / 2, false));
        // There are five points because the effect also draws angle 2π, back where angle 0 was,
        // before it cancels.
        assertEquals(5, points.size());
        assertOnEllipse(points, 2, 1, Math.PI / 2);
    }

    @Test
    void expandingCircleCancelsBeforeTheEndRadius() {
        List<double[]> points = run(new ExpandingCircleEffect(alice, at(0, 0), "FLAME", 0, 0, 0, 0, 1, 0, 1, 3, 1, Math.PI / 2, false));
        // Start 1, end 3 and step 1 give circles of radius 1 and 2 with four points each, and
        // radius 3 is never drawn.
        assertEquals(8, points.size());
        assertOnEllipse(points.subList(0, 4), 1, 1, Math.PI / 2);
        assertOnEllipse(points.subList(4, 8), 2, 2, Math.PI / 2);
    }

    @Test
    void expandingEllipsoidCancelsWhenEitherRadiusReachesTheEnd() {
        List<double[]> points = run(new ExpandingEllipsoidEffect(alice, at(0, 0), "FLAME", 0, 0, 0, 0, 1, 0, 1, 2, 3, 1, Math.PI / 2, false));
        // After one ellipse the z radius steps from 2 to the end value 3, so only the first
        // ellipse's four points are drawn.
        assertEquals(4, points.size());
        assertOnEllipse(points, 1, 2, Math.PI / 2);
    }

    @Test
    void blockLineEffectCancelsInsideTheSolidBlock() {
        Location eyes = eyes();
        // Unlike the one-shot block line, these points start at x 1.5, and the last, at x 5.5,
        // lies inside the stone block.
        assertXs(run(new LocationToBlockLineEffect(alice, eyes, eyes.getDirection(), "CRIT", 0, 0, 0, 0, 1, 0, 10, 1, false)),
                1.5, 2.5, 3.5, 4.5, 5.5);
    }

    @Test
    void locationLineEffectCancelsAtItsLength() {
        List<double[]> points = run(new LocationToLocationLineEffect(alice, at(0, 0), at(0, 2), "HEART", 0, 0, 0, 0, 1, 0, 0.5, false));
        assertEquals(4, points.size());
        // A step of 0.5 over a length of 2 puts the fourth and last point on the end, at z 2.
        assertArrayEquals(new double[]{0, 65, 2}, points.get(3), 1e-6);
    }
}
