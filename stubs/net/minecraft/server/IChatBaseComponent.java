package net.minecraft.server;

import net.md_5.bungee.chat.ComponentSerializer;

/**
 * Stand-in for the Minecraft server (not the real one): a chat component read from JSON, which
 * throws on bad JSON as the server does.
 */
public class IChatBaseComponent {

    private final String json;

    protected IChatBaseComponent(String json) {
        this.json = ComponentSerializer.toString(ComponentSerializer.parse(json));
    }

    @Override
    public String toString() {
        return json;
    }
}
