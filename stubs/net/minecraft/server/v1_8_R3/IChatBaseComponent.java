package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft server (not the real one): a v1_8_R3 chat component.
 */
public class IChatBaseComponent extends net.minecraft.server.IChatBaseComponent {

    IChatBaseComponent(String json) {
        super(json);
    }

    public static class ChatSerializer {

        public static IChatBaseComponent a(String json) {
            // Wraps any string; the server's parser throws on malformed JSON.
            return new IChatBaseComponent(json);
        }
    }
}
