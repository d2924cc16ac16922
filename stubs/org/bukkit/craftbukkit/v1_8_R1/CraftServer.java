package org.bukkit.craftbukkit.v1_8_R1;

import org.bukkit.Server;

/**
 * Stand-in for the Minecraft server (not the real one): the v1_8_R1 server, whose package names its
 * version.
 */
public class CraftServer extends Server {
}
