package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Particle;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Minecraft server (not the real Bukkit API): the player that every version's
 * CraftPlayer shares.
 */
public class Player extends CommandSender {

    private final Spigot spigot = new Spigot();

    public Player(String name) {
        super(name);
    }

    public Spigot spigot() {
        return spigot;
    }

    /**
     * This only records one text line in the player's received list, while Bukkit sends the
     * particle to that player's client.
     */
    public <T> void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY,
                                  double offsetZ, double extra, T data) {
        receive("spawnParticle " + particle + " " + x + " " + y + " " + z + " " + offsetX + " " + offsetY + " " + offsetZ
                + " " + extra + " " + count + " " + data);
    }

    public class Spigot {

        public void sendMessage(BaseComponent... components) {
            receive("component " + ComponentSerializer.toString(components));
        }
    }
}
