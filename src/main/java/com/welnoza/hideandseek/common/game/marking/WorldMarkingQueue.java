/*
 * Records marking calls as WorldMarkingOperation entries instead of applying them, so they can be
 * saved with CODEC and replayed later on another context. Each mark method appends one Rectangle
 * or Circle, and applyAll runs them in insertion order.
 */
package com.welnoza.hideandseek.common.game.marking;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

public class WorldMarkingQueue implements WorldMarkingContext {
    public static final Codec<WorldMarkingQueue> CODEC = WorldMarkingOperation.CODEC.listOf().xmap(WorldMarkingQueue::new, queue -> queue.operations);

    private final List<WorldMarkingOperation> operations;
    /**
     * Copies the given list, so appends go to a list the queue holds.
     */
    public WorldMarkingQueue(List<WorldMarkingOperation> operations) {
        this.operations = new ObjectArrayList<>(operations);
    }
    public WorldMarkingQueue() {
        this.operations = new ObjectArrayList<>();
    }

    public void clear() {
        this.operations.clear();
    }

    public void applyAll(WorldMarkingContext ctx) {
        // Operations run in the order they were added; if one throws, the list is not cleared.
        this.operations.forEach(op -> op.apply(ctx));
        // Clearing here makes a second applyAll replay nothing.
        this.operations.clear();
    }

    @Override
    public void mark(int x1, int z1, int x2, int z2, boolean value) {
        this.operations.add(new WorldMarkingOperation.Rectangle(x1, z1, x2, z2, value));
    }

    @Override
    public void mark(int x, int z, int radius, boolean value) {
        // invert false records an inside-circle mark, while markInverted below records true.
        this.operations.add(new WorldMarkingOperation.Circle(x, z, radius, value, false));
    }

    @Override
    public void markInverted(int x, int z, int radius, boolean value) {
        this.operations.add(new WorldMarkingOperation.Circle(x, z, radius, value, true));
    }
}
