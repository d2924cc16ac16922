package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Stand-in for the Minecraft server (not the real one): an NBT compound that prints as NBT text.
 */
public class NBTTagCompound {

    private final Map<String, String> tags = new LinkedHashMap<>();

    public void setString(String key, String value) {
        tags.put(key, '"' + value + '"');
    }

    public void setByte(String key, byte value) {
        tags.put(key, value + "b");
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(",", "{", "}");
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            text.add(tag.getKey() + ":" + tag.getValue());
        }
        return text.toString();
    }
}
