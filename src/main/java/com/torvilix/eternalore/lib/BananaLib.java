package com.torvilix.eternalore.lib;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * An API class for storing BananaLib related things
 */
public class BananaLib {

    /**
     * Holds no value until setInstance is called, so getInstance returns null before then.
     */
    private static JavaPlugin instance;

    /**
     * Returns the instance of BananaLib
     * @return The BananaLib instance
     */
    public static JavaPlugin getInstance() {
        return instance;
    }

    /**
     * Sets the instance of BananaLib
     * @param plugin The BananaLib instance
     */
    public static void setInstance(JavaPlugin plugin) {
        instance = plugin;
    }

}
