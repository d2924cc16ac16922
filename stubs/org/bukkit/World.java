package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * Stand-in for the Minecraft server (not the real Bukkit API): a world of blocks, air where none
 * was set.
 */
public class World {

    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    public void setType(int x, int y, int z, Material type) {
        blocks.put(Arrays.asList(x, y, z), type);
    }

    public Block getBlockAt(Location loc) {
        List<Integer> position = Arrays.asList((int) Math.floor(loc.getX()), (int) Math.floor(loc.getY()), (int) Math.floor(loc.getZ()));
        return new Block(blocks.getOrDefault(position, Material.AIR));
    }
}
