// Stand-in for Minecraft's ServerChunkManager (class_3215): adds chunk tickets, which load the chunks around a position.
package net.minecraft;

public class class_3215 {
    private final class_3218 world;

    class_3215(class_3218 world) {
        this.world = world;
    }

    public void method_66009(class_3230 type, class_1923 pos, int radius) {
        for(int dx = -radius; dx <= radius; dx++) {
            for(int dz = -radius; dz <= radius; dz++) {
                this.world.addTicket(pos.field_9181 + dx, pos.field_9180 + dz);
            }
        }
    }
}
