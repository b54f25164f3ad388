// Stand-in for Minecraft's ChunkTicketType (class_3230): the kind of a chunk ticket.
package net.minecraft;

public class class_3230 {
    public static final class_3230 field_55599 = new class_3230("teleport");
    private final String name;

    private class_3230(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
