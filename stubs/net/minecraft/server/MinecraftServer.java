// Stand-in for Minecraft's MinecraftServer: holds the overworld, the connected players and the operators' ids.
package net.minecraft.server;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MinecraftServer {
    private final List<class_3222> players = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();
    private class_3218 overworld;

    public class_3218 getOverworld() {
        return this.overworld;
    }

    /**
     * The overworld stays null until this is called, while the real server creates its own worlds
     * at startup.
     */
    public void setOverworld(class_3218 overworld) {
        this.overworld = overworld;
    }

    public Set<UUID> getOperators() {
        return this.operators;
    }

    public List<class_3222> getPlayers() {
        return this.players;
    }

    public class_3222 getPlayer(String name) {
        for (class_3222 player : this.players)
            if (player.method_7334().getName().equalsIgnoreCase(name))
                return player;
        return null;
    }
}
