/*
 * Holds the client's single copy of the world marking grid and keeps rendering in step with it.
 * Data arrives through set, either as a whole grid that replaces the old one or as one chunk at a
 * time. Each change asks the world renderer to redraw the affected chunk columns and refreshes the
 * minimap marking texture. The shared INSTANCE needs registerEvents called once, so that changing
 * worlds, starting a login or disconnecting during login drops the grid. While no grid is held,
 * isMarked answers false.
 */
package com.welnoza.hideandseek.client.util;

import com.welnoza.hideandseek.client.texture.MinimapTextureManager;
import com.welnoza.hideandseek.common.game.marking.ChunkMarking;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingData;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginConnectionEvents;
import net.minecraft.class_1923;
import net.minecraft.class_310;
import net.minecraft.class_4076;
import net.minecraft.class_635;
import net.minecraft.class_638;
import net.minecraft.class_761;

import org.jetbrains.annotations.Nullable;

public class ClientWorldMarkings implements ClientWorldEvents.AfterClientWorldChange, ClientLoginConnectionEvents.Init, ClientLoginConnectionEvents.Disconnect {

    public static final ClientWorldMarkings INSTANCE = new ClientWorldMarkings();

    @Nullable
    private WorldMarkingData data;

    private ClientWorldMarkings() {}

    public void registerEvents() {
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.register(this);
        ClientLoginConnectionEvents.INIT.register(this);
        ClientLoginConnectionEvents.DISCONNECT.register(this);
    }

    @Nullable
    public WorldMarkingData getData() {
        return data;
    }

    public boolean isMarked(int x, int z) {
        if(data == null)
            return false;
        return data.isMarked(x, z);
    }

    /**
     * Redraws both the new grid's area and the old one's, so chunks that fall outside the new area
     * also lose their overlay. Passing null clears the grid, still refreshes the old area, and
     * then re-uploads the whole minimap texture.
     */
    public void set(@Nullable WorldMarkingData data) {
        WorldMarkingData prevData = this.data;
        this.data = data;
        scheduleChunkRenders(this.data);
        scheduleChunkRenders(prevData);
        MinimapTextureManager.INSTANCE.uploadMarkingTexture();
    }

    /**
     * Single-chunk updates are ignored until a full grid has arrived, since there is nowhere to
     * store them.
     */
    public void set(class_1923 pos, ChunkMarking marking) {
        if(data == null)
            return;
        data.setMarking(pos, marking);
        scheduleChunkRenders(pos.field_9181, pos.field_9180);
    }

    private void scheduleChunkRenders(@Nullable WorldMarkingData data) {
        if(data != null) {
            class_1923 origin = data.getOrigin();
            // The bounds are exclusive, so the grid spans size chunks on each axis from its
            // origin; for example, origin x 10 with size 4 visits chunk x 10 through 13.
            int maxChunkX = origin.field_9181 + data.getSize();
            int maxChunkZ = origin.field_9180 + data.getSize();
            for(int chunkX = origin.field_9181; chunkX < maxChunkX; chunkX++) {
                for(int chunkZ = origin.field_9180; chunkZ < maxChunkZ; chunkZ++) {
                    scheduleChunkRenders(chunkX, chunkZ);
                }
            }
        }
    }

    private void scheduleChunkRenders(int chunkX, int chunkZ) {
        // Returns without effect when no world is loaded.
        class_638 world = class_310.method_1551().field_1687;
        if(world == null)
            return;
        // Converts the world's bottom and top heights into section indices, so every vertical
        // section of the column, both ends included, is redrawn.
        int minChunkY = class_4076.method_18675(world.method_31607());
        int maxChunkY = class_4076.method_18675(world.method_31600());
        class_761 worldRenderer = class_310.method_1551().field_1769;
        for(int chunkY = minChunkY; chunkY <= maxChunkY; chunkY++) {
            worldRenderer.method_8571(chunkX, chunkY, chunkZ);
            MinimapTextureManager.INSTANCE.updateMarkingTexture(chunkX, chunkZ);
        }
    }

    /**
     * Drops the grid without scheduling redraws or touching the minimap texture.
     */
    public void clear() {
        this.data = null;
    }

    @Override
    public void afterWorldChange(class_310 client, class_638 world) {
        clear();
    }

    @Override
    public void onLoginDisconnect(class_635 handler, class_310 client) {
        clear();
    }

    @Override
    public void onLoginStart(class_635 handler, class_310 client) {
        clear();
    }
}
