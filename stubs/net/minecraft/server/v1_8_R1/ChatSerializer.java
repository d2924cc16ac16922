package net.minecraft.server.v1_8_R1;

/**
 * Stand-in for the Minecraft server (not the real one): reads v1_8_R1 chat components from JSON.
 */
public class ChatSerializer {

    public static IChatBaseComponent a(String json) {
        // Wraps any string; the server's parser throws on malformed JSON.
        return new IChatBaseComponent(json);
    }
}
