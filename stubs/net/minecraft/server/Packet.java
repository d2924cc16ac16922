package net.minecraft.server;

/**
 * Stand-in for the Minecraft server (not the real one): the one record of every packet, its kind
 * and values as one line.
 */
public class Packet {

    private final String line;

    protected Packet(String kind, Object... values) {
        StringBuilder line = new StringBuilder(kind);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        this.line = line.toString();
    }

    @Override
    public String toString() {
        return line;
    }
}
