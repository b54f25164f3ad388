// Stand-in for Minecraft's tracked waypoint (class_11200): a waypoint the client knows of, from a player (UUID) or a named source.
package net.minecraft;

import com.mojang.datafixers.util.Either;

import java.util.UUID;

public abstract class class_11200 {
    private final Either<UUID, String> source;

    protected class_11200(Either<UUID, String> source) {
        this.source = source;
    }

    public Either<UUID, String> method_70763() {
        return this.source;
    }

    /** A waypoint at a known block position. */
    public static class class_11206 extends class_11200 {
        public final class_2382 field_59784;

        public class_11206(Either<UUID, String> source, class_2382 pos) {
            super(source);
            this.field_59784 = pos;
        }
    }
}
