// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the client's connection; keeps the player list and tracked waypoints.
package net.minecraft;

import com.mojang.datafixers.util.Either;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class class_634 {
    private final Map<UUID, class_640> playerList = new LinkedHashMap<>();
    private final ClientWaypointHandler waypointHandler = new ClientWaypointHandler();

    @Nullable
    public class_640 method_2871(UUID uuid) {
        return this.playerList.get(uuid);
    }

    public void addPlayerListEntry(class_640 entry) {
        this.playerList.put(entry.method_2966().getId(), entry);
    }

    public ClientWaypointHandler method_70936() {
        return this.waypointHandler;
    }

    // The waypoints the server told this client about, keyed by their source (a player UUID or a name).
    public static class ClientWaypointHandler {
        public final Map<Either<UUID, String>, class_11200> field_59989 = new LinkedHashMap<>();
    }
}
