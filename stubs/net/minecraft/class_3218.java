// Stand-in for Minecraft's ServerWorld (class_3218): the server's overworld, its players, chunk manager and placed structures.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    private final class_3215 chunkManager = new class_3215(this);
    private final class_5138 structureAccessor = new class_5138();

    public class_3218(MinecraftServer server) {
        super(false);
    }

    public class_3215 method_14178() {
        return this.chunkManager;
    }

    public class_5138 method_27056() {
        return this.structureAccessor;
    }

    /**
     * Minecraft returns the world's own live player list; this stub builds a new list from the
     * entities on each call.
     */
    @Override
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for(class_1297 entity : this.entities()) {
            if(entity instanceof class_3222 player) players.add(player);
        }
        return players;
    }

    // The nearest entity of that class inside the box that the predicate accepts for the tester.
    public <T extends class_1309> T method_64391(Class<? extends T> entityClass, class_4051 predicate, class_1309 tester, double x, double y, double z, class_238 box) {
        T closest = null;
        double closestDistance = Double.MAX_VALUE;
        for(class_1297 entity : this.entities()) {
            if(!entityClass.isInstance(entity) || !entity.method_5829().intersects(box)) continue;
            T candidate = entityClass.cast(entity);
            if(!predicate.test(this, tester, candidate)) continue;
            double dx = entity.method_23317() - x, dy = entity.method_23318() - y, dz = entity.method_23321() - z;
            double distance = dx * dx + dy * dy + dz * dz;
            if(distance < closestDistance) {
                closest = candidate;
                closestDistance = distance;
            }
        }
        return closest;
    }
}
