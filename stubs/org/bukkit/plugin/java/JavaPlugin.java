package org.bukkit.plugin.java;

/**
 * Stand-in for the Minecraft server (not the real Bukkit API): a plugin, named and enabled by the
 * server from plugin.yml.
 */
public abstract class JavaPlugin {

    private String name;

    /**
     * Bukkit's JavaPlugin has no such method.
     */
    public final void enable(String name) {
        this.name = name;
        onEnable();
    }

    public String getName() {
        return name;
    }

    public void onEnable() {
    }
}
