/*
 * Runs the shared version checks against v1_11_R1 and adds one more: a particle whose data is not
 * an int, here the string red, reaches the player as a spawnParticle call rather than a packet.
 */
package com.torvilix.eternalore.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torvilix.eternalore.lib.particles.Particles;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class V1_11_R1Test extends VersionBindingTest {

    @Override
    String version() {
        return "v1_11_R1";
    }

    @Test
    void nonIntDataParticleGoesThroughTheBukkitCall() {
        Particles.spawnParticle(player, "REDSTONE", 1, 2, 3, 0, 0, 0, 0.5f, 5, "red");
        assertEquals(Collections.singletonList("spawnParticle REDSTONE 1.0 2.0 3.0 0.0 0.0 0.0 0.5 5 red"), player.getReceived());
    }
}
