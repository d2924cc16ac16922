package com.torvilix.eternalore.lib;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, named in plugin.yml
 */
public class BananaLibPlugin extends JavaPlugin {

    /**
     * Makes this plugin the BananaLib instance when the server enables it
     */
    @Override
    public void onEnable() {
        // Effects schedule their tasks with BananaLib.getInstance(), so this must run before any
        // of them starts.
        BananaLib.setInstance(this);
    }
}
