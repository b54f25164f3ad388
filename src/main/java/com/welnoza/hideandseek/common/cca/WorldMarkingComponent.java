/*
 * Server-side component that owns the marking grid for one world and mirrors it to players. A grid
 * set through setData, or a player joining, sends the full grid. The grid's marking callback
 * records each changed chunk into a pending map, and serverTick sends that map as one change
 * payload and then empties it, so clients get at most one batch per tick. get yields the component
 * only for the world whose key equals class_1937.field_25179, and null for any other world. The
 * grid and its WorldMarkingQueue are saved and loaded with the component, and loading sets the
 * callback again so later changes are still batched.
 */
package com.welnoza.hideandseek.common.cca;

import com.welnoza.hideandseek.common.game.marking.ChunkMarking;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingContext;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingData;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingQueue;
import com.welnoza.hideandseek.common.network.ClearWorldMarkingsS2CPayload;
import com.welnoza.hideandseek.common.network.WorldMarkingChangesS2CPayload;
import com.welnoza.hideandseek.common.network.WorldMarkingsS2CPayload;
import com.welnoza.hideandseek.core.ModComponents;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2265;
import net.minecraft.class_3222;
import net.minecraft.class_4076;

import org.jetbrains.annotations.Nullable;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

public class WorldMarkingComponent implements Component, ServerTickingComponent, WorldMarkingContext {

    private final class_1937 world;
    /**
     * Chunks changed since the last tick, keyed by position; a second change to the same chunk
     * within one tick overwrites the first.
     */
    private final Map<class_1923, ChunkMarking> changes = new Object2ObjectOpenHashMap<>();
    @Nullable
    private WorldMarkingData data;
    private WorldMarkingQueue queue = new WorldMarkingQueue();

    public WorldMarkingComponent(class_1937 world) {
        this.world = world;
    }

    @Nullable
    public static WorldMarkingComponent get(class_1937 world) {
        if(world.method_27983().equals(class_1937.field_25179))
            return ModComponents.WORLD_MARKING.get(world);
        return null;
    }

    @Override
    public void serverTick() {
        if(!this.changes.isEmpty()) {
            this.sendChanges();
            this.changes.clear();
        }
    }

    @Nullable
    public WorldMarkingData getData() {
        return this.data;
    }

    public WorldMarkingQueue getQueue() {
        return this.queue;
    }

    /**
     * Clearing the queue and pending changes keeps edits made for the old grid from going out
     * against the new one. After that, either the full grid or a clear payload goes to every
     * player, but only when the world has a GameComponent.
     */
    public void setData(@Nullable WorldMarkingData data) {
        this.data = data;
        this.queue.clear();
        this.changes.clear();
        if(this.data != null)
            this.data.setMarkingCallback(this.changes::put);
        GameComponent component = GameComponent.get(this.world);
        if(component == null)
            return;
        if(this.data == null)
            component.sendToAll(ClearWorldMarkingsS2CPayload.INSTANCE);
        else
            component.sendToAll(WorldMarkingsS2CPayload.of(this.data));
    }

    @Override
    public void mark(int x1, int z1, int x2, int z2, boolean value) {
        if(this.data != null)
            this.data.mark(x1, z1, x2, z2, value);
    }

    /**
     * Passes comp_638 and comp_639 of each argument as the x and z coordinates.
     */
    public void mark(class_2265 from, class_2265 to, boolean value) {
        this.mark(from.comp_638(), from.comp_639(), to.comp_638(), to.comp_639(), value);
    }

    @Override
    public void mark(int x, int z, int radius, boolean value) {
        if(this.data != null)
            this.data.mark(x, z, radius, value);
    }

    public void mark(class_2265 center, int radius, boolean value) {
        this.mark(center.comp_638(), center.comp_639(), radius, value);
    }

    @Override
    public void markInverted(int x, int z, int radius, boolean value) {
        if(this.data != null)
            this.data.markInverted(x, z, radius, value);
    }

    public void markInverted(class_2265 center, int radius, boolean value) {
        this.markInverted(center.comp_638(), center.comp_639(), radius, value);
    }

    /**
     * Covers the whole grid in one rectangle, from the origin chunk's method_8326/method_8328
     * corner to its method_8327/method_8329 corner offset by method_18688 of size minus one. For
     * size 4, that offset uses 3, which is the last chunk index.
     */
    public void markAll(boolean value) {
        if(this.data != null) {
            class_1923 origin = this.data.getOrigin();
            int x1 = origin.method_8326();
            int z1 = origin.method_8328();
            int x2 = origin.method_8327() + class_4076.method_18688(this.data.getSize() - 1);
            int z2 = origin.method_8329() + class_4076.method_18688(this.data.getSize() - 1);
            this.data.mark(x1, z1, x2, z2, value);
        }
    }

    private void sendChanges() {
        GameComponent component = GameComponent.get(world);
        if(component != null) {
            // Passes a copy, so serverTick can clear the pending map afterwards without sharing it
            // with the payload.
            WorldMarkingChangesS2CPayload payload = WorldMarkingChangesS2CPayload.create(new HashMap<>(this.changes));
            component.sendToAll(payload);
        }
    }

    /**
     * A joining player receives the whole current grid; nothing is sent when no grid is set.
     */
    public void onPlayerJoin(class_3222 serverPlayerEntity) {
        if(data != null)
            ServerPlayNetworking.send(serverPlayerEntity, WorldMarkingsS2CPayload.of(data));
    }

    @Override
    public void readData(class_11368 view) {
        // A missing entry leaves the grid null, and then no callback is attached.
        this.data = view.method_71426("data", WorldMarkingData.CODEC).orElse(null);
        if(this.data != null)
            this.data.setMarkingCallback(this.changes::put);
        // A missing queue falls back to a new empty one.
        this.queue = view.method_71426("queue", WorldMarkingQueue.CODEC).orElseGet(WorldMarkingQueue::new);
    }

    @Override
    public void writeData(class_11372 view) {
        view.method_71477("data", WorldMarkingData.CODEC, this.data);
        view.method_71468("queue", WorldMarkingQueue.CODEC, this.queue);
    }
}
