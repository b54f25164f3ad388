/*
 * Keeps two client textures, terrain and marking, each biomeWidth pixels square, for the game area
 * that GameLayer describes. Chunk load and unload events record packed chunk positions in two
 * sets. Each chunk stays in the pending set until it has been drawn onto the terrain image. Every
 * REFRESH_INTERVAL world ticks the pending chunks are drawn, and the image is uploaded once if any
 * were. The marking texture is written chunk by chunk through updateMarkingTexture, and only
 * reaches the GPU when uploadMarkingTexture is called. Neither texture exists until resetTexture
 * runs with dimensions present, and login start, disconnect and close release both textures and
 * empty both sets.
 */
package com.welnoza.hideandseek.client.texture;

import com.welnoza.hideandseek.client.layer.GameLayer;
import com.welnoza.hideandseek.client.util.ClientWorldMarkings;
import com.welnoza.hideandseek.common.game.marking.ChunkMarking;
import com.welnoza.hideandseek.common.game.marking.WorldMarkingData;
import com.welnoza.hideandseek.common.game.state.GameDimensions;
import com.welnoza.hideandseek.core.ModInit;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginConnectionEvents;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5742;
import net.minecraft.class_635;
import net.minecraft.class_638;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

public class MinimapTextureManager implements AutoCloseable, ClientLoginConnectionEvents.Init, ClientLoginConnectionEvents.Disconnect,
        ClientChunkEvents.Load, ClientChunkEvents.Unload, ClientTickEvents.EndWorldTick {

    /**
     * The interval (in ticks) in which the terrain texture refreshes with new chunks. If no recently loaded chunks
     * are queued, this will not upload new data to the GPU.
     */
    private static final int REFRESH_INTERVAL = 20;
    /**
     * Pixel value for biome cells that are fully marked. Other cells in a chunk's block of marking
     * pixels are written as 0.
     */
    private static final int MARKING_COLOR = 0xCC000000;
    public static final class_2960 TERRAIN_TEXTURE = ModInit.id("minimap_terrain");
    public static final class_2960 MARKING_TEXTURE = ModInit.id("minimap_marking");

    public static final MinimapTextureManager INSTANCE = new MinimapTextureManager();

    private final LongSet loadedChunks; // Chunks currently loaded on the client
    /**
     * Chunks waiting to be drawn on the terrain texture. An entry leaves only once it is drawn or
     * its chunk unloads.
     */
    private final LongSet recentlyLoadedChunks;
    @Nullable private class_1043 terrainTexture;
    @Nullable private class_1043 markingTexture;
    /**
     * Countdown of world ticks until the next terrain refresh.
     */
    private int refreshTime;

    private MinimapTextureManager() {
        this.loadedChunks = new LongOpenHashSet();
        this.recentlyLoadedChunks = new LongOpenHashSet();
        this.refreshTime = REFRESH_INTERVAL;
    }

    public void registerEvents() {
        ClientLoginConnectionEvents.INIT.register(this);
        ClientLoginConnectionEvents.DISCONNECT.register(this);
        ClientChunkEvents.CHUNK_LOAD.register(this);
        ClientChunkEvents.CHUNK_UNLOAD.register(this);
        ClientTickEvents.END_WORLD_TICK.register(this);
    }

    /**
     * Closes and drops both textures and empties both sets. Afterwards every update method returns
     * early until resetTexture creates new textures.
     */
    private void clear() {
        this.loadedChunks.clear();
        this.recentlyLoadedChunks.clear();
        if(this.terrainTexture != null) {
            this.terrainTexture.close();
            this.terrainTexture = null;
        }
        if(this.markingTexture != null) {
            this.markingTexture.close();
            this.markingTexture = null;
        }
    }

    public void resetTexture() {
        // Re-queue all loaded chunks so they are drawn onto the new texture
        this.recentlyLoadedChunks.clear();
        // The re-queue runs before the dimensions check, so chunks stay pending even when no
        // texture can be made yet.
        this.recentlyLoadedChunks.addAll(this.loadedChunks);

        GameDimensions dimensions = GameLayer.INSTANCE.getDimensions();
        if(dimensions == null) {
            return;
        }

        // One pixel per biome cell: the image is biomeWidth square and pixels are addressed by
        // biome coordinate minus the game area's origin.
        this.terrainTexture = new class_1043(() -> "Minimap Terrain",
                dimensions.biomeWidth(), dimensions.biomeWidth(), true);
        class_310.method_1551().method_1531().method_4616(TERRAIN_TEXTURE, this.terrainTexture);

        this.markingTexture = new class_1043(() -> "Minimap Marking",
                dimensions.biomeWidth(), dimensions.biomeWidth(), true);
        class_310.method_1551().method_1531().method_4616(MARKING_TEXTURE, this.markingTexture);
    }

    private boolean updateTerrainTexture(class_638 world, class_1923 chunkPos, int width, int originX, int originZ,
                                         class_1011 image, class_2338.class_2339 mutable) {
        // Returning false keeps the chunk in the pending set, so it is retried on the next
        // refresh.
        if(this.terrainTexture == null) {
            return false;
        }
        // Asks for the chunk without creating it, so a chunk not present yet gives null and stays
        // queued.
        class_2791 chunk = world.method_8402(chunkPos.field_9181, chunkPos.field_9180, class_2806.field_12794, false);
        if(chunk == null) {
            return false;
        }

        // Clips the chunk's biome range to the game area. If the chunk's range starts at 80 and
        // originX + width is 64, biomeX2 is below biomeX1 and no pixel is written. The method
        // still returns true, so the chunk is dropped from the queue.
        int biomeX1 = Math.max(originX, class_5742.method_33102(chunkPos.field_9181));
        int biomeZ1 = Math.max(originZ, class_5742.method_33102(chunkPos.field_9180));
        int biomeX2 = Math.min(originX + width, class_5742.method_33102(chunkPos.field_9181 + 1));
        int biomeZ2 = Math.min(originZ + width, class_5742.method_33102(chunkPos.field_9180 + 1));

        for(int biomeX = biomeX1; biomeX < biomeX2; biomeX++) {
            for(int biomeZ = biomeZ1; biomeZ < biomeZ2; biomeZ++) {
                // Samples one block into each cell rather than its corner.
                int blockX = class_5742.method_33101(biomeX) + 1;
                int blockZ = class_5742.method_33101(biomeZ) + 1;
                int x = biomeX - originX;
                int z = biomeZ - originZ;
                // The color comes from the block one below the heightmap height, using the biome
                // at that height.
                int topY = world.method_8624(class_2902.class_2903.field_13202, blockX, blockZ);
                int blockColor = BlockColorLoader.INSTANCE.get(world.method_8320(mutable.method_10103(blockX, topY - 1, blockZ)),
                        chunk.method_16359(biomeX, class_5742.method_33100(topY), biomeZ));

                // Shade by slope towards lower neighbors
                int grade = 0;
                for(class_2350 direction : class_2350.class_2353.field_11062) {
                    int neighborY = world.method_8624(class_2902.class_2903.field_13202, blockX + direction.method_10148(), blockZ + direction.method_10165());
                    if(neighborY < topY) {
                        switch(direction) {
                            // With only this neighbor lower, grade is 2 and the pixel blends 0.1
                            // toward white. Adding the +1 direction gives 3 and a 0.15 blend, the
                            // largest possible. Opposite lower neighbors cancel out.
                            case field_11043 -> grade += 2;
                            case field_11035 -> grade -= 2;
                            case field_11039 -> grade += 1;
                            case field_11034 -> grade -= 1;
                            default -> {}
                        }
                    }
                }
                if(grade != 0) {
                    // A positive grade lightens toward opaque white and a negative one darkens
                    // toward opaque black, by |grade| × 0.05.
                    image.method_61941(x, z, class_9848.method_61319(Math.abs(grade * 0.05f), blockColor, (grade > 0) ? 0xFFFFFFFF : 0xFF000000));
                } else {
                    image.method_61941(x, z, blockColor);
                }
            }
        }
        return true;
    }

    /**
     * Called from onEndTick every REFRESH_INTERVAL ticks. All pending chunks are drawn into the
     * texture's image, and those drawn are removed from the pending set.
     */
    public void updateTerrainTexture(class_638 world) {
        if(this.recentlyLoadedChunks.isEmpty()) {
            return;
        }

        GameDimensions dimensions = GameLayer.INSTANCE.getDimensions();
        if(this.terrainTexture == null || dimensions == null) {
            return;
        }

        class_1011 image = this.terrainTexture.method_4525();
        if(image == null) {
            return;
        }
        int width = dimensions.biomeWidth();
        int originX = dimensions.biomeX1();
        int originZ = dimensions.biomeZ1();

        // One mutable position is shared by every block lookup in this pass to avoid an allocation
        // per pixel.
        class_2338.class_2339 mutable = new class_2338.class_2339();
        // Uploads only when at least one chunk was drawn, so a refresh with nothing new sends no
        // data to the GPU.
        if(this.recentlyLoadedChunks.removeIf(packedChunkPos -> this.updateTerrainTexture(world, new class_1923(packedChunkPos), width, originX, originZ, image, mutable))) {
            this.terrainTexture.method_4524();
        }
    }

    /**
     * Takes absolute chunk coordinates and converts them to the marking data's relative grid. It
     * then rewrites that chunk's 4 by 4 block of pixels from its per-biome-section marking state.
     * It does not upload, so callers batch changes and then call uploadMarkingTexture.
     */
    public void updateMarkingTexture(int chunkX, int chunkZ) {
        if(this.markingTexture == null) {
            return;
        }

        WorldMarkingData data = ClientWorldMarkings.INSTANCE.getData();
        if(data == null) {
            return;
        }

        class_1011 image = this.markingTexture.method_4525();
        if(image == null) {
            return;
        }

        int chunkRelativeX = data.getChunkRelativeX(chunkX);
        int chunkRelativeZ = data.getChunkRelativeZ(chunkZ);
        ChunkMarking marking = data.getMarking(chunkRelativeX, chunkRelativeZ);
        int biomeRelativeX = class_5742.method_33102(chunkRelativeX);
        int biomeRelativeZ = class_5742.method_33102(chunkRelativeZ);
        for(int biomeX = 0; biomeX < 4; biomeX++) {
            for(int biomeZ = 0; biomeZ < 4; biomeZ++) {
                image.method_61941(biomeRelativeX + biomeX, biomeRelativeZ + biomeZ, marking
                        .isBiomeSectionFullyMarked(biomeX, biomeZ) ? MARKING_COLOR : 0);
            }
        }
    }

    public void uploadMarkingTexture() {
        if(this.markingTexture != null) {
            this.markingTexture.method_4524();
        }
    }

    @Override
    public void close() {
        this.clear();
    }

    @Override
    public void onLoginDisconnect(class_635 handler, class_310 client) {
        this.clear();
    }

    @Override
    public void onLoginStart(class_635 handler, class_310 client) {
        this.clear();
    }

    @Override
    public void onEndTick(class_638 world) {
        // Counts down from REFRESH_INTERVAL, so the refresh runs on every 20th world tick. The
        // counter is not reset by clear.
        if(--this.refreshTime == 0) {
            this.refreshTime = REFRESH_INTERVAL;
            this.updateTerrainTexture(world);
        }
    }

    @Override
    public void onChunkLoad(class_638 world, class_2818 chunk) {
        // A loaded chunk is both remembered for later re-queueing by resetTexture and queued for
        // the next refresh.
        this.loadedChunks.add(chunk.method_12004().method_8324());
        this.recentlyLoadedChunks.add(chunk.method_12004().method_8324());
    }

    @Override
    public void onChunkUnload(class_638 world, class_2818 chunk) {
        this.loadedChunks.remove(chunk.method_12004().method_8324());
        // Dropping it from the pending set matters: an unloaded chunk would make the per-chunk
        // draw return false, so it would stay queued forever.
        this.recentlyLoadedChunks.remove(chunk.method_12004().method_8324());
    }
}
