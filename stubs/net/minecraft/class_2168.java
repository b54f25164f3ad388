// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command (a player or the console), where, and on which server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_3222 player;
    private final class_243 position;

    public class_2168(MinecraftServer server, class_3218 world, class_3222 player, class_243 position) {
        this.server = server;
        this.world = world;
        this.player = player;
        this.position = position;
    }

    // The console at the world origin.
    public static class_2168 console(MinecraftServer server) {
        return new class_2168(server, server.getOverworld(), null, class_243.field_1353);
    }

    public static class_2168 of(MinecraftServer server, class_3222 player) {
        return new class_2168(server, player.method_51469(), player, new class_243(player.method_23317(), player.method_23318(), player.method_23321()));
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    public class_3218 method_9225() {
        return this.world;
    }

    public class_3222 getPlayer() {
        return this.player;
    }

    public class_243 getPosition() {
        return this.position;
    }

    // Whether the source has at least the given permission level: the console and operators have 4, other players 0.
    public boolean method_9259(int level) {
        return (this.player == null || this.server.getOperators().contains(this.player.method_5667()) ? 4 : 0) >= level;
    }
}
