/*
 * Holds one ChunkMarking per chunk for a square of size by size chunks starting at origin, stored
 * flat at index chunkRelativeX * size + chunkRelativeZ, and applies block-coordinate marking
 * operations to it. Each operation finds the stored chunks it touches and moves its block
 * coordinates into that chunk's own 16 by 16 grid. It then calls the matching ChunkMarking method
 * and stores the returned marking through setMarking, because a marking may hand back a different
 * instance. Each store also notifies the optional markingCallback. Decoding goes through the
 * private constructor, which checks that the list length is size squared.
 */
package com.welnoza.hideandseek.common.game.marking;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.class_1923;
import net.minecraft.class_2540;
import net.minecraft.class_3532;
import net.minecraft.class_4076;
import net.minecraft.class_5699;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public class WorldMarkingData implements WorldMarkingContext {
    public static final Codec<WorldMarkingData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        ChunkMarking.CODEC.listOf().fieldOf("markings").forGetter(WorldMarkingData::getMarkings),
        class_5699.field_33441.fieldOf("size").forGetter(WorldMarkingData::getSize),
        class_1923.field_54241.fieldOf("origin").forGetter(WorldMarkingData::getOrigin)
    ).apply(instance, WorldMarkingData::new));
    public static final class_9139<class_2540, WorldMarkingData> PACKET_CODEC = class_9139.method_56436(
        ChunkMarking.PACKET_CODEC.method_56433(class_9135.method_56363()), WorldMarkingData::getMarkings,
        class_9135.field_48550, WorldMarkingData::getSize,
        class_1923.field_54242, WorldMarkingData::getOrigin,
        WorldMarkingData::new
    );

    /**
     * For size 4, the chunk at relative (1, 2) is at index 1 * 4 + 2 = 6.
     */
    private final List<ChunkMarking> markings;
    private final int size;
    private final class_1923 origin;
    /**
     * Called after each setMarking with the chunk position and its new marking; when null, no one
     * is notified.
     */
    @Nullable private BiConsumer<class_1923, ChunkMarking> markingCallback;

    public WorldMarkingData(int size, class_1923 origin) {
        this.markings = new ObjectArrayList<>();
        // Each chunk starts as the shared UNMARKED instance.
        for (int i = 0; i < size * size; i++) {
            this.markings.add(ChunkMarking.Constant.UNMARKED);
        }
        this.size = size;
        this.origin = origin;
    }

    private WorldMarkingData(List<ChunkMarking> markings, int size, class_1923 origin) {
        // Rejects decoded data with the wrong count, for example 15 entries when size is 4 (which
        // needs 16).
        if(markings.size() != size * size) {
            throw new IllegalArgumentException("Size of markings list does not match size");
        }
        // Copied into a new list, so later setMarking calls write to a list this object holds.
        this.markings = new ObjectArrayList<>(markings);
        this.size = size;
        this.origin = origin;
    }

    public void setMarkingCallback(@Nullable BiConsumer<class_1923, ChunkMarking> markingCallback) {
        this.markingCallback = markingCallback;
    }

    /**
     * Returns the live list, which the codecs read when encoding.
     */
    public List<ChunkMarking> getMarkings() {
        return markings;
    }

    public int getSize() {
        return size;
    }

    public class_1923 getOrigin() {
        return origin;
    }

    @Override
    public void mark(int x1, int z1, int x2, int z2, boolean value) {
        // The chunk loop bounds come from method_18675 of the block corners, while the corners
        // themselves are kept relative to the origin's block start.
        final int chunkX1 = class_4076.method_18675(x1);
        final int chunkZ1 = class_4076.method_18675(z1);
        final int chunkX2 = class_4076.method_18675(x2);
        final int chunkZ2 = class_4076.method_18675(z2);
        final int blockRelativeX1 = getBlockRelativeX(x1);
        final int blockRelativeZ1 = getBlockRelativeZ(z1);
        final int blockRelativeX2 = getBlockRelativeX(x2);
        final int blockRelativeZ2 = getBlockRelativeZ(z2);
        for (int chunkX = chunkX1; chunkX <= chunkX2; chunkX++) {
            for (int chunkZ = chunkZ1; chunkZ <= chunkZ2; chunkZ++) {
                // Chunks outside the stored square are skipped, so only stored chunks change.
                if(!this.contains(chunkX, chunkZ)) continue;
                final int chunkRelativeX = getChunkRelativeX(chunkX);
                final int chunkRelativeZ = getChunkRelativeZ(chunkZ);
                final int blockRelativeX = class_4076.method_18688(chunkRelativeX);
                final int blockRelativeZ = class_4076.method_18688(chunkRelativeZ);

                // The corners are shifted into this chunk's coordinates by subtracting the chunk's
                // block offset, and ChunkMarking then clamps them. A rectangle spanning several
                // chunks therefore only fills the part that overlaps each one.
                final ChunkMarking marking = getMarking(chunkRelativeX, chunkRelativeZ)
                    .mark(blockRelativeX1 - blockRelativeX, blockRelativeZ1 - blockRelativeZ, blockRelativeX2 - blockRelativeX, blockRelativeZ2 - blockRelativeZ, value);
                this.setMarking(chunkRelativeX, chunkRelativeZ, marking);
            }
        }
    }

    @Override
    public void mark(int x, int z, int radius, boolean value) {
        // The chunk range covers the circle's bounding box, from radius blocks below the center to
        // radius blocks above on each axis.
        final int chunkX1 = class_4076.method_18675(x - radius);
        final int chunkZ1 = class_4076.method_18675(z - radius);
        final int chunkX2 = class_4076.method_18675(x + radius);
        final int chunkZ2 = class_4076.method_18675(z + radius);
        final int blockRelativeX = getBlockRelativeX(x);
        final int blockRelativeZ = getBlockRelativeZ(z);
        for (int chunkX = chunkX1; chunkX <= chunkX2; chunkX++) {
            for (int chunkZ = chunkZ1; chunkZ <= chunkZ2; chunkZ++) {
                final int chunkRelativeX = getChunkRelativeX(chunkX);
                final int chunkRelativeZ = getChunkRelativeZ(chunkZ);

                // The center is moved into each chunk's coordinates, so the same circle is tested
                // against every chunk's own grid; the center may fall outside that grid.
                final ChunkMarking marking = getMarking(chunkRelativeX, chunkRelativeZ)
                        .mark(blockRelativeX - class_4076.method_18688(chunkRelativeX), blockRelativeZ - class_4076.method_18688(chunkRelativeZ), radius, value);
                this.setMarking(chunkRelativeX, chunkRelativeZ, marking);
            }
        }
    }

    @Override
    public void markInverted(int x, int z, int radius, boolean value) {
        // Visits every stored chunk, because cells outside the circle can lie anywhere in the
        // square.
        final int blockRelativeX = getBlockRelativeX(x);
        final int blockRelativeZ = getBlockRelativeZ(z);
        for (int chunkRelativeX = 0; chunkRelativeX < this.size; chunkRelativeX++) {
            for (int chunkRelativeZ = 0; chunkRelativeZ < this.size; chunkRelativeZ++) {
                final ChunkMarking marking = getMarking(chunkRelativeX, chunkRelativeZ)
                        .markInverted(blockRelativeX - class_4076.method_18688(chunkRelativeX), blockRelativeZ - class_4076.method_18688(chunkRelativeZ), radius, value);
                this.setMarking(chunkRelativeX, chunkRelativeZ, marking);
            }
        }
    }

    /**
     * Both indices must be from 0 to size - 1; with size 4, passing (0, 5) would read index 5,
     * which is the entry for (1, 1).
     */
    public ChunkMarking getMarking(int chunkRelativeX, int chunkRelativeZ) {
        return this.markings.get(chunkRelativeX * this.size + chunkRelativeZ);
    }

    /**
     * Takes an absolute chunk position, turns it into the flat index, and passes that same
     * position to the callback.
     */
    public void setMarking(class_1923 pos, ChunkMarking marking) {
        this.markings.set(getChunkRelativeX(pos.field_9181) * this.size + getChunkRelativeZ(pos.field_9180), marking);
        if(this.markingCallback != null) {
            this.markingCallback.accept(pos, marking);
        }
    }

    private void setMarking(int chunkRelativeX, int chunkRelativeZ, ChunkMarking marking) {
        this.markings.set(chunkRelativeX * this.size + chunkRelativeZ, marking);
        if(this.markingCallback != null) {
            // Adds the origin back, so the callback gets absolute chunk positions, just as it does
            // from the public overload.
            this.markingCallback.accept(new class_1923(chunkRelativeX + this.origin.field_9181, chunkRelativeZ + this.origin.field_9180), marking);
        }
    }

    /**
     * Half-open on both axes: with origin x 10 and size 4, chunk x values 10 to 13 are inside and
     * 14 is not.
     */
    public boolean contains(int chunkX, int chunkZ) {
        return chunkX >= this.origin.field_9181 && chunkX < this.origin.field_9181 + this.size && chunkZ >= this.origin.field_9180 && chunkZ < this.origin.field_9180 + this.size;
    }

    public boolean isMarked(int x, int z) {
        final int chunkX = class_4076.method_18675(x);
        final int chunkZ = class_4076.method_18675(z);
        final int chunkRelativeX = getChunkRelativeX(chunkX);
        final int chunkRelativeZ = getChunkRelativeZ(chunkZ);
        // contains is tested first, so a point outside the square reports false before any stored
        // marking is read.
        return this.contains(chunkX, chunkZ) && this.getMarking(chunkRelativeX, chunkRelativeZ)
            .isMarked(getBlockRelativeX(x) - class_4076.method_18688(chunkRelativeX), getBlockRelativeZ(z) - class_4076.method_18688(chunkRelativeZ));
    }

    public int getChunkRelativeX(int x) {
        return class_3532.method_15340(x - this.origin.field_9181, 0, this.size - 1);
    }
    public int getChunkRelativeZ(int z) {
        return class_3532.method_15340(z - this.origin.field_9180, 0, this.size - 1);
    }

    public int getBlockRelativeX(int x) {
        // Unlike the chunk helpers, this offset is not bounded and can be negative or beyond the
        // square.
        return x - this.origin.method_8326();
    }
    public int getBlockRelativeZ(int z) {
        return z - this.origin.method_8328();
    }
}
